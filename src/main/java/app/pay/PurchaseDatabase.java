/*
 * Stores purchase records and request payloads in two SQLite tables: purchases, keyed by receipt
 * id, and payloads, keyed by request id. Every database method calls openIfNeeded first, which
 * gets a writable database from the helper the first time and again after close. createPayload
 * stores the SKU and payload for each request, and updatePurchaseStatus moves a purchase's status,
 * optionally only from an expected old status. Lookups log exceptions rather than throw: they
 * return null when no row matches, and otherwise fall back to an empty string, a null record or
 * false.
 */
package app.pay;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnolix.gsservices.billing.GSPayPurchaseRecordStatus;
import com.jalnolix.gsservices.utils.GSLogger;

public class PurchaseDatabase {

    private final PurchaseDatabaseHelper helper;
    /**
     * Null until the first openIfNeeded call. After close() it can hold a closed database, which
     * openIfNeeded detects through isOpen.
     */
    private SQLiteDatabase database;

    /**
     * These names must match the columns the helper creates; cursorToPurchaseRecord reads all four
     * by name.
     */
    private final String[] purchaseColumns = {
            "receipt_id",
            "user_id",
            "status",
            "request_id"
    };

    /**
     * Columns of the payloads table; getPayload, getSku and the last-saved lookups all query with
     * this projection.
     */
    private final String[] payloadColumns = {
            "request_id",
            "sku",
            "payload"
    };

    PurchaseDatabase(Context context) {
        GSLogger.debug("GSPay [db]: GIPurchaseDatabase: created");
        this.helper = new PurchaseDatabaseHelper(context);
    }

    /**
     * receipt_id is the primary key, so inserting a receipt that already exists throws. The
     * exception is caught, so the first record stays and the new one is dropped with only a debug
     * log; a null in a not-null column is handled the same way. Status is stored as its toString
     * text, which cursorToPurchaseRecord parses back with valueOf.
     */
    public void createPurchase(String receiptId, String userID, GSPayPurchaseRecordStatus status, String requestID) {
        GSLogger.debug("GSPay [db]: CreatePurchase:" +
                "\nreceiptID: " + receiptId +
                "\nuserID: " + userID +
                "\nstatus: " + status +
                "\nrequestID: " + requestID
        );

        openIfNeeded();

        ContentValues values = new ContentValues();
        values.put("receipt_id", receiptId);
        values.put("user_id", userID);
        values.put("status", status.toString());
        values.put("request_id", requestID);

        try {
            database.insertOrThrow("purchases", null, values);
        } catch (Exception e) {
            GSLogger.debug("GSPay [db]: CreatePurchase: A purchase with given receipt id already exists, simply discard the new purchase record: " + e.getMessage());
        }
    }

    /**
     * Returns the stored payload for the request id, or null when no row matches. If the query
     * throws, it returns the empty starting value instead, so callers can tell "no row" (null)
     * apart from a failed read ("").
     */
    final String getPayload(String requestID) {
        GSLogger.debug("GSPay [db]: GetPayload: requestID: " + requestID);

        openIfNeeded();

        String payload = "";
        try {
            Cursor cursor = database.query("payloads", payloadColumns, "request_id = ?", new String[]{requestID}, null, null, null);

            // On an empty result, moveToFirst fails and isAfterLast reports true, which is how a
            // missing row is detected.
            cursor.moveToFirst();
            if (cursor.isAfterLast()) {
                GSLogger.debug("GSPay [db]: GetPayload: no record found...");
                cursor.close();
                return null;
            }

            payload = cursorToPayload(cursor);

            cursor.close();
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: GetPayload: exception, will return empty payload: " + e.getMessage());
        }

        GSLogger.debug("GSPay [db]: GetPayload: record found, payload: '" + payload + "'");
        return payload;
    }

    /**
     * Same lookup as getPayload but reads the sku column: null when no row matches, an empty
     * string when the query throws.
     */
    public final String getSku(String requestID) {
        GSLogger.debug("GSPay [db]: GetSKU: requestID: " + requestID);

        openIfNeeded();

        String sku = "";
        try {
            Cursor cursor = database.query("payloads", payloadColumns, "request_id = ?", new String[]{requestID}, null, null, null);

            cursor.moveToFirst();
            if (cursor.isAfterLast()) {
                GSLogger.debug("GSPay [db]: GetSKU: no record found...");
                cursor.close();
                return null;
            }

            sku = cursorToSku(cursor);

            cursor.close();
        } catch (Exception e) {
            GSLogger.debug("GSPay [db]: GetSKU: exception, will return empty SKU: " + e.getMessage());
        }

        GSLogger.debug("GSPay [db]: GetSKU: record found, SKU: " + sku);
        return sku;
    }

