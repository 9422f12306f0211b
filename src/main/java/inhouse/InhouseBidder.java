/*
 * Fetches bids from the ad server, filters them by show caps and by whether a package is
 * installed, and picks one winner at random weighted by each bid's weight. requestBid first
 * reloads the per-day win counter from shared preferences, sends it with user and device details,
 * and reports the pick or a failure through a BidCallback. The last winner is kept in static
 * fields shared by all instances and reused for the rest of the same day when both win tracking
 * and server callbacks are off. onWon increments the counter and writes it back with saveWins.
 */
package inhouse;

import android.content.Context;
import android.content.SharedPreferences;

import ads.settings.AdsSettings;

import app.support.HttpCallback;
import app.support.HttpRequest;

import bidding.BaseBidder;

import com.jalnolix.gsservices.utils.GSLogger;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InhouseBidder
{
	/**
	 * One bid that passed the caps and install checks; promo bids without a package leave
	 * packageName, installed and dailyCap at their defaults.
	 */
	private class BidCandidate
	{
		public int weight;

		public int ecpm;

		public String requestId;

		public String packageName;

		public String promoId;

		public int installed;

		public int dailyCap;
	}

	/**
	 * Static, so the cached winner is shared by every InhouseBidder and outlives any one instance;
	 * winDay holds the today() value from when the winner was chosen.
	 */
	private static int winEcpm;

	private static int winDay;

	private static String winRequestId;

	private static String winBidId;

	private static String winCategory;

	/**
	 * Number of wins counted for winsDay, sent to the server as the wins parameter.
	 */
	private int wins;

	private int winsDay;

	private InhouseIntegration host;

	public InhouseBidder(InhouseIntegration host)
	{
		this.host = host;
	}

	/**
	 * The year and the day of the year combined, so each calendar day gives a distinct value.
	 */
	public int today()
	{
		return BaseBidder.getCurrentDay();
	}

	/**
	 * Reads the stored counter; a stored day other than today resets it to zero in memory only,
	 * and the reset reaches storage on the next saveWins. On an error the previous in-memory
	 * values stay.
	 */
	public synchronized void loadWins(Context c)
	{
		try
		{
			SharedPreferences prefs = c.getSharedPreferences(AdsSettings.sharedFile, Context.MODE_PRIVATE);
			wins = prefs.getInt("gi_wins", 0);
			winsDay = prefs.getInt("gi_wins_day", 0);

			if (winsDay != today())
			{
				wins = 0;
				winsDay = today();
			}
		}
		catch (Exception e)
		{
			GSLogger.error("Failed to load wins: " + e.getMessage());
		}
	}

	public void requestBid(final BidCallback callback)
	{
		final String country = host.getAds().GetUser().getCountry();
		loadWins(host.getAds().GetContext());

		// A nonzero winEcpm from today skips the network request, and onBid then runs
		// synchronously on the calling thread.
		if (winEcpm != 0 && today() == winDay && !AdsSettings.useWins && !AdsSettings.useServerCallback)
		{
			GSLogger.debug("GIBidder: not using wins, can use cached");
			callback.onBid(winEcpm, winRequestId, winBidId, winCategory);
			return;
		}

		String url = AdsSettings.gsBidUrl + "app=" + this.host.getAdUnitId() + "&user_id=" + this.host.getAds().GetUser().getUserId()
						+ "&dev_id=" + this.host.getAds().GetServices().getDeviceId() + "&payer=" + (this.host.getAds().GetUser().isPayer() ? "1" : "0")
						+ "&channel=" + (this.host.getAds().GetUser().isOrganic() ? "organic" : "paid") + "&day="
						+ this.host.getAds().GetUser().getDay() + "&v=" + this.host.getAds().GetServices().getAppVersionName() + "&country=" + country + "&wins="
						+ wins;

		GSLogger.debug("Inhouse bidder cache url: " + url);

		new HttpRequest(url).send(true, new HttpCallback()
		{
			@Override public void onSuccess(String response)
			{
				try
				{
					JSONObject json = new JSONObject(response);
					String bidId = "";

					// Without an id field the bid id passed on is an empty string.
					if (json.has("id"))
						bidId = json.getString("id");

					JSONArray bids = json.getJSONArray("bids");
					List<BidCandidate> candidates = new LinkedList<BidCandidate>();
					int totalViews = 0;

					for (int i = 0; i < bids.length(); i++)
					{
						JSONObject bid = bids.getJSONObject(i);

						String promoId = "";
						boolean checkPackage = true;

						// Promo bids are capped by promoId against both a daily and a lifetime
						// count, and a capped promo is skipped entirely. A promo bid with no
						// package becomes a candidate here, while one with a package also goes
						// through the package checks below.
						if (bid.has("promo"))
						{
							promoId = bid.getString("promo");

							// The eCPM is kept in hundredths and truncated. For example,
							// 1.25 becomes 125 and 0.999 becomes 99.
							int ecpm = new BigDecimal(bid.getString("ecpm")).movePointRight(2).intValue();
							int weight = bid.getInt("w");
							int dailyCap = bid.getInt("daily");
							int totalCap = bid.getInt("total");

							if (host != null)
							{
								int shown = host.getShowCount(promoId);
								int totalShown = host.getGlobalShowCount(promoId);

								GSLogger.debug(promoId + " shown " + shown + " times today of " + dailyCap + " and global " + totalShown
												+ " from " + totalCap);

								if (shown >= dailyCap || totalShown >= totalCap)
									continue;
							}

							if (!bid.has("package"))
							{
								BidCandidate candidate = new BidCandidate();
								candidate.requestId = bid.getString("req_id");
								candidate.weight = weight;
								candidate.ecpm = ecpm;
								candidate.promoId = promoId;
								candidates.add(candidate);
								checkPackage = false;
							}
						}

						// Reached for bids without a promo and for promo bids with a package. A
						// bid with neither makes getString("package") throw, and the catch below
						// then fails the whole response.
						if (checkPackage)
						{
							int ecpm = new BigDecimal(bid.getString("ecpm")).movePointRight(2).intValue();
							String requestId = bid.getString("req_id");
							String packageName = bid.getString("package");
							int installed = bid.getInt("installed");
							int dailyCap = bid.getInt("daily");
							int weight = bid.getInt("w");

							// Package bids count only when the install state matches installed,
							// and their daily cap is checked against the request id, not the promo
							// id.
							if (isPackageInstalled(host.getAds().GetContext(), packageName, installed))
							{
								if (host != null)
								{
									int shown = host.getShowCount(requestId);
									// Only package bids that pass the install check add to
									// totalViews, including ones then dropped by their daily cap.
									totalViews += shown;
									GSLogger.debug(requestId + " shown " + shown + " times today of " + dailyCap);

									if (shown >= dailyCap)
										continue;
								}

								BidCandidate candidate = new BidCandidate();
								candidate.requestId = requestId;
								candidate.weight = weight;
								candidate.ecpm = ecpm;
								candidate.packageName = packageName;
								candidate.installed = installed;
								candidate.dailyCap = dailyCap;
								candidate.promoId = promoId;

								candidates.add(candidate);
							}
						}
					}

					// This limit applies even when candidates remain; since totalViews starts at
					// zero, a limit of zero or less rejects every response.
					if (totalViews >= AdsSettings.gsTotalMaxShow)
					{
						GSLogger.debug("BidHelper Max show");
						callback.onFail("No bid found");
						return;
					}

					boolean hasBid = false;

					if (candidates.size() > 0)
					{
						int totalWeight = 0;

						for (BidCandidate candidate : candidates)
							totalWeight += candidate.weight;

						// When the weights sum to zero no candidate is picked and the code ends in
						// onFail.
						if (totalWeight > 0)
						{
							// weighted random pick among the candidates
							int bid = (int) Math.floor(Math.random() * totalWeight);

							for (BidCandidate candidate : candidates)
							{
								bid -= candidate.weight;

								if (bid < 0)
								{
									hasBid = true;
									// Cached together with today's day for the shortcut at the
									// start of requestBid.
									winEcpm = candidate.ecpm;
									winDay = today();
									winRequestId = candidate.requestId;
									winBidId = bidId;
									winCategory = candidate.promoId;
									callback.onBid(candidate.ecpm, candidate.requestId, bidId, candidate.promoId);
									break;
								}
							}
						}
					}

					if (!hasBid)
					{
						GSLogger.debug("BidHelper No bid");
						callback.onFail("No bid found");
					}
				}
				catch (Exception e)
				{
					// JSON errors, including missing required fields, end in onFail with the
					// exception message.
					GSLogger.debug("BidHelper Exception");
					callback.onFail(e.getMessage());
				}
			}

			@Override public void onError(String error)
			{
				GSLogger.debug("BidHelper OnError");
				callback.onFail(error);
			}
		});
	}

	// installed == 1 requires the package to be present, installed == 0 requires it to be absent
	public boolean isPackageInstalled(Context c, String packagename, int installed)
	{
		// getPackageInfo throws when the package is absent; an installed value other than 0 or 1
		// always yields false.
		try
		{
			c.getPackageManager().getPackageInfo(packagename, 0);

			if (installed == 1)
				return true;
		}
		catch (Exception e)
		{
			if (installed == 0)
				return true;
		}

		return false;
	}

	public void onWon()
	{
		// Increments the counter, then persists it together with winsDay.
		wins++;

		try
		{
			saveWins(this.host.getAds().GetContext());
		}
		catch (Exception e)
		{
			GSLogger.error("Failed OnWon: " + e.getMessage());
		}
	}

	public synchronized void saveWins(Context c)
	{
		try
		{
			SharedPreferences.Editor prefs = c.getSharedPreferences(AdsSettings.sharedFile, Context.MODE_PRIVATE).edit();
			prefs.putInt("gi_wins", wins);
			prefs.putInt("gi_wins_day", winsDay);
			// commit writes synchronously, so the count is stored by the time saveWins returns.
			prefs.commit();
		}
		catch (Exception e)
		{
			GSLogger.error("Failed to save wins: " + e.getMessage());
		}
	}
}
