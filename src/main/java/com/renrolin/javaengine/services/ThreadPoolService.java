/*
 * Runs each start command on a thread pool supplied by the subclass and stops the service once all
 * work is done and it has stayed idle for five seconds. onStartCommand counts active work and
 * cancels any pending stop. Each runnable calls processIntent, decrements the count and, at zero,
 * posts a delayed stop message. Both updates lock the stop handler, so a new command and a
 * finishing task cannot interleave.
 */
package com.renrolin.javaengine.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract public class ThreadPoolService extends Service {
    
	private ExecutorService executor;
    
    protected abstract void processIntent(Intent intent);
    protected abstract ExecutorFactory createExecutorFactory();
    
    /**
     * Number of commands accepted but not yet finished; changed only while holding the stopHandler
     * lock.
     */
    private volatile int activeCount = 0;
    /**
     * Created during field initialization on the service's main thread, so stopSelf runs on that
     * thread's Looper.
     */
    private Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopSelf();
        }
    };  
    
    protected interface ExecutorFactory {
        ExecutorService create();
    }
    
    protected static ExecutorFactory createFixedPoolFactory(final int threadCount) {
        return new ExecutorFactory() {
            @Override
            public ExecutorService create() {
                return Executors.newFixedThreadPool(threadCount);                           
            }
        };
    }
    
    @Override
    public IBinder onBind(Intent intent) { return null; }
    
    @Override 
    public void onCreate() {
        super.onCreate();
        
        executor = createExecutorFactory().create();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        executor.shutdown();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (stopHandler) {
            activeCount++;
            
            // guarantee no call to stopSelf() if we are about to do work
            stopHandler.removeMessages(0);
        }
        
        executor.execute(new IntentRunnable(intent));
        // START_NOT_STICKY: if the process is killed, the service is not recreated to redeliver
        // commands already handed out.
        return START_NOT_STICKY;
    }
    
    private class IntentRunnable implements Runnable {
        private Intent intent;
        public IntentRunnable(Intent intent) {
            this.intent = intent;
        }
        
        @Override
        public void run() {   
            processIntent(intent);
            
            synchronized (stopHandler) {
                if (--activeCount == 0) {
                    // stop the service after a short idle delay
                    stopHandler.sendEmptyMessageDelayed(0, 5000);
                }
            }
        }
    }
}
