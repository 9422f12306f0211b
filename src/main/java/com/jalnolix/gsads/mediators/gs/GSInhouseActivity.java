package com.jalnolix.gsads.mediators.gs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.VideoView;

import ads.settings.AdsSettings;

import com.elravo.tribez3gp.R;
import com.jalnolix.gsservices.utils.GSLogger;

import inhouse.JsAppBridge;

/**
 * Shows an in-house ad full screen for a result. Extra gs_ad_mode: 0 plays the video gs_video_url,
 * then shows its end card gs_final_url; 1 plays the preroll gs_video_url; 2 shows the web ad
 * gs_final_url. Pages get JsAppBridge as "JsAppBridge"; opening an app or link through it counts
 * as a click. The result is RESULT_OK with give_reward and give_clicked (1 or 0) once the video
 * played to its end or the page loaded; RESULT_CANCELED when left before; RESULT_FIRST_USER when
 * the video can't play.
 */
public class GSInhouseActivity extends Activity
{
    private VideoView video;
    private WebView web;
    private int mode;
    private boolean rewarded;
    private boolean clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(R.layout.gs_inhouse);
        video = findViewById(R.id.gs_inhouse_video);
        web = findViewById(R.id.gs_inhouse_web);

        Intent intent = getIntent();
        mode = intent.getIntExtra("gs_ad_mode", 0);
        GSLogger.info("GSInhouseActivity: ad " + intent.getStringExtra("gs_ad_id") + " of "
                + intent.getStringExtra("gs_app_id") + " in mode " + mode);
        if (mode == 2)
        {
            showPage(intent.getStringExtra("gs_final_url"));
            return;
        }
        video.setOnCompletionListener(player -> {
            if (mode == 1)
            {
                finishWith(RESULT_OK);
                return;
            }
            rewarded = true;
            showPage(intent.getStringExtra("gs_final_url"));
        });
        video.setOnErrorListener((player, what, extra) -> {
            GSLogger.error("GSInhouseActivity: video failed: " + what + "/" + extra);
            finishWith(RESULT_FIRST_USER);
            return true;
        });
        video.setVideoPath(intent.getStringExtra("gs_video_url"));
        video.start();
    }

    @Override
    public void onBackPressed()
    {
        finishWith(rewarded ? RESULT_OK : RESULT_CANCELED);
    }

    private void showPage(String url)
    {
        video.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowFileAccess(true);
        web.addJavascriptInterface(new JsAppBridge(this)
        {
            @JavascriptInterface
            @Override
            public void PerformApp(String packageName)
            {
                clicked = true;
                super.PerformApp(packageName);
            }

            @JavascriptInterface
            @Override
            public void PerformScheme(String scheme)
            {
                clicked = true;
                super.PerformScheme(scheme);
            }
        }, "JsAppBridge");
        web.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String loaded)
            {
                rewarded = true;
            }
        });
        web.loadUrl(url);
    }

    private void finishWith(int resultCode)
    {
        Intent data = new Intent();
        data.putExtra("give_reward", rewarded ? 1 : 0);
        data.putExtra("give_clicked", clicked ? 1 : 0);
        setResult(resultCode, data);
        finish();
    }

    /**
     * Follows GSAds.SetAllowedOrientations; All leaves the activity's default.
     */
    private void applyOrientation()
    {
        switch (AdsSettings.orientation)
        {
            case Portrait:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case Landscape:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case Rotate:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            default:
                break;
        }
    }
}