    /**
     * Queries every payload row with no ordering clause and reads whichever row the cursor returns
     * last.
     */
    public final String getLastSavedSku() {
        GSLogger.debug("GSPay [db]: GetLastSavedSKU");

        openIfNeeded();

        String sku = "";
        try {
            Cursor cursor = database.query("payloads", payloadColumns, null, null, null, null, null);

            // On an empty table moveToLast fails and isAfterLast reports true for a zero-row
            // cursor, so the method returns null.
            cursor.moveToLast();
            if (cursor.isAfterLast()) {
                GSLogger.error("GSPay [db]: GetLastSavedSKU: no record found (no records at all)...");
                cursor.close();
                return null;
            }

            sku = cursorToSku(cursor);

            cursor.close();
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: GetLastSavedSKU: exception, will return empty SKU: " + e.getMessage());
        }

        GSLogger.debug("GSPay [db]: GetLastSavedSKU: record found, SKU: " + sku);
        return sku;
    }

    /**
     * Same scan as getLastSavedSku but reads request_id: null on an empty table, an empty string
     * when the query throws.
     */
    public final String getLastSavedRequestId() {
        GSLogger.debug("GSPay [db]: GetLastSavedRequestID");

        openIfNeeded();

        String requestID = "";
        try {
            Cursor cursor = database.query("payloads", payloadColumns, null, null, null, null, null);

            cursor.moveToLast();
            if (cursor.isAfterLast()) {
                GSLogger.debug("GSPay [db]: GetLastSavedRequestID: no record found (no records at all)...");
                cursor.close();
                return null;
            }

            requestID = cursorToRequestId(cursor);

            cursor.close();
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: GetLastSavedRequestID: exception, will return empty requestID: " + e.getMessage());
        }

        GSLogger.debug("GSPay [db]: GetLastSavedRequestID: record found, requestID: " + requestID);
        return requestID;
    }

    /**
     * Returns the first purchase row with this request id, or null when none matches or the query
     * throws. Rows whose request_id is null never match, because SQL equality with null is never
     * true.
     */
    public final PurchaseRecord getPurchaseRecordWithRequest(String requestID) {
        GSLogger.debug("GSPay [db]: GetPurchaseRecordWithRequest: requestID: " + requestID);

        openIfNeeded();

        PurchaseRecord record = null;
        try {
            Cursor cursor = database.query("purchases", purchaseColumns, "request_id = ?", new String[]{requestID}, null, null, null);

            cursor.moveToFirst();
            if (cursor.isAfterLast()) {
                GSLogger.debug("GSPay [db]: GetPurchaseRecordWithRequest: no record found...");
                cursor.close();
                return null;
            }

            record = cursorToPurchaseRecord(cursor);

            cursor.close();

            GSLogger.debug("GSPay [db]: GetPurchaseRecordWithRequest: record found (status: " + record.getStatus() + ", receipt: " + record.getReceiptId() + ")");
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: GetPurchaseRecordWithRequest: exception, return null record: " + e.getMessage());
        }

        return record;
    }

    /**
     * Looks up by receipt id, then rejects the record unless its stored user id equals userID
     * ignoring case. Example: a stored "AbC" matches "abc", while a null userID or a different
     * user returns null.
     */
    public final PurchaseRecord getPurchaseRecord(String receiptID, String userID) {
        GSLogger.debug("GSPay [db]: GetPurchaseRecord:" +
                "\nreceiptID: " + receiptID +
                "\nuserID: " + userID
        );

        openIfNeeded();

        PurchaseRecord record = null;
        try {
            Cursor cursor = database.query("purchases", purchaseColumns, "receipt_id = ?", new String[]{receiptID}, null, null, null);

            cursor.moveToFirst();
            if (cursor.isAfterLast()) {
                GSLogger.debug("GSPay [db]: GetPurchaseRecord: no record found...");
                cursor.close();
                return null;
            }

            record = cursorToPurchaseRecord(cursor);

            cursor.close();

            if (record.getUserId() == null || !record.getUserId().equalsIgnoreCase(userID)) {
                GSLogger.debug("GSPay [db]: GetPurchaseRecord: userID doesn't match...");
                return null;
            }

            GSLogger.debug("GSPay [db]: GetPurchaseRecord: record found (status: " + record.getStatus() + ")");
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: GetPurchaseRecord: exception, return null record: " + e.getMessage());
        }

        return record;
    }

    /**
     * Reads only the first row in VALIDATION_RETRY status and answers true when its receipt id is
     * non-empty. When no such row exists or the query throws, receiptID stays empty and the result
     * is false.
     */
    public final boolean hasPurchasesToRetryValidation() {
        GSLogger.debug("GSPay [db]: HasPurchasesToRetryValidation: started");

        openIfNeeded();

        String receiptID = "";
        try {
            Cursor cursor = database.query("purchases", purchaseColumns, "status = ?", new String[]{GSPayPurchaseRecordStatus.VALIDATION_RETRY.toString()}, null, null, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                PurchaseRecord record = cursorToPurchaseRecord(cursor);
                receiptID = record.getReceiptId();
            }

            cursor.close();
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: HasPurchasesToRetryValidation: exception, will return false: " + e.getMessage());
        }

        GSLogger.debug("GSPay [db]: HasPurchasesToRetryValidation: record found, receiptID: " + receiptID);
        return !receiptID.isEmpty();
    }

