/*
 * Connects the native game's billing interface to the billing controller library.
 * registerCallbacks makes application creation build the single instance and hand it to native
 * code, and makes each activity start subscribe that instance to controller events. Product and
 * purchase requests are tracked in concurrent collections. Outcomes reach the delegate on the main
 * thread, either through the dispatch methods or, for purchases reported by billing, through
 * onPurchaseStateChanged. A billing response completes and drops every player-started purchase
 * still pending.
 */
package com.elravo.tribez3gp.billing;

import com.renrolin.billing.BillingListener;
import com.renrolin.billing.BillingManager;
import com.renrolin.billing.IBillingController;
import com.renrolin.billing.Transaction;
import com.renrolin.billing.utils.BillingResponse;
import com.renrolin.billing.utils.ProductInfo;
import com.elravo.tribez3gp.ActivityStartListener;
import com.elravo.tribez3gp.ApplicationCreateListener;
import com.elravo.tribez3gp.Env;
import com.elravo.tribez3gp.MainThreadRunner;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.swig.BillingService;
import com.elravo.tribez3gp.swig.BillingServiceDelegate;
import com.elravo.tribez3gp.swig.ProductRequest;
import com.elravo.tribez3gp.swig.PurchaseRequest;
import com.elravo.tribez3gp.swig.SWIG_game;
import com.elravo.tribez3gp.swig.StorePurchase;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class AndroidBillingService extends BillingService implements BillingListener  {

	/**
	 * Assigned by the application create callback and read by the activity start callback, which
	 * relies on creation having run first.
	 */
	private static AndroidBillingService instance;
	
	private static final ApplicationCreateListener applicationListener = new ApplicationCreateListener() {
		@Override
		public void onTheTribezApplicationCreate(TheTribezApplication application) {
			instance = new AndroidBillingService();
			SWIG_game.SetBillingService(instance);
		}
	};
	
	private static final ActivityStartListener activityListener = new ActivityStartListener() {
		@Override
		public void onTheTribezActivityStart(TheTribezActivity activity) {
			BillingManager.getInstance().getController().registerListener(instance);
		}
	};
	
	/**
	 * Only wires up the two listeners; nothing else here creates the instance or passes it to
	 * native code.
	 */
	public static void registerCallbacks() {
		TheTribezApplication.addCreateListener(applicationListener);
		TheTribezActivity.addStartListener(activityListener);
	}
	
	public AndroidBillingService() {
		// The constructor does not query billing status inline; it queues the query on the game
		// thread.
		runOnGameThread(new Runnable() {
			@Override
			public void run() {
				BillingManager.getInstance().getController().queryBillingStatus();
			}
		});
	}
	
	private void runOnGameThread(Runnable runnable) {
		TheTribezApplication.getInstance().runOnGameThread(runnable);
	}
	
	private BillingServiceDelegate delegate;
	/**
	 * Filled by RequestProductDetails and emptied by removeProductRequest; the copy-on-write set
	 * lets requests be removed while the set is being read.
	 */
	private final Set<ProductRequest> productRequests = new CopyOnWriteArraySet<ProductRequest>();
	/**
	 * Tags each pending purchase with whether a player call or a billing event created it;
	 * onBillingResponse completes only the player-created ones.
	 */
	private final Map<PurchaseRequestImpl, PurchaseRequestSource> purchaseRequests = new ConcurrentHashMap<PurchaseRequestImpl, PurchaseRequestSource>();

	/**
	 * The request's state is read when the posted runnable runs, not when this is called.
	 * Requested goes to completed and Failed goes to failed; any other state is logged as an
	 * error. With no delegate set, the result is dropped.
	 */
	public void dispatchProductRequest(final ProductRequestImpl productRequest) {
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					if (productRequest.GetState() == ProductRequest.EState.Requested) {
						delegate.ProductRequestCompleted(productRequest);
					} else
					if (productRequest.GetState() == ProductRequest.EState.Failed) {
						delegate.ProductRequestFailed(productRequest);
					} else {
						Env.error("Unexpected ProductRequest state!");
					}
				}
			}
		});
	}
	
	public void removeProductRequest(final ProductRequestImpl productRequest) {
		productRequests.remove(productRequest);
	}
	
	/**
	 * Works like dispatchProductRequest: Purchased maps to completed, Failed to failed, and any
	 * other state is logged. With no delegate, nothing is reported.
	 */
	public void dispatchPurchaseRequest(final PurchaseRequestImpl purchaseRequest) {
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					if (purchaseRequest.GetState() == PurchaseRequest.EState.Purchased) {
						delegate.PurchaseRequestCompleted(purchaseRequest);
					} else
					if (purchaseRequest.GetState() == PurchaseRequest.EState.Failed) {
						delegate.PurchaseRequestFailed(purchaseRequest);
					} else {
						Env.error("Unexpected PurchaseRequest state!");
					}
				}
			}
		});
	}
	
	public void removePurchaseRequest(final PurchaseRequestImpl purchaseRequest) {
		purchaseRequests.remove(purchaseRequest);
	}
	
	@Override
	public String GetIdentifier() {
		return "googleplay";
	}

	/**
	 * Any Throwable from the controller is logged, and the method then returns false.
	 */
	@Override
	public boolean CanMakePayments() {
		try {
			return BillingManager.getInstance().getController().queryBillingStatus().equals(IBillingController.BillingStatus.SUPPORTED);
		} catch (Throwable e) {
			Env.error("CanMakePayments failed", e);
		}
		return false;
	}

	@Override
	public StorePurchase GetStoreInitiatedPurchase() {
		return null;
	}

	@Override
	public ProductRequest RequestProductDetails(String ProductList) {
		// The request is recorded but not started here, unlike a purchase.
		ProductRequestImpl request = new ProductRequestImpl(ProductList, this);
		productRequests.add(request);
		return request;
	}

	@Override
	public PurchaseRequest InitiatePurchase(String DebugPurchase, String ProductID) {
		PurchaseRequestImpl request = new PurchaseRequestImpl(DebugPurchase, ProductID, this);
		// The request is tagged PLAYER and added to the map before start runs.
		purchaseRequests.put(request, PurchaseRequestSource.PLAYER);
		request.start();
		
		return request;
	}

	@Override
	public void SetDelegate(BillingServiceDelegate AppDelegate) {
		// A non-null delegate makes the controller process pending transactions, so their results
		// have a receiver; null just clears the delegate.
		delegate = AppDelegate;
		if (AppDelegate != null) {
			BillingManager.getInstance().getController().processPendingTransactions();
		}
	}

	@Override
	public boolean CanRequestProductDetails() {
		return true;
	}
	
	@Override
	public void onTransactionReceived(Transaction transaction) {
	}
	
	@Override
	public void onPurchaseStateChanged(final Transaction transaction) {
		Transaction.PurchaseState purchaseState = Transaction.PurchaseState.fromCode(transaction.purchaseStateCode);
		// Only PURCHASED and ALREADY_PURCHASED codes are handled; every other state code is
		// ignored.
		if (purchaseState!=Transaction.PurchaseState.ALREADY_PURCHASED && purchaseState!=Transaction.PurchaseState.PURCHASED) {
			return;
		}
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				// A new request is built from the transaction's product id and tagged BILLING, so
				// onBillingResponse will not complete it. It is reported as completed without any
				// state check.
				PurchaseRequestImpl request = new PurchaseRequestImpl(null, transaction.productId, AndroidBillingService.this);
				purchaseRequests.put(request, PurchaseRequestSource.BILLING);
				request.applyTransaction(transaction);
				if (delegate != null) {
					delegate.PurchaseRequestCompleted(request);
				}
			}
		});
	}
	
	private static enum PurchaseRequestSource {
		PLAYER, BILLING
	}

	
	@Override
	public void onProductsReceived(Set<ProductInfo> transactions) {
	}

	@Override
	public void onBillingResponse(BillingResponse billingResponse) {
		// Completes each PLAYER entry with the response code and message, then removes it through
		// the iterator, which ConcurrentHashMap allows during iteration. BILLING entries stay in
		// the map. For example, with two PLAYER entries and one BILLING entry, both player
		// requests get the same code and only the BILLING entry is left.
		Iterator<Map.Entry<PurchaseRequestImpl, PurchaseRequestSource>> it = purchaseRequests.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<PurchaseRequestImpl, PurchaseRequestSource> entry = it.next();
			if (entry.getValue()==PurchaseRequestSource.PLAYER) {
				PurchaseRequestImpl request = entry.getKey();
				request.complete(billingResponse.getCode(), billingResponse.getMessage());
				it.remove();
			}
		}
	}
}
