/*
 * Purchase request handed to the native game by BillingLibraryService. It starts in Purchasing
 * with an empty payment object. fillWithPurchase copies receipt, signature and signed data from a
 * received purchase and builds the payment object, and the service sets the state and error fields
 * on failure. Finish hands the request back to its owner, which deletes the stored purchase and
 * drops the request from all its tracking sets.
 */
package app.keys;

import androidx.annotation.NonNull;

import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.swig.JsonValue;
import com.elravo.tribez3gp.swig.PurchaseRequest;

import app.pricing.AdUnitInfo;

/**
 * A class which presents interface for a billing purchase request.
 * Instances are created by {@link BillingLibraryService}.
 */
public class BillingPurchaseRequest extends PurchaseRequest {

    private String purchaseId;
    private String productId;
    private JsonValue paymentObject;
    private BillingPurchaseRequest.EState state;
    private BillingLibraryService owner;

    private String receipt;
    private String signature;
    private String signedData;

    private boolean consume;

    private int errorCode;
    private String errorDescription;

    public BillingPurchaseRequest(@NonNull String pId, @NonNull String prId, @NonNull BillingLibraryService newOwner) {
        paymentObject = new JsonValue();
        state = BillingPurchaseRequest.EState.Purchasing;

        purchaseId = "";
        errorCode = 0;
        errorDescription = "";

        purchaseId = pId;
        productId = prId;
        owner = newOwner;
    }

    @Override
    public void Finish() {
        Log2.info("BillingLibraryService", "Try finish failed BillingPurchaseRequest: " + productId + ", purchase: " +
                purchaseId + ", with consume: " + consume);
        owner.finishPurchase(this);
    }

    @Override
    public int GetErrorCode() {
        return errorCode;
    }

    @Override
    public String GetErrorDescription() {
        return errorDescription == null ? "" : errorDescription;
    }

    @Override
    public JsonValue GetPaymentObject() {
        return paymentObject;
    }

    @Override
    public String GetProductId() {
        return productId;
    }

    @Override
    public String GetPurchaseId() {
        return purchaseId == null ? "" : purchaseId;
    }

    @Override
    public BillingPurchaseRequest.EState GetState() {
        return state;
    }

    public void setErrorCode(int value) {
        errorCode = value;
    }

    public void setErrorDescription(String value) {
        errorDescription = value;
    }

    public void setConsume(boolean value) {
        consume = value;
    }

    public void setState(BillingPurchaseRequest.EState value) {
        state = value;
    }

    /**
     * A null purchase leaves state and fields unchanged, but consume is still reset and the
     * payment object rebuilt from earlier values.
     */
    public void fillWithPurchase(AdUnitInfo purchase) {
        Log2.info("BillingLibraryService", "fillWithPurchase: " + productId);
        if (purchase != null) {
            state = BillingPurchaseRequest.EState.Purchased;
            receipt = purchase.getTitle();
            signature = purchase.getLink();
            signedData = purchase.getFooter();
        }
        setConsume(false);
        buildPaymentObject();
    }

    /**
     * Replaces the payment object only when both values are non-null; otherwise the previous one,
     * initially empty, is kept.
     */
    private void buildPaymentObject() {
        if (signature != null && signedData != null) {
            paymentObject = new JsonValue();
            paymentObject.__aref__("signature").__assign__(new JsonValue(signature));
            paymentObject.__aref__("signeddata").__assign__(new JsonValue(signedData));
        }
    }



}
