/*
 * Gameplay-side service that creates a bonus manager, a payment queue and a bonus handler, each
 * given this service, and forwards events to them. Pause, resume, settings, connectivity and user
 * ID changes go to the payment queue, and bonus outcomes and incoming bonuses go to the bonus
 * handler. Init stores the game ID and activity, and IsInitialized turns true once an activity is
 * set. The class also derives a time-limited prize multiplier from config settings and logs the
 * launch intent to analytics.
 */
package com.jalnolix.gsgameplay;

import android.app.Activity;
import android.content.Intent;

import services.AttributionData;

import app.analytics.StatsEvent;
import app.payments.PaymentQueue;
import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;
import services.bonus.BonusManager;
import bonushandling.BonusHandler;

public class GSGameplay implements AttributionData
{
    protected Activity activity;
    protected GSServices services;
    protected String gameId;
    protected PaymentQueue paymentManager;
    protected BonusManager bonusManager;
    protected BonusHandler bonusHandler;

    public GSGameplay(GSServices _services)
    {
        activity = null;
        GSLogger.info("Created gameplay service");
        services = _services;
        bonusManager = new BonusManager(this);
        paymentManager = new PaymentQueue(this);
        bonusHandler = new BonusHandler(this);
    }

    public Activity GetActivity()
    {
        return activity;
    }

    public BonusManager GetBonusManager()
    {
        return bonusManager;
    }

    public PaymentQueue GetPaymentManager()
    {
        return paymentManager;
    }

    public int GetPrizeEndTime()
    {
        return services.getConfig().getSettingInt("prize_end", 0);
    }

    /**
     * Uses the same units as server time. With end 1000 and server time 940 it returns 60. Once
     * past the end, or when prize_end is unset (0), it returns 0.
     */
    public int GetPrizeLeftTime()
    {
        long end = GetPrizeEndTime();

        if (end < services.getServerTime())
            return 0;
        return (int)(end - services.getServerTime());
    }

    /**
     * prize_scale is a percentage clamped to 0.5 to 5.0: 250 gives 2.5, 30 gives 0.5 and 800 gives
     * 5.0. Outside the prize window the scale is 1.
     */
    public float GetPrizeScale()
    {
        if (GetPrizeLeftTime() <= 0)
            return 1.f;
        int scale100 = services.getConfig().getSettingInt("prize_scale", 100);
        float scale = scale100 / 100.0f;
        if (scale < 0.5f)
        {
            scale = 0.5f;
        }
        if (scale >= 5.0f)
        {
            scale = 5.0f;
        }
        return scale;
    }

    public GSServices GetServices()
    {
        return services;
    }

    /**
     * Must run before IsInitialized reports true, since that checks only the activity.
     */
    public void Init(String id, Activity act)
    {
        gameId = id;
        activity = act;
    }

    @Override
    public boolean IsInitialized()
    {
        return activity != null;
    }

    /**
     * Only the part before the first '#' reaches the handler, so "abc#2" becomes "abc". An ID
     * without '#' passes unchanged.
     */
    public void OnBonusGiven(String id)
    {
        String parts[] = id.split("#");
        id = parts[0];
        bonusHandler.onBonusGiven(id);
    }

    public void OnBonusWontGive(String id)
    {
        String parts[] = id.split("#");
        id = parts[0];
        bonusHandler.onBonusFailed(id);
    }

    @Override
    public void OnIncomingBonus(String m_id, String data)
    {
        bonusHandler.onIncomingBonus(m_id, data);
    }

    @Override
    public void OnInternetAvailable()
    {
        paymentManager.onStart();
    }

    /**
     * Drops everything from the first '#', where toUri appends the intent's details. Nothing is
     * tracked for a null intent or an empty result.
     */
    public void OnNewIntent(Intent intent)
    {
        GSLogger.info("OnNewIntent");
        if (intent != null)
        {
            String uri = intent.toUri(0);
            String[] parts = uri.split("#");
            uri = parts[0];
            GSLogger.info("URL: " + uri);
            if (uri != null && !uri.isEmpty())
            {
                services.getAnalytics().track((new StatsEvent("launch.reason")).addAttribute("intent", uri));
            }
        }
    }

    @Override
    public void OnPause(Activity act)
    {
        paymentManager.onPause(act);
    }

    @Override
    public void OnResume(Activity act)
    {
        paymentManager.onResume(act);
    }

    @Override
    public void OnSettingsUpdated()
    {
        paymentManager.onServicesReady();
    }

    @Override
    public void SetUserID(String id)
    {
        paymentManager.onUserIdChanged(id);
    }
}
