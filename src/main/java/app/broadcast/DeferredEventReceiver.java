/*
 * Copies the event name and any non-empty params bundle from the intent into a result bundle, then
 * blocks the calling thread until the game reaches the Running state before sending it with code
 * 0.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.renrolin.javaengine.GameApplication;

import handlers.BaseIntentHandler;

public class DeferredEventReceiver extends BaseIntentHandler
{
    @Override public void handleIntent(Intent intent, Context context, ResultReceiver result)
    {
        Bundle extras = new Bundle();

        String eventName = intent.getStringExtra("_event");
        Bundle params = intent.getBundleExtra("_params");

        extras.putString("_event", eventName);

        // Missing or empty params are left out, so readers must treat _params as optional.
        if (params != null && params.size() > 0)
        {
            extras.putBundle("_params", params);
        }

        // Hold the event back until the game is running.
        while (GameApplication.getInstance().getGameState() != GameApplication.GLGameState.Running)
        {
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                // Interruption is only logged; the loop continues until the state is Running.
                e.printStackTrace();
            }
        }

        sendResult(0, extras);
    }
}
