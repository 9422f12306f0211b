/*
 * Runs Facebook requests one at a time in the order they were added. addNewRequest appends to a
 * FIFO queue and starts the request only when it is the sole entry; each started request gets this
 * connection as a listener, and when it finishes onFacebookAsyncRequestFinished removes it, drops
 * stale entries at the head and starts the next. A request counts as stale once finished or at
 * least REQUEST_TIMEOUT old. The builders wrap a session call in the request's action.
 */
package com.elravo.tribez3gp.fb;

import com.elravo.tribez3gp.Log2;

import com.facebook.FacebookSdk;

import java.util.LinkedList;
import java.util.Queue;

final class FacebookConnection implements FacebookAsyncRequest.Listener
{
    private final static String TAG = FacebookConnection.class.getSimpleName();

    /**
     * 30000 ms = 30 s. An older request is dropped from the queue head; one that never ran is
     * canceled, and the one running is left to finish by itself.
     */
    private static final long REQUEST_TIMEOUT = 30000;

    /**
     * Guarded by its own monitor; every method that reads or changes it runs inside synchronized
     * (requests) or is called only from there.
     */
    private final Queue<FacebookAsyncRequest> requests;
    private final FacebookSessionWrapper facebookSession;
    /**
     * Last request started; never cleared, and read only to avoid canceling the request in flight
     * when it is dropped from the head.
     */
    private FacebookAsyncRequest runningRequest;

    public FacebookConnection()
    {
        requests = new LinkedList<>();
        facebookSession = new FacebookSessionWrapper();
    }

    private void addNewRequest(FacebookAsyncRequest request)
    {
        if (request == null)
            return;

        synchronized (requests)
        {
            try
            {
                // With the SDK uninitialized the request is neither queued nor canceled, so its
                // action never runs.
                if (!FacebookSdk.isInitialized())
                    return;

                cleanRequestsTop();
                requests.add(request);
                // Size one means nothing waits ahead. Example: head A started 40 s ago, then B is
                // added; cleanup drops A, leaving only B, which starts at once.
                if (requests.size() == 1)
                    execute(request);
            }
            catch (Throwable t)
            {
                // Canceling still finishes the request, so its listeners are notified even when
                // queuing fails.
                request.cancel();
                t.printStackTrace();
            }
        }
    }

    private void cleanRequestsTop()
    {
        while (!requests.isEmpty() && !isNeeded(requests.peek()))
            removeTopRequest();
    }

    private void execute(FacebookAsyncRequest request)
    {
        cleanRequestsTop();

        runningRequest = request;
        request.addListener(this);
        request.run();
    }

    private boolean isNeeded(FacebookAsyncRequest request)
    {
        // Example: created at 0 and checked at 30000 gives 30000 >= 30000, so the request is
        // overdue.
        final boolean isOverdue = System.currentTimeMillis() - request.getCreationTime() >= REQUEST_TIMEOUT;
        if (isOverdue)
            Log2.warn(TAG, "you let a request to become overdue!");
        return !(isOverdue || request.isFinished());
    }

    private void removeTopRequest()
    {
        FacebookAsyncRequest request = requests.poll();
        if (request != null)
        {
            // Unregistering keeps a dropped request that finishes later from advancing the queue a
            // second time.
            request.removeListener(this);
            if (request != runningRequest && !request.isFinished())
                request.cancel();
        }
    }

    public String getUserId() { return facebookSession.getUserId(); }

    public boolean isConnected() { return facebookSession.isLoggedIn(); }

    public FacebookAsyncRequest login(boolean withUI)
    {
        try
        {
            if (!FacebookSdk.isInitialized())
                return null;

            if (withUI)
            {
                final FacebookAsyncRequest asyncRequest = new FacebookAsyncRequest("login with UI request");
                asyncRequest.setAction(new Runnable()
                {
                    @Override public void run()
                    {
                        facebookSession.login(asyncRequest);
                    }
                });
                addNewRequest(asyncRequest);
                return asyncRequest;
            }

            final FacebookAsyncRequest asyncRequest = new FacebookAsyncRequest("login without UI request");
            // Without UI the request fails at once and is never queued.
            asyncRequest.onFaulted();

            return asyncRequest;
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            return null;
        }

    }

    public FacebookAsyncRequest logout(boolean withUI)
    {
        final FacebookAsyncRequest asyncRequest = new FacebookAsyncRequest("logout request");
        asyncRequest.setAction(new Runnable()
        {
            @Override public void run() { facebookSession.logout(asyncRequest); }
        });
        addNewRequest(asyncRequest);
        return asyncRequest;
    }

    @Override public void onFacebookAsyncRequestFinished(FacebookAsyncRequest request)
    {
        synchronized (requests)
        {
            // Removes the finished request wherever it sits, then starts whichever request is left
            // at the head.
            requests.remove(request);

            cleanRequestsTop();

            if (!requests.isEmpty())
                execute(requests.peek());
        }
    }

    public FacebookAsyncRequest requestFriends(boolean withUI)
    {
        // The login result is ignored; with UI its request is queued first, so this one runs after
        // it finishes or is dropped.
        if (!isConnected())
            login(withUI);

        final FacebookAsyncRequest asyncRequest = new FacebookAsyncRequest("requestFriends");
        asyncRequest.setAction(new Runnable()
        {
            @Override public void run()
            {
                facebookSession.requestFriends(asyncRequest);
            }
        });
        addNewRequest(asyncRequest);
        return asyncRequest;
    }

    public FacebookAsyncRequest requestUserInfo()
    {
        if (!isConnected())
            login(false);

        final FacebookAsyncRequest asyncRequest = new FacebookAsyncRequest("user info request");
        asyncRequest.setAction(new Runnable()
        {
            @Override public void run()
            {
                facebookSession.requestUserInfo(asyncRequest);
            }
        });
        addNewRequest(asyncRequest);
        return asyncRequest;
    }
}
