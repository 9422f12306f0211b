/*
 * Tracks one asynchronous Facebook operation from start to a single finish notification. An action
 * set with setAction is started by run, and the session reports back through the
 * FacebookSessionRequestListener methods, which set the completed or faulted flag and, for the
 * two-argument form, the result. cancel, onFaulted and both onSucceded overloads end in finish,
 * which acts once and queues a runnable through NativeApplication that notifies each Listener,
 * clears them, and hands the result to native onFinished.
 */
package com.elravo.tribez3gp.fb;

import com.elravo.tribez3gp.NativeApplication;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@SuppressWarnings("unused")
public final class FacebookAsyncRequest implements FacebookSessionRequestListener
{
    /**
     * Milliseconds since the epoch; FacebookConnection compares it with REQUEST_TIMEOUT to drop
     * stale requests.
     */
    private final long creationTime;
    private final String debugName;
    /**
     * Copy-on-write, so listeners can be added or removed while the queued runnable iterates the
     * set.
     */
    private final Set<Listener> listeners;

    private Object result;
    private volatile Runnable runnable;

    private FacebookRequestResultType resultType;

    private volatile boolean isCanceled;
    private volatile boolean isCompleted;
    private volatile boolean isFaulted;
    private volatile boolean isFinished;

    public FacebookAsyncRequest(String debugName)
    {
        listeners = new CopyOnWriteArraySet<>();
        creationTime = System.currentTimeMillis();
        this.debugName = debugName;
        resultType = FacebookRequestResultType.NONE;
    }

    /**
     * Synchronized together with the flag check, so a second finishing call, such as a fault after
     * a cancel, returns early and listeners hear only once.
     */
    private synchronized void finish()
    {
        if (isFinished)
            return;

        isFinished = true;

        NativeApplication.queueRunnable(new Runnable()
        {
            @Override public void run()
            {
                for (Listener listener : listeners)
                    listener.onFacebookAsyncRequestFinished(FacebookAsyncRequest.this);

                listeners.clear();

                // Result and type are read when the queued runnable runs, not when finish was
                // called.
                onFinished(getResult(), getResultTypeName());
            }
        });
    }

    void addListener(Listener listener)
    {
        if (listener != null)
            listeners.add(listener);
    }

    void cancel()
    {
        isCanceled = true;

        finish();
    }

    public long getCreationTime() { return creationTime; }

    public Object getResult() { return result; }

    public String getResultTypeName() { return resultType.name(); }

    public boolean isCanceled() { return isCanceled; }

    public boolean isCompleted() { return isCompleted; }

    public boolean isFaulted() { return isFaulted; }

    public boolean isFinished() { return isFinished; }

    @Override public void onFaulted()
    {
        isFaulted = true;
        finish();
    }

    @Override public void onSucceded()
    {
        isCompleted = true;
        finish();
    }

    void removeListener(Listener listener) { listeners.remove(listener); }

    /**
     * With no action set the request is canceled, so it still finishes and a waiting queue can
     * move on.
     */
    void run()
    {
        if (isFinished)
            return;

        Runnable runnable = this.runnable;
        if (runnable != null)
            runnable.run();
        else
            cancel();
    }

    void setAction(Runnable runnable) { this.runnable = runnable; }

    @Override public void onSucceded(Object result, FacebookRequestResultType resultType)
    {
        isCompleted = true;
        this.result = result;
        this.resultType = resultType;

        finish();
    }

    public interface Listener
    {
        void onFacebookAsyncRequestFinished(FacebookAsyncRequest request);
    }

    private native void onFinished(Object resultObject, String resultTypeName);
}
