/*
 * Wraps the Vungle SDK as an AdsProvider that keeps one rewarded video preloaded. The constructor
 * builds a placement list from config plus the given placement id, filters it by country and
 * starts SDK init. A successful init drops placements the SDK doesn't list as valid and starts
 * loading. Loading walks the list from the last index toward 0 until one loads or all fail. showAd
 * plays the loaded placement, forwards its events to the BidCallback and GSAds, then schedules a
 * fresh load. loadState and loadedBid are read by VungleBidder and VungleDisplayer.
 */
package app.vungle;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdsProvider;

import app.support.BackgroundTask;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsservices.utils.GSLogger;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import requests.AdRequestCallback;

import placements.Placement;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import bidding.AdPlacement;
import bidding.BidCallback;

public class VungleSdkWrapper implements AdsProvider {
	private String appId;
	private AdConfig adConfig;
	private Activity activity;
	private BidCallback callback;
	private VungleDisplayer displayer;
	/**
	 * Order matters, because loading tries the last entry first.
	 */
	private List<Placement> bids;
	/**
	 * Index into bids of the placement currently being loaded.
	 */
	private int bidIndex;
	private LoadState loadState;
	private GSAds ads;
	/**
	 * clicked and rewarded are reset on each show and only written to the log.
	 */
	private boolean clicked;
	private boolean rewarded;
	/**
	 * The placement that loaded last; null while a new load runs or after every placement failed.
	 */
	private Placement loadedBid;

	public VungleSdkWrapper(GSAds ads, Activity activity, String appId, String placementId) {
		this.activity = activity;
		this.appId = appId;
		loadState = LoadState.NONE;
		callback = null;
		this.ads = ads;
		clicked = false;
		rewarded = false;

		bids = Placement.forNetwork(ads.GetServices().getConfig(), "VUNGLE");
		// Appended after the configured placements. If country filtering keeps it last,
		// requestVideo tries it first.
		bids.add(new Placement(0, placementId));
		bids = Placement.forCountry(bids, ads.GetUser().getCountry());

		initVungle();
	}

	public void initVungle() {
		GSLogger.debug("Vungle: Reiniting vungle");

		// Init is asynchronous; placements are filtered and loading starts only in onSuccess.
		Vungle.init(appId, activity.getApplicationContext(), new InitCallback() {
			@Override
			public void onSuccess() {
				GSLogger.debug("Vungle: inited successfully");

				Collection<String> placements = Vungle.getValidPlacements();
				// Removal goes through the iterator so the list can shrink while it is walked. An
				// empty result makes requestVideo end in NO_FILL.
				ListIterator<Placement> bidsIterator = bids.listIterator();
				while (bidsIterator.hasNext()) {
					Placement bid = bidsIterator.next();
					String id = bid.id;

					if (!placements.contains(id)) {
						GSLogger.debug("Vungle: removing placement as it's not in a valid list: '" + id + "'");
						bidsIterator.remove();
					}
				}

				requestVideo();
			}

			@Override
			public void onError(VungleException exception) {
				GSLogger.debug("Vungle: failed to init: " + exception.getMessage());
				// ERROR_LOAD is not NO_FILL, so OnNewSession and initialize don't reload, and a
				// waiting VungleBidder polls until its attempts run out.
				loadState = LoadState.ERROR_LOAD;

				try {
					// Error code 9 starts another init. Other codes leave ERROR_LOAD with no retry
					// here.
					if (exception.getExceptionCode() == 9) {
						initVungle();
					}
				}
				catch (ClassCastException e) {}
			}

			@Override
			public void onAutoCacheAdAvailable(String s) {
				GSLogger.debug("Vungle: onAutoCacheAdAvailable: " + s);
			}
		});
	}

	public void requestVideo() {
		GSLogger.debug("Vungle: requesting video");
		loadState = LoadState.LOADING;
		// Loading starts at the last placement and steps toward index 0 on each load error. An
		// empty bids list ends as NO_FILL without loading.
		bidIndex = bids.size() - 1;
		loadedBid = null;
		if (bidIndex < 0) {
			loadState = LoadState.NO_FILL;
			return;
		}
		loadNextBid();
	}

