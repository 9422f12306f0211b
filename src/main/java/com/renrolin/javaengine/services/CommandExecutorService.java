/*
 * Runs one command per intent on the IntentService worker thread. The intent action names a
 * handler class, which is created by reflection and given the intent, the application context and
 * the ResultReceiver carried under the shared extra key. Intents are handled one at a time in
 * arrival order, and an intent with a null or empty action does nothing.
 */
package com.renrolin.javaengine.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;
import android.text.TextUtils;

import handlers.BaseIntentHandler;
import com.elravo.tribez3gp.Log2;

import java.lang.ref.WeakReference;

public class CommandExecutorService extends IntentService {
	
	public CommandExecutorService() {
		super("CommandExecutorService");
	}

	private ResultReceiver getReceiver(Intent intent) {
		Log2.info("GameCoreActivity", "onServiceCallback getReceiver EXTRA_STATUS_RECEIVER: " + BaseServiceTaskManager.statusReceiverExtra);
		// Null when the intent carries no receiver under that key; the handler receives that value
		// unchanged.
		return (ResultReceiver) intent.getParcelableExtra(BaseServiceTaskManager.statusReceiverExtra);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		if (intent == null) {
			return;
		}
		
		// Lowers the priority of the worker thread, which IntentService reuses for later intents
		// too.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		// the action carries the class name of the handler to run
		String intentHanderClassName  = intent.getAction();
		
		if (!TextUtils.isEmpty(intentHanderClassName)) {
			
			final ResultReceiver resultReceiver = getReceiver(intent);
            
            BaseIntentHandler receiver = null;
            Class<?> handlerClass = null;
            
            try {
                    // The class needs a public no-argument constructor and must be a BaseIntentHandler.
                    // Any lookup, construction or cast failure is rethrown as ClassCastException.
                    handlerClass = Class.forName(intentHanderClassName);
                    receiver = (BaseIntentHandler) handlerClass.getConstructor().newInstance();

            } catch (Exception e) {
                throw new ClassCastException((handlerClass != null ? handlerClass.toString() : intentHanderClassName) + " must implement BaseIntentHandler");
            }
            
            
            if (receiver != null) {
            	
            	Context context = getApplicationContext();
            	if (context != null) {
            		
            		// The context is passed as a weak reference, so the handler has to check it
            		// for null before use.
            		receiver.handleIntent(intent, new WeakReference<Context>(context), resultReceiver);
            		
            	}
            }
		}
	}
}
