/*
 * Bids for a Vungle rewarded video in an auction. startBidding either asks the bid server for an
 * eCPM or reuses a static bid cached for the same day. It then polls the bound VungleSdkWrapper
 * until a video is ready, stopping early on no fill or when a higher auction bid makes waiting
 * pointless. It reports the larger of the bid and the loaded placement's floor. bindToRequest must
 * run first to pick the wrapper, and placeBid wraps that wrapper in a VungleDisplayer.
 */
package app.vungle;

import app.ads.AdsProvider;

import app.support.BackgroundTask;
import app.support.HttpCallback;
import app.support.HttpRequest;

import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;

import bidding.AdPlacement;
import bidding.AdsResult;
import bidding.BaseBidder;

import java.math.BigDecimal;

import org.json.JSONObject;

public class VungleBidder extends BaseBidder {
	private String projectId;
	private VungleSdkWrapper integration;
	private String lastAdId;

	/**
	 * Static, so every VungleBidder shares it. Zero means no bid is cached.
	 */
	private static int cachedBid = 0;
	/**
	 * Starts at -1 so that no day matches before the first successful server response.
	 */
	private static int lastCachedDay = -1;

	public VungleBidder(String projectId) {
		super("VUNGLE");
		this.projectId = projectId;
		this.integration = null;
		this.lastAdId = "";
	}

	@Override
	public void startBidding(final RewardedAuction state) {
		// bindToRequest must have bound an integration first, otherwise this dereferences null.
		setActivity(integration.getActivity());

		String country = state.getConfig().getCountry();
		GSLogger.debug("Requesting Vungle for " + country);

		// Compared with lastCachedDay to decide whether the cached bid is still usable today.
		int currDay = getCurrentDay();

		GSLogger.debug("Cache try: " + cachedBid + " " + currDay + " " + AdsSettings.useWins + " " + AdsSettings.useServerCallback);
		// a bid cached on the same day is reused unless wins or server callbacks are in use
		if (cachedBid == 0 || currDay != lastCachedDay || AdsSettings.useWins || AdsSettings.useServerCallback) {
			// getWins comes from BaseBidder and is sent along with the app, country and user id.
			String request = AdsSettings.vungleBidUrl + "app=" + projectId + "&country=" + country + "&user_id=" + state.getConfig().getUserId() + "&wins=" + getWins();
			GSLogger.debug("VUNGLE URL: " + request);
			// Kept in a local because inside the anonymous callback `this` is the callback, not
			// the bidder.
			final VungleBidder bidder = this;
			new HttpRequest(request).send(true, new HttpCallback() {
				@Override
				public void onSuccess(final String response) {
					try {
						JSONObject object = new JSONObject(response);
						final int bidToRespond = new BigDecimal(object.getString("ecpm")).movePointRight(2).intValue(); // ecpm scaled by 100 to an integer bid
						// Number of polls allowed, in milliseconds divided by the poll interval.
						// For example, (5000 + 3 * 1000) / 500 gives 16 polls of 500 ms, about 8
						// seconds. Integer division drops any remainder.
						int attempts = (AdsSettings.prepareMaxWaitVungle + state.getTimeout() * 1000) / AdsSettings.prepareOneWait;

						// The id is optional; without it lastAdId keeps its previous value, which
						// getId returns.
						if (object.has("id")) {
							lastAdId = object.getString("id");
						}

						// canShow(null) is true only once the wrapper's state is HAS_VIDEO. Each
						// sleep blocks the thread running this callback.
						while (!integration.canShow(null) && attempts > 0) {
							try {
								Thread.sleep(AdsSettings.prepareOneWait);
							} catch (Exception ex) {}

							if (integration.getLoadState() == LoadState.NO_FILL || shouldSkipWait(state, bidToRespond)) break;
							attempts--;
						}

						// Takes the larger of the server bid and the loaded placement's floor. For
						// example, an ecpm of "1.25" gives 125; with a loaded floor of 200 the
						// result is 200.
						int finalBid = bidToRespond;
						if (integration.getLoadedBid() != null) {
							int possibleBid = integration.getLoadedBid().floor;
							if (possibleBid > finalBid) finalBid = possibleBid;
						}

						// The cache is refreshed even when the video then turns out not to be
						// ready. The day is read again after the wait.
						cachedBid = finalBid;
						lastCachedDay = getCurrentDay();

						if (integration.canShow(null)) {
							state.onBidResult(bidder, finalBid, "");
						} else {
							state.onBidFailed(bidder, "Has bid but video not prepared / " + integration.getLoadState());
						}
					} catch (Exception e) {
						state.onBidFailed(bidder, e.getMessage());
					}
				}

				@Override
				public void onError(String reason) {
					state.onBidFailed(bidder, reason);
				}
			});
		}
		else {
			GSLogger.debug("Return cached value: " + cachedBid + " for date " + currDay);
			final VungleBidder bidder = this;
			// The cached path runs the same wait on a BackgroundTask, using cachedBid as the skip
			// threshold. It does not update the cache.
			new BackgroundTask(new Runnable() {
				@Override
				public void run() {
					int attempts = (AdsSettings.prepareMaxWaitVungle + state.getTimeout() * 1000) / AdsSettings.prepareOneWait;

					while (!integration.canShow(null) && attempts > 0) {
						try { Thread.sleep(AdsSettings.prepareOneWait); } catch (Exception ex) {}

						if (integration.getLoadState() == LoadState.NO_FILL || shouldSkipWait(state, cachedBid)) break;
						attempts--;
					}

					int finalBid = cachedBid;
					if (integration.getLoadedBid() != null) {
						int wonAdBid = integration.getLoadedBid().floor;
						if (wonAdBid > finalBid) finalBid = wonAdBid;
					}

					if (integration.canShow(null)) {
						state.onBidResult(bidder, finalBid, "");
					} else {
						state.onBidFailed(bidder, "Has bid but video not prepared / " + integration.getLoadState());
					}
				}
			});
		}
	}