	public void loadNextBid() {
		// bidIndex must be in range; requestVideo and the error path check this before calling.
		String id = bids.get(bidIndex).id;
		GSLogger.debug("Vungle: trying: " + id);

		Vungle.loadAd(id, new LoadAdCallback() {
			@Override
			public void onAdLoad(String s) {
				GSLogger.debug("Vungle: onAdLoad " + s);
				// Reads the current index again, which matches the requested placement only while
				// bids and bidIndex are unchanged since loadAd.
				Placement bid = bids.get(bidIndex);
				GSLogger.debug("Vungle: onAdLoad floor: " + ((bid != null) ? bid.floor : "null"));

				if (bid != null) {
					loadState = LoadState.HAS_VIDEO;
					loadedBid = bid;
				}
				else {
					loadState = LoadState.ERROR_LOAD;
				}
			}

			@Override
			public void onError(String s, VungleException e) {
				GSLogger.debug("Vungle: onError: " + s + ", exception: " + ((e != null) ? e : "null"));

				// Steps to the next lower index. With three placements, indices 2, 1 and 0 are
				// tried, then the state becomes NO_FILL.
				bidIndex--;
				if (bidIndex >= 0) {
					GSLogger.debug("Vungle: failed, but more slots to check: " + bidIndex);
					loadNextBid();
				}
				else {
					GSLogger.debug("Vungle: tried all placements");
					loadState = LoadState.NO_FILL;
				}

				try {
					if (e.getExceptionCode() == 9) {
						initVungle();
					}
				}
				catch (ClassCastException ex) {
					GSLogger.warning("Vungle: exception on loading: " + ex.getLocalizedMessage());
				}
			}
		});
	}

	@Override
	public void OnActivityResult(int i, int i1, Intent intent) {

	}

	@Override
	public void OnInternetAvailable() {

	}

	@Override
	public void OnNewSession() {
		// A new session reloads only after every placement failed.
		if (loadState == LoadState.NO_FILL) scheduleLoad();
	}

