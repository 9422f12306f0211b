package handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

/**
 * A handler that the executor services create by its class name (the intent's action) and run on
 * their worker thread. sendResult answers through the ResultReceiver that came with the intent.
 */
public abstract class BaseIntentHandler {

    private ResultReceiver resultReceiver;

    public void handleIntent(Intent intent, WeakReference<Context> context, ResultReceiver result) {
        resultReceiver = result;
        handleIntent(intent, context.get(), result);
    }

    public abstract void handleIntent(Intent intent, Context context, ResultReceiver result);

    protected void sendResult(int resultCode, Bundle resultData) {
        resultReceiver.send(resultCode, resultData);
    }
}
