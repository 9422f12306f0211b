/*
 * Implements the native support service with Helpshift. The application create builds the single
 * instance and hands it to native code. Screen calls are posted to the current activity through
 * postToActivity. The two count requests read Helpshift's unread counts and queue the answers to
 * the game thread with NativeApplication.queueRunnable.
 */
package app.helpshift;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.NativeApplication;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.swig.ApiConfig;
import com.elravo.tribez3gp.swig.HelpshiftSupportService;
import com.helpshift.campaigns.Campaigns;
import com.helpshift.support.Support;

import java.util.HashMap;
import java.util.Map;

/**
 * The support service native code asks for: the Helpshift conversation screen, the campaign inbox
 * and their unread counts. Screens open on the UI thread once an activity is resumed; counts go
 * back to native code on the game thread.
 */
public class HelpshiftImpl extends HelpshiftSupportService {
    private static final String TAG = "HelpshiftImpl";
    private static HelpshiftImpl instance;

    private static final TheTribezApplicationListener appListener = new TheTribezApplicationListener() {
        @Override
        public void onTheTribezApplicationCreate(TheTribezApplication application) {
            instance = new HelpshiftImpl();
            // Handed to native code at application create, before any activity exists; the screen
            // calls only need an activity when their posted task runs.
            SetAndroidInstance(instance);
        }
    };

    public static void register() {
        TheTribezApplication.addModuleListener(appListener);
    }

    /**
     * Read inside each posted task, so it is the activity current when the task runs.
     */
    private static Activity activity() {
        return TheTribezApplication.getInstance().getActivity();
    }

    @Override
    public void ShowSupportUI() {
        Log2.info(TAG, "ShowSupportUI");
        TheTribezApplication.getInstance().postToActivity(() -> Support.showConversation(activity()));
    }

    @Override
    public void ShowSupportUI(String faq) {
        Log2.info(TAG, "ShowSupportUI " + faq);
        TheTribezApplication.getInstance().postToActivity(() -> Support.showSingleFAQ(activity(), faq));
    }

    /**
     * The player's data goes with the conversation as custom issue fields.
     */
    @Override
    public void ShowSupportUI(ApiConfig config) {
        Log2.info(TAG, "ShowSupportUI " + config.getUserId());
        // Each field's array holds a Helpshift field type code and then the value as text; for
        // example, level 12 goes as {"n", "12"}.
        final Map<String, String[]> fields = new HashMap<>();
        fields.put("user_id", new String[] { "sl", config.getUserId() });
        fields.put("level", new String[] { "n", String.valueOf(config.getLevel()) });
        fields.put("gold", new String[] { "n", String.valueOf(config.getGold()) });
        fields.put("gems", new String[] { "n", String.valueOf(config.getGems()) });
        fields.put("paying", new String[] { "b", String.valueOf(config.getIsPaying()) });
        TheTribezApplication.getInstance().postToActivity(() -> Support.showConversation(activity(),
                new com.helpshift.support.ApiConfig.Builder().setCustomIssueFields(fields).build()));
    }

    @Override
    public void ShowInbox() {
        Log2.info(TAG, "ShowInbox");
        TheTribezApplication.getInstance().postToActivity(() -> Campaigns.showInbox(activity()));
    }

    @Override
    public void RequestUnreadInboxCount() {
        // The count is read on the calling thread before the hop, so native code gets the value
        // from the moment of the request.
        final int count = Campaigns.getCountOfUnreadMessages();
        NativeApplication.queueRunnable(() -> UnreadInboxCountReceived(count));
    }

    @Override
    public void RequestUnreadMessagesCount() {
        // Helpshift answers through the first handler on the main looper, with the count in a
        // Bundle under "value"; the second handler is passed with no override.
        Support.getNotificationCount(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                final int count = ((Bundle) message.obj).getInt("value");
                // Copied into a final local so the queued runnable hands native code the count
                // from this message.
                NativeApplication.queueRunnable(() -> UnreadMessagesCountReceived(count));
            }
        }, new Handler(Looper.getMainLooper()));
    }
}