	@Override
	public AdsResult placeBid(Bid result) {
		// The displayer gets the auction's placement as its slot and the wrapper's currently
		// loaded placement, which is null when nothing has loaded.
		return new VungleDisplayer(integration, result.placement, this, integration.getLoadedBid());
	}

	@Override
	public String toString() {
		return this.getName();
	}

	@Override
	public void bindToRequest(AdPlacement slot) {
		// If several VungleSdkWrapper integrations are present, the last one wins. If there are
		// none, any earlier binding is kept.
		for (AdsProvider integration : slot.getAds().GetIntegrations()) {
			if (integration instanceof VungleSdkWrapper) {
				this.integration = (VungleSdkWrapper) integration;
			}
		}

		if (this.integration == null) {
			GSLogger.warning("Can't bind vungle bidder to slot - no integration registered");
		}
		else {
			GSLogger.debug("VungleBidder binded to slot");
		}
	}

	@Override
	public String getId() {
		return lastAdId;
	}

	/**
	 * Returns true only when waiting is not forced and the auction's highest bid beats both this
	 * network's highest floor and the threshold. For example, highest 300, floor 250, threshold
	 * 200 skips; a floor of 400 keeps waiting.
	 */
	public boolean shouldSkipWait(RewardedAuction auction, int threshold) {
		if (AdsSettings.adsNetworkWait) return false;

		int higestBid = auction.getHighestBid();

		// if a better bid has already arrived - stop waiting for this network
		int floorPrice = integration.getFloorPrice();
		if (higestBid > floorPrice && higestBid > threshold) {
			GSLogger.debug("Skipping Vungle wait: " + higestBid + " > " + threshold + " / " + floorPrice);
			return true;
		}

		return false;
	}

	@Override
	public void notifyWinner() {}

	@Override
	public void notifyLoser(RewardedBidder.BidFailureReason reason) {}

	@Override
	public String getName() {
		return "VUNGLE";
	}
}