    /**
     * With a null oldStatus the status is overwritten whatever it is. Otherwise the row changes
     * only if it currently holds oldStatus, which works as a compare-and-set:
     * updatePurchaseStatus(r, VALIDATION_RETRY, UNKNOWN) returns false when r is in any other
     * status. The result is true only when at least one row changed.
     */
    public boolean updatePurchaseStatus(String receiptID, GSPayPurchaseRecordStatus oldStatus, GSPayPurchaseRecordStatus newStatus) {
        GSLogger.debug("GSPay [db]: UpdatePurchaseStatus: try to: " + oldStatus + " -> " + newStatus + " (receiptID: " + receiptID + ")");

        openIfNeeded();

        int updated = 0;
        String whereClause = "receipt_id = ?";
        String[] whereArgs = new String[]{receiptID};

        if (oldStatus != null) {
            whereClause += " and " + "status" + " = ?";
            whereArgs = new String[]{receiptID, oldStatus.toString()};
        }

        ContentValues values = new ContentValues();
        values.put("status", newStatus.toString());

        try {
            updated = database.update("purchases", values, whereClause, whereArgs);
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: UpdatePurchaseStatus: exception during update: " + e.getMessage());
        }

        GSLogger.debug("GSPay [db]: UpdatePurchaseStatus: updated: " + (updated > 0 ? "true" : "no"));

        return updated > 0;
    }

    /**
     * After this, isOpen reports false on the held database, so the next operation reopens it
     * through openIfNeeded.
     */
    void close() {
        GSLogger.debug("GSPay [db]: Close database");
        helper.close();
    }

    /**
     * request_id is the payloads primary key, so a second payload for the same request throws. The
     * exception is caught: the first payload is kept and the new one is dropped with a debug log.
     */
    void createPayload(String requestID, String sku, String payload) {

        GSLogger.debug("GSPay [db]: CreatePayload:\nrequestID: " + requestID + "\nSKU: " + sku + "\npayload: " + payload);

        openIfNeeded();

        ContentValues values = new ContentValues();
        values.put("request_id", requestID);
        values.put("sku", sku);
        values.put("payload", payload);

        try {
            database.insertOrThrow("payloads", null, values);
        } catch (Exception e) {
            GSLogger.debug("GSPay [db]: CreatePurchaseInfo: A purchase with given request id already exists, simply discard the new purchase record: " + e.getMessage());
        }
    }

    /**
     * Expects the cursor to be on a row; any read failure gives an empty string instead of an
     * exception.
     */
    private String cursorToPayload(Cursor cursor) {
        String payload = "";

        try {
            payload = cursor.getString(cursor.getColumnIndex("payload"));
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: CursorToPayload: something went wrong: " + e.getMessage());
        }

        return payload;
    }

    /**
     * Reads the sku column of the current row; any read failure gives an empty string.
     */
    private String cursorToSku(Cursor cursor) {
        String sku = "";

        try {
            sku = cursor.getString(cursor.getColumnIndex("sku"));
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: CursorToSKU: something went wrong: " + e.getMessage());
        }

        return sku;
    }

    /**
     * Reads the request_id column of the current row; any read failure gives an empty string.
     */
    private String cursorToRequestId(Cursor cursor) {
        String requestID = "";

        try {
            requestID = cursor.getString(cursor.getColumnIndex("request_id"));
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: CursorToRequestID: something went wrong: " + e.getMessage());
        }

        return requestID;
    }

    /**
     * The three text columns are read without a guard, so a failure there reaches the caller's
     * catch. Only the status parse is guarded: a null or unrecognised status string becomes
     * UNKNOWN.
     */
    private PurchaseRecord cursorToPurchaseRecord(Cursor cursor) {
        PurchaseRecord record = new PurchaseRecord();
        record.setReceiptId(cursor.getString(cursor.getColumnIndex("receipt_id")));
        record.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
        record.setRequestId(cursor.getString(cursor.getColumnIndex("request_id")));

        try {
            record.setStatus(GSPayPurchaseRecordStatus.valueOf(cursor.getString(cursor.getColumnIndex("status"))));
        } catch (Exception e) {
            GSLogger.warning("GSPay [db]: CursorToPurchaseRecord: exception: " + e.getMessage());
            record.setStatus(GSPayPurchaseRecordStatus.UNKNOWN);
        }

        return record;
    }

    /**
     * Every database method calls this first. On the first open, getWritableDatabase makes the
     * helper create or upgrade the schema.
     */
    void openIfNeeded() {
        boolean alreadyOpen = database != null && database.isOpen();

        GSLogger.debug("GSPay [db]: Open database if needed (already opened: " + alreadyOpen + ")");

        if (!alreadyOpen) {
            database = helper.getWritableDatabase();
        }
    }
}
