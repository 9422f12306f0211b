/*
 * Starts services with a per-request ResultReceiver and routes each result to all registered
 * listeners. nextRequestId hands out ids, createServiceIntent attaches a receiver bound to that
 * id, and startTrackedService records the intent as pending before starting the service. When a
 * result arrives for a pending id, the id is cleared and the result delivered; with no listener it
 * is queued, and flushResults replays the queue once listeners exist.
 */
package com.renrolin.javaengine.services;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.SparseArray;

import handlers.ServiceResultListener;
import com.elravo.tribez3gp.Log2;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseServiceTaskManager {

	private ConcurrentLinkedQueue<ServiceResultListener> 	listeners; 
	
	private AtomicInteger 									requestCounter;
	private SparseArray<Intent> 							pendingIntents;
		
	private WeakReference<Application> 						applicationRef;
	
	private ConcurrentLinkedQueue<PendingResult>       		pendingResults;
	/**
	 * Extra key under which the receiver travels, built from the package name: a package x.y gives
	 * x.y.STATUS_RECEIVER. It is static so the services read the same key.
	 */
	public static String 									statusReceiverExtra;
	
	public BaseServiceTaskManager(Application application) {
		
		listeners = new ConcurrentLinkedQueue<ServiceResultListener>();
		
		requestCounter = new AtomicInteger();
		pendingIntents = new SparseArray<Intent>();
			
		this.applicationRef = new WeakReference<Application>(application);
		pendingResults = new ConcurrentLinkedQueue<PendingResult>();
		
		
		if ((applicationRef != null) && (applicationRef.get() != null)) {
			statusReceiverExtra = applicationRef.get().getPackageName() + ".STATUS_RECEIVER";
		}
		
	}
	
	private void dispatchPendingResults() {
		if (pendingResults == null) { 
			return;				 
		}
		
		if (listeners == null || listeners.isEmpty()) {
			return;
		}
		
		// Each queued result goes to every current listener in arrival order and leaves the queue
		// as it is delivered.
		while (!pendingResults.isEmpty()) {
		
			PendingResult pendingResult = pendingResults.poll();
			if (pendingResult != null) {
			
				for (ServiceResultListener listener : listeners) {
					if(listener != null) { 
						listener.onServiceResult(pendingResult.requestId, pendingResult.resultIntent, pendingResult.resultCode, pendingResult.resultData);
					}
				}
			}
		}
		

	}
	
	public void addListener(ServiceResultListener listener) {
		if (listeners == null) { 
			return;
		}
		
		// Adding the same listener again is ignored, so it receives each result once.
		if (!listeners.isEmpty() && listeners.contains(listener)) {
			return;
		}
		
		listeners.add(listener);
	}
	
	protected int nextRequestId() {
        // Ids start at 0 and rise by one per call; getAndIncrement keeps them unique across
        // threads.
        return requestCounter.getAndIncrement();
    }
	
	protected Intent createServiceIntent(Class<?> serviceClass, String action, final int requestId) {
		
		if (applicationRef == null || applicationRef.get() == null) {
			return null;
		}
		
		final Intent serviceIntent = new Intent(applicationRef.get(), serviceClass);
		serviceIntent.setAction(action);
		
        
        // The no-argument Handler binds to the calling thread's Looper, so results arrive on that
        // thread, which must have a Looper.
        serviceIntent.putExtra(statusReceiverExtra, new ResultReceiver(new Handler()) {
        	
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
            	final Intent intent = pendingIntents.get(requestId);
            	// Results for ids never started or already answered are dropped, so a second send
            	// for the same id has no effect.
            	if (isPending(requestId)) {
            		
            		pendingIntents.remove(requestId);
            		
            		// keep the result until a listener is registered
            		if (listeners.isEmpty()) {
            			PendingResult pendingResult = new PendingResult();
            			pendingResult.requestId = requestId;
            			pendingResult.resultIntent = intent;
            			pendingResult.resultCode = resultCode;
            			pendingResult.resultData = resultData;
            			
            			pendingResults.add(pendingResult);
            		}
            		
            		
            		for (ServiceResultListener listener : listeners) {
            			if(listener != null) { 
            				Log2.info("GameCoreActivity", "onServiceCallback IServiceCallbackListener resultCode: " + resultCode);
            				listener.onServiceResult(requestId, intent, resultCode, resultData);
            			}
					}	            		
            			
            		
            	}
            }
        });
        
		return serviceIntent;
	}
	
	public boolean isPending(int requestId) {
        return pendingIntents.get(requestId) != null;
    }
	
	public void flushResults() {
		dispatchPendingResults();
	}
	
	public void removeListener(ServiceResultListener listener) {
		if (listeners == null) { 
			return;
		}
		
		if (listeners.isEmpty()) {
			return;
		}
		
		listeners.remove(listener);
	}
	
	protected int startTrackedService(int requestId, Intent intent) {
		// Recording the intent before startService means a result that arrives quickly still finds
		// its id pending.
		pendingIntents.append(requestId, intent); 
		
		if ((applicationRef != null) && (applicationRef.get() != null)) {
			applicationRef.get().startService(intent);
		}
		
		return requestId;
	}
	
	private static class PendingResult {
		public int requestId;
		public Intent resultIntent;
		public int resultCode;
		public Bundle resultData;
	}

}