	public void scheduleLoad() {
		// Set at once so canShow(null) stays false and further NO_FILL checks don't schedule a
		// second load. The real request follows a 10 ms sleep on a background task.
		loadState = LoadState.LOADING;
		new BackgroundTask(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(10);
				} catch (Exception ie) {
				}

				requestVideo();
			}
		});
	}

	public void showAd(final Placement bid, Activity context, final BidCallback callback, final VungleDisplayer displayer) {
		if (canShow(bid)) {
			// Stored in fields so the play callbacks report to the latest show. Clearing the field
			// silences later events.
			this.callback = callback;
			this.displayer = displayer;

			clicked = false;
			rewarded = false;

			Vungle.playAd(bid.id, adConfig, new PlayAdCallback() {
				@Override
				public void creativeId(String id) {
					GSLogger.debug("Vungle: creativeId: " + id);
				}

				@Override
				public void onAdStart(String s) {
					GSLogger.debug("Vungle: onAdStart: " + s);
					if (VungleSdkWrapper.this.callback != null) {
						VungleSdkWrapper.this.callback.onShown();
					}
				}

				@Override
				public void onAdEnd(String s, boolean completed, boolean isCTAClicked) {
					GSLogger.debug("Vungle: onAdEnd: " + s + " / " + completed + " / " + isCTAClicked);

					// A completed view is reported as rewarded, anything else as closed. The
					// callback is then cleared so a later error is not reported again.
					if (VungleSdkWrapper.this.callback != null) {
						if (completed) {
							VungleSdkWrapper.this.callback.onRewarded();
						}
						else {
							VungleSdkWrapper.this.callback.onClosed();
						}

						VungleSdkWrapper.this.ads.DisplayerFinished(VungleSdkWrapper.this.displayer, completed, isCTAClicked);
						VungleSdkWrapper.this.callback = null;
					}

					// scheduleLoad overwrites this with LOADING straight away and requests a new
					// video.
					loadState = LoadState.INITING;
					scheduleLoad();
				}

				@Override
				public void onError(String s, VungleException e) {
					GSLogger.debug("Vungle: onError: " + s + ", exception: " + ((e != null) ? e.getMessage() : "null"));

					// A play error during a pending show is reported to the callback and GSAds
					// once. The ERROR_LOAD state below is replaced by LOADING in scheduleLoad.
					if (VungleSdkWrapper.this.callback != null) {
						VungleSdkWrapper.this.callback.onFailed(s);
						ads.DisplayerFinished(VungleSdkWrapper.this.displayer, false, false);
						VungleSdkWrapper.this.callback = null;
						ads.Failed(VungleSdkWrapper.this, "VUNGLE");
					}

					loadState = LoadState.ERROR_LOAD;
					scheduleLoad();
				}

				@Override
				public void onAdEnd(String s) {
					// Only logs; rewards and closes are handled in the three-argument onAdEnd.
					GSLogger.debug("Vungle: onAdEnd new (no callback would be called): " + s + ", clicked =  " + clicked + ", rewarded = " + rewarded);
				}

				@Override
				public void onAdClick(String s) {
					GSLogger.debug("Vungle: onAdClick: " + s);
					clicked = true;
				}

				@Override
				public void onAdLeftApplication(String s) {
					GSLogger.debug("Vungle: onAdLeftApplication: " + s);
				}

				@Override
				public void onAdRewarded(String s) {
					GSLogger.debug("Vungle: onAdRewarded: " + s);
					rewarded = true;
				}

				@Override
				public void onAdViewed(String s) {
					GSLogger.debug("Vungle: onAdViewed: " + s);
				}
			});
		}
		else {
			// When the placement is not playable, the failure is reported at once and no fields
			// change.
			callback.onFailed("Video is not prepared for displayer");
			ads.DisplayerFinished(displayer, false, false);
			ads.Failed(VungleSdkWrapper.this, "VUNGLE");
		}
	}

	/**
	 * With null, reports whether a load finished. With a placement, asks the SDK about that id.
	 */
	public boolean canShow(Placement bid) {
		if (bid == null) {
			return loadState == LoadState.HAS_VIDEO;
		}
		else {
			return Vungle.canPlayAd(bid.id);
		}
	}

	public Activity getActivity() {
		return activity;
	}

	public Placement getLoadedBid() {
		return loadedBid;
	}

	public int getFloorPrice() {
		// Highest floor among the current placements. For example, floors 50, 120 and 80 give 120;
		// an empty list gives 0.
		int floor = 0;

		for (Placement bid : bids) {
			int bidFloor = bid.floor;
			if (bidFloor > floor) {
				floor = bidFloor;
			}
		}

		return floor;
	}

	public LoadState getLoadState() {
		return loadState;
	}

	@Override
	public void SetUserID(String s) {

	}

	@Override
	public void SetUserCountry(String s) {
		// Filters the current list again but does not start a new load.
		bids = Placement.forCountry(bids, s);
	}

	@Override
	public void SetDaysSinceInstall(int i) {

	}

	@Override
	public void SetUserIap(boolean b) {

	}

	@Override
	public void SetUserOrganic(boolean b) {

	}

	@Override
	public String getAppKey() {
		return appId;
	}

	@Override
	public void initialize() {
		// Reloads only when the last load attempt ended in NO_FILL.
		if (loadState == LoadState.NO_FILL) scheduleLoad();
	}

	@Override
	public RewardedBidder createRewarded(AdPlacement slot, String pool) {
		// Each call creates a new bidder with the slot's project id. It still needs bindToRequest
		// to find this wrapper.
		return new VungleBidder(slot.getProjectId());
	}

	@Override
	public void addInterstitialBidders(String s, AdRequestCallback adRequestCallback, AdsInterstitialType adsInterstitialType) {

	}

	@Override
	public void setEnabled(boolean b) {

	}
}
