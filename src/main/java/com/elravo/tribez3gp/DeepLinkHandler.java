/*
 * Feeds deep-link URIs from launch and new intents into one native deep-linking object. The
 * application-create listener builds that object when the process starts. The activity listeners
 * read the URI from the intent data and pass it to updateInstancesUri. That method queues a SetUrl
 * call through NativeApplication, so it runs on the game view's thread or waits in that class's
 * pending queue until the view is visible and an activity is attached.
 */
package com.elravo.tribez3gp;

import android.content.Intent;
import android.os.Bundle;

import com.elravo.tribez3gp.swig.AndroidDeepLinking;

public class DeepLinkHandler extends AndroidDeepLinking {

    private static DeepLinkHandler instance;
    private static String previousDeeplink;

    /**
     * Drops Java-side ownership of any earlier proxy before the static reference is overwritten,
     * so only the newest object receives URLs.
     */
    private static DeepLinkHandler createInstance() {
        if (instance != null) {
            instance.swigReleaseOwnership();
        }

        return instance = new DeepLinkHandler();
    }

    public static void register() {
        TheTribezActivity.addLifecycleListener(activityListener);
        TheTribezApplication.addModuleListener(applicationListener);
    }

    public static void handleDeeplink(String uri) {
        updateInstancesUri(uri);
    }


    private static void updateInstancesUri(String uri) {
        Log2.info("DeeplinkingImpl", "updateInstancesUri deeplink " + uri);
        NativeApplication.queueRunnable(new Runnable() {
            @Override
            public void run() {
                // Checked when the queued task runs, not when it is queued, since the instance is
                // created only in the application-create callback.
                if (instance != null) {
                    instance.SetUrl(uri);
                }
            }
        });
    }

    private static final TheTribezActivityListener activityListener = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
            Log2.info("DeeplinkingImpl", "onTheTribezActivityCreate deeplink");
            if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                handleDeeplink(activity.getIntent().getData().toString());
            }
        }

        @Override
        public void onTheTribezActivityNewIntent(TheTribezActivity activity, Intent intent) {
            Log2.info("DeeplinkingImpl", "onTheTribezActivityNewIntent");
            if (intent.getData() != null) {
                updateInstancesUri(intent.getData().toString());
            }
        }
    };
    private static final TheTribezApplicationListener applicationListener = new TheTribezApplicationListener() {
        @Override
        public void onTheTribezApplicationCreate(TheTribezApplication application) {
            Log2.info("DeeplinkingImpl", "previous deeplink " + previousDeeplink);

            createInstance();
            previousDeeplink = null;
        }
    };
}
