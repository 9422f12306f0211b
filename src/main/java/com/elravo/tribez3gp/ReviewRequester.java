/*
 * Answers the engine's review request by opening the game's store page on the UI thread. A new
 * instance bound to the activity is created on each activity creation, and the previous proxy
 * gives up its native ownership first.
 */
package com.elravo.tribez3gp;

import android.os.Bundle;

import com.elravo.tribez3gp.swig.AndroidReviewRequester;

public class ReviewRequester extends AndroidReviewRequester {
    
	private static ReviewRequester instance;
	private TheTribezActivity activity;
	
    public ReviewRequester(TheTribezActivity activity) {
    	this.activity = activity;
	}

    private static ReviewRequester createInstance(TheTribezActivity activity) {
        if (instance != null) {
            instance.swigReleaseOwnership();
        }

        return instance = new ReviewRequester(activity);
    }

    public static void register() {
        TheTribezActivity.addLifecycleListener(creationListener);
    }

    private static TheTribezActivityListener creationListener = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
            createInstance(activity);
        }
    };
	
	@Override
	public void RequestReview() {
		// The store page is opened from the UI thread through the activity captured when this
		// instance was created.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UrlsOpener.openGooglePlay(activity);
			}
		});
	}
}
