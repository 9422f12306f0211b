/*
 * Uses the same reflection-based handler dispatch as the single-threaded command service, but on a
 * fixed pool, so up to twenty intents are handled at once. processIntent runs on a pool thread
 * supplied by the base service, creates the handler named by the action, and passes it the intent,
 * the application context and the result receiver.
 */
package com.renrolin.javaengine.services;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;
import android.text.TextUtils;

import handlers.BaseIntentHandler;

import java.lang.ref.WeakReference;

public class MultiThreadPoolExecutorService extends ThreadPoolService {

	private ResultReceiver getReceiver(Intent intent) {
		return (ResultReceiver) intent.getParcelableExtra(BaseServiceTaskManager.statusReceiverExtra);
	}

	@Override
	protected void processIntent(Intent intent) {
	
		// Pool threads are reused, so the background priority set here stays on the thread for
		// later tasks.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		// the action carries the class name of the handler to run
		String intentHanderClassName  = intent.getAction();
		
		if (!TextUtils.isEmpty(intentHanderClassName)) {
			
			final ResultReceiver resultReceiver = getReceiver(intent);
            
            BaseIntentHandler receiver = null;
            Class<?> handlerClass = null;
            
            try {
                    handlerClass = Class.forName(intentHanderClassName);
                    receiver = (BaseIntentHandler) handlerClass.getConstructor().newInstance();

            } catch (Exception e) {
                throw new ClassCastException((handlerClass != null ? handlerClass.toString() : intentHanderClassName) + " must implement BaseIntentHandler");
            }
            
            
            if (receiver != null) {
            	
            	Context context = getApplicationContext();
            	if (context != null) {
            		
            		receiver.handleIntent(intent, new WeakReference<Context>(context), resultReceiver);
            		
            	}
            }
		}
		
		
	}

	@Override
	protected ExecutorFactory createExecutorFactory() {
		// Twenty threads; further concurrent intents wait in the executor's queue.
		return createFixedPoolFactory(20);
	}
}
