/*
 * Mutable holder for one purchases row, filled by PurchaseDatabase from a cursor. The request id
 * has a setter but no getter here.
 */
package app.pay;

import com.jalnolix.gsservices.billing.GSPayPurchaseRecordStatus;

public class PurchaseRecord {

    private String receiptId;

    private String userId;

    /**
     * PurchaseDatabase sets this on every record it builds, using UNKNOWN when the stored text is
     * not a known status.
     */
    private GSPayPurchaseRecordStatus status;

    private String requestId;

    public String getReceiptId() {
        return receiptId;
    }

    public GSPayPurchaseRecordStatus getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(GSPayPurchaseRecordStatus status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
