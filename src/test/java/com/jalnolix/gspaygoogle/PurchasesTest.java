package com.jalnolix.gspaygoogle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ads.wrapper.GIAdsWrapper;

import app.keys.BillingLibraryService;
import app.pay.PaymentsBase;
import app.pay.PurchaseDatabase;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.elravo.tribez3gp.swig.BillingService;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.jalnolix.gsservices.billing.GSPayPurchaseRecordStatus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.After;
import org.junit.Test;

import start.LaunchedGame;

public class PurchasesTest extends LaunchedGame {
    @After
    public void unpaid() {
        BillingClient.paidForTests = false;
    }

    private static void waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < seconds * 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ShadowSWIG_gameJNI.calls.toString(), condition.getAsBoolean());
    }

    private static void waitForCall(String call) throws InterruptedException {
        waitFor(10, () -> ShadowSWIG_gameJNI.calls.contains(call));
    }

    /**
     * The engine's billing service, with the engine's delegate set and its price request for the
     * given products made.
     */
    private static BillingService engineBillingService(String... products) {
        ShadowSWIG_gameJNI.calls.clear();
        BillingService service = ShadowSWIG_gameJNI.handed("SetBillingService");
        SWIG_gameJNI.SwigDirector_BillingService_SetDelegate(service, 1L);
        ShadowSWIG_gameJNI.engineData.put(10L, Arrays.asList(products));
        SWIG_gameJNI.SwigDirector_BillingService_RequestProductListDetails(service, 10L);
        return service;
    }

    /**
     * Launches the activity and ends its intro, so the game thread runs what is queued for it.
     */
    private void startGame() throws InterruptedException {
        launch();
        endIntro();
        waitFor(10, () -> GIAdsWrapper.getServices().isSettingsLoaded());
    }

    private static List<Purchase> ownedInStore(PaymentsBase pay) {
        List<Purchase> owned = new ArrayList<>();
        ((GSPayGoogle) pay).billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                (result, purchases) -> owned.addAll(purchases));
        shadowOf(Looper.getMainLooper()).idle();
        return owned;
    }

    /**
     * Job 25, unpaid: prices asked for before the store is connected fail with login needed, and
     * reach the engine once it is; the status directors answer; a purchase ends cancelled, as the
     * store answers unpaid; signing in to the store opens its page. What goes to the engine's
     * thread before the intro ends arrives with the next callback after it.
     */
    @Test
    public void pricesReachTheEngineAndAnUnpaidPurchaseEndsCancelled() throws Exception {
        BillingService service = engineBillingService("coins_small", "coins_large");
        startGame();
        assertTrue(SWIG_gameJNI.SwigDirector_BillingService_CanMakePayments(service));
        assertTrue(SWIG_gameJNI.SwigDirector_BillingService_CanRequestProductDetails(service));
        assertEquals("googleplay", SWIG_gameJNI.SwigDirector_BillingService_GetIdentifier(service));
        assertEquals(0L, SWIG_gameJNI.SwigDirector_BillingService_GetStoreInitiatedPurchase(service));

        SWIG_gameJNI.SwigDirector_BillingService_InitiatePurchase(service, "coins_large", "payload-1");
        // The error code is the fail reason CANCELLED.
        waitForCall("PurchaseRequestCancelled coins_large payload-1 Failed 1");
        List<String> prices = new ArrayList<>();
        for (String call : ShadowSWIG_gameJNI.calls) {
            if (call.startsWith("ProductRequest")) {
                prices.add(call);
            }
        }
        assertEquals(Arrays.asList("ProductRequestFailed coins_small true", "ProductRequestFailed coins_large true"),
                prices.subList(0, 2));
        assertTrue(prices.contains("ProductRequestCompleted coins_small 99 USD $0.99"));
        assertTrue(prices.contains("ProductRequestCompleted coins_large 1999 USD $19.99"));

        SWIG_gameJNI.SwigDirector_BillingService_LoginInStore(service);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.elravo.tribez3gp", store.getDataString());
    }

    /**
     * Job 25, paid (test only): the store's purchase goes to the game server for validation. With
     * the payload codec's keys blank in this copy no answer can be read, so the purchase waits in
     * VALIDATION_RETRY and is retried until the attempts' limit, where the pay module gives the
     * validation up and grants it: VALIDATED, CONSUMED, consumed in the store, completed to the
     * engine with signature and signed data. A restore finds the unfinished purchase by its
     * receipt; Finish removes the stored record; an unfinished purchase with no record is
     * cancelled.
     */
    @Test
    public void aPaidPurchaseIsValidatedConsumedCompletedRestoredAndFinished() throws Exception {
        startGame();
        BillingService service = engineBillingService("coins_large");
        waitForCall("ProductRequestCompleted coins_large 1999 USD $19.99");
        // The engine signs the user in; validation retries need the user id.
        for (StatisticsListener listener : ShadowSWIG_gameJNI.statisticsListeners) {
            SWIG_gameJNI.SwigDirector_StatisticsListener_UserAuth(listener, "user-1", false);
        }
        PaymentsBase pay = GIAdsWrapper.getServices().getNativePay();

        BillingClient.paidForTests = true;
        SWIG_gameJNI.SwigDirector_BillingService_InitiatePurchase(service, "coins_large", "payload-2");
        waitFor(10, () -> !ownedInStore(pay).isEmpty());
        Purchase bought = ownedInStore(pay).get(0);
        String receipt = bought.getOrderId();
        waitFor(10, () -> pay.GetPurchaseStatusWithReceipt(receipt, "") == GSPayPurchaseRecordStatus.VALIDATION_RETRY);

        waitFor(30, () -> ShadowSWIG_gameJNI.calls.contains("PurchaseRequestCompleted coins_large payload-2 Purchased 0"));
        assertEquals(GSPayPurchaseRecordStatus.CONSUMED, pay.GetPurchaseStatusWithReceipt(receipt, ""));
        assertTrue(ownedInStore(pay).isEmpty());
        assertTrue(ShadowSWIG_gameJNI.calls.contains("JsonValue signature " + bought.getSignature()));
        assertTrue(ShadowSWIG_gameJNI.calls.contains("JsonValue signeddata " + bought.getOriginalJson()));
        assertTrue(GIAdsWrapper.getInstance().getPurchases().containsKey(receipt));

        // The engine restarts with the purchase unfinished.
        ShadowSWIG_gameJNI.calls.clear();
        ShadowSWIG_gameJNI.engineData.put(20L, Arrays.asList(21L));
        ShadowSWIG_gameJNI.engineData.put(21L, Arrays.asList("coins_large", "payload-2"));
        SWIG_gameJNI.SwigDirector_BillingService_RestorePurchases(service, 20L);
        waitForCall("PurchaseRequestCompleted coins_large payload-2 Purchased 0");

        SWIG_gameJNI.SwigDirector_PurchaseRequest_Finish(ShadowSWIG_gameJNI.handed("PurchaseRequestCompleted"));
        assertTrue(BillingLibraryService.loadStoredPurchases(activity).isEmpty());

        ShadowSWIG_gameJNI.engineData.put(21L, Arrays.asList("starter_pack", "payload-3"));
        SWIG_gameJNI.SwigDirector_BillingService_RestorePurchases(service, 20L);
        waitForCall("PurchaseRequestCancelled starter_pack payload-3 Purchasing 101");
    }

    /**
     * receipts.db: a status moves only from the expected one; a retry is due only while a
     * receipt waits in VALIDATION_RETRY.
     */
    @Test
    public void receiptStatusesMoveOnlyFromTheExpectedOneAndRetriesAreDueOnlyWhileOneWaits() throws Exception {
        startGame();
        Field field = PaymentsBase.class.getDeclaredField("purchaseDb");
        field.setAccessible(true);
        PurchaseDatabase db = (PurchaseDatabase) field.get(GIAdsWrapper.getServices().getNativePay());

        db.createPurchase("GPA.1", "", GSPayPurchaseRecordStatus.RECEIVED, "request-1");
        assertFalse(db.hasPurchasesToRetryValidation());
        assertFalse(db.updatePurchaseStatus("GPA.1", GSPayPurchaseRecordStatus.VALIDATED, GSPayPurchaseRecordStatus.CONSUMED));
        assertTrue(db.updatePurchaseStatus("GPA.1", GSPayPurchaseRecordStatus.RECEIVED, GSPayPurchaseRecordStatus.VALIDATION_RETRY));
        assertTrue(db.hasPurchasesToRetryValidation());
        assertTrue(db.updatePurchaseStatus("GPA.1", GSPayPurchaseRecordStatus.VALIDATION_RETRY, GSPayPurchaseRecordStatus.VALIDATED));
        assertFalse(db.hasPurchasesToRetryValidation());
        assertEquals(GSPayPurchaseRecordStatus.VALIDATED, db.getPurchaseRecordWithRequest("request-1").getStatus());
    }
}
