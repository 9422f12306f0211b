/*
 * Takes part in a rewarded auction for in-house ads. bindToRequest must run first, since it finds
 * the InhouseIntegration host that the other methods use; with several such integrations the last
 * one is kept. startBidding asks the host's bidder for a price, waits for the host's video cache
 * to be ready and reports to the auction. placeBid then builds a displayer for the winning bid,
 * and notifyWinner or notifyLoser logs the outcome.
 */
package inhouse;

import ads.settings.AdsSettings;

import app.ads.AdsProvider;
import app.support.BackgroundTask;

import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;

import bidding.AdPlacement;
import bidding.AdsResult;

public class InhouseRewardedAd implements RewardedBidder
{
	private int rewardAmount;

	private int rewardCoins;

	private String bidId;

	private String fallbackUrl;

	private String adId;

	private boolean completed;

	private boolean skipped;

	private InhouseIntegration host;

	private RewardedAuction auction;

	public InhouseRewardedAd(String adId)
	{
		this.adId = adId;
		bidId = "";
		fallbackUrl = "";
	}

	/**
	 * Counts the win in the bidder's persisted counter before logging with the won flag set to 1.
	 */
	@Override public void notifyWinner()
	{
		host.getCache().getBidder().onWon();
		auction.getAds().OnLogGIResult(completed ? 1 : 0, skipped ? 1 : 0, rewardAmount, rewardCoins, 1, 0);
	}

	@Override public String getName()
	{
		return AdsSettings.giTag;
	}

	@Override public String getId()
	{
		return bidId;
	}

	@Override public void bindToRequest(AdPlacement placement)
	{
		for (AdsProvider provider : placement.getAds().GetIntegrations())
		{
			if (provider instanceof InhouseIntegration)
			{
				host = (InhouseIntegration) provider;
			}
		}
	}

	public void setBidId(String bidId)
	{
		this.bidId = bidId;
	}

	public void setFallbackUrl(String fallbackUrl)
	{
		this.fallbackUrl = fallbackUrl;
	}

	public String toString()
	{
		return getName();
	}

	@Override public AdsResult placeBid(Bid bid)
	{
		String data = bid.data.toString();

		// Data that starts like an http or https URL is shown by InhouseBaseDisplayer with the
		// stored fallbackUrl; anything else goes to InhouseVideoDisplayer with adId.
		if (data.startsWith("http://") || data.startsWith("https://"))
			return new InhouseBaseDisplayer(host, data, bid.placement, this, fallbackUrl);

		return new InhouseVideoDisplayer(adId, data, bid.placement, this, host);
	}

	@Override public void startBidding(final RewardedAuction auction)
	{
		this.auction = auction;

		final InhouseRewardedAd self = this;

		// When the timer blocks showing, the failure is reported from the Runnable given to
		// BackgroundTask after a 500 ms sleep, not during this call.
		if (AdsSettings.gsTimerUsed && !host.getAds().GetTimers().canShow(AdsSettings.giTimerName))
		{
			new BackgroundTask(new Runnable()
			{
				public void run()
				{
					try
					{
						Thread.sleep(500);
					}
					catch (Exception e)
					{
					}

					auction.onBidFailed(self, "Timeout not passed");
				}
			});

			return;
		}

		host.getCache().getBidder().requestBid(new BidCallback()
		{
			@Override public void onBid(int price, String requestId, String bidId, String category)
			{
				// Number of polls, by integer division. With defaultMaxWait 2000, a 3 second
				// auction timeout and prepareOneWait 500, the loop polls up to (2000 + 3000) / 500
				// = 10 times, about 5 seconds. When the bidder answers from its cached winner,
				// this loop runs on the thread that called startBidding.
				int wait = (AdsSettings.defaultMaxWait + (auction.getTimeout() * 1000)) / AdsSettings.prepareOneWait;

				while (!host.getCache().isReady() && wait > 0)
				{
					try
					{
						Thread.sleep(AdsSettings.prepareOneWait);
					}
					catch (Exception e)
					{
					}

					wait--;
				}

				// Set before the result so getId and a later placeBid see this bid's id and its
				// promo id, which arrives as category.
				setBidId(bidId);
				setFallbackUrl(category);

				if (host.getCache().isReady())
				{
					auction.onBidResult(self, price, requestId);
				}
				else
				{
					auction.onBidFailed(self, "Has bid but video not prepared");
				}
			}

			@Override public void onFail(String error)
			{
				auction.onBidFailed(InhouseRewardedAd.this, error);
			}
		});
	}

	@Override public void notifyLoser(RewardedBidder.BidFailureReason reason)
	{
		// reason.ordinal() depends on the enum's declaration order, so reordering BidFailureReason
		// changes the logged codes.
		auction.getAds().OnLogGIResult(completed ? 1 : 0, skipped ? 1 : 0, rewardAmount, rewardCoins, 0, reason.ordinal());
	}
}
