/*
 * Defines the receipts.db schema at version 2: a purchases table keyed by receipt id and a
 * payloads table keyed by request id. SQLiteOpenHelper calls onCreate when the database file is
 * new and onUpgrade when an existing file has a lower version.
 */
package app.pay;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalnolix.gsservices.utils.GSLogger;

class PurchaseDatabaseHelper extends SQLiteOpenHelper {

    /**
     * request_id is declared not null only in a freshly created table; a table upgraded through
     * alterPurchasesSql gets a column that allows null.
     */
    private final String createPurchasesSql = "create table " + "purchases" + "(" +
            "receipt_id" + " text primary key not null, " +
            "user_id" + " text not null, " +
            "status" + " text not null, " +
            "request_id" + " text not null );";

    private final String alterPurchasesSql = "alter table " + "purchases" +
            " add column " + "request_id" + " text;";

    private final String createPayloadsSql = "create table " + "payloads" + "(" +
            "request_id" + " text primary key not null, " +
            "sku" + " text not null, " +
            "payload" + " text not null );";

    PurchaseDatabaseHelper(Context context) {
        super(context, "receipts.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createPurchasesSql);
        db.execSQL(createPayloadsSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        GSLogger.debug("GSPay [db helper]: onUpgrade: from version " + oldVersion + " to " + newVersion);

        // Only a version 1 file is altered, to add request_id to purchases; a file already at
        // version 2 needs no change.
        if (oldVersion == 1) {
            db.execSQL(alterPurchasesSql);
        }
    }
}
