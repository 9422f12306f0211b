package app.platform;

import android.content.Context;

import com.renrolin.javaengine.GameApplication;
import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.swig.AndroidClipboardManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ClipboardManagerImpl extends AndroidClipboardManager {
	private static ClipboardManagerImpl instance;
    /**
     * Releases ownership of the previous SWIG proxy's native object before replacing the static
     * reference.
     */
    private static ClipboardManagerImpl newInstance()
    {
        if (instance != null) {
        	instance.swigReleaseOwnership();
        }
        return instance = new ClipboardManagerImpl();
    }
	
	private static final TheTribezApplicationListener createListener = new TheTribezApplicationListener() {
		@Override
		public void onTheTribezApplicationCreate(TheTribezApplication application) {
			newInstance();
		}
	};
	
	/**
	 * Must run before application create fires, or no instance is made.
	 */
	public static void register() {
		TheTribezApplication.addModuleListener(createListener);
	}
	
	@Override
	public void Copy(final String text) {
		// The copied text is written to the log in full.
		Log2.info("AndroidClipboardManagerImpl", "Copy to clipboard " + text);

        try {
        	// The clipboard is set on the UI thread. Any failure is printed and swallowed, so the
        	// caller gets no signal.
        	GameApplication.getInstance().getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
				    try {
				        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) GameApplication.getInstance().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
	                    android.content.ClipData textClip = android.content.ClipData.newPlainText("data", text);
				        clipboard.setPrimaryClip(textClip);
				    } catch (Exception e) {
				        e.printStackTrace();
				    }
				}
        	});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String GetData() {
		String buff = "";
        
        try {
	        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) GameApplication.getInstance().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
	        // A missing clip or a non-text item throws here. That yields "" and is reported to
	        // Crashlytics.
	        buff = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
        
        Log2.info("AndroidClipboardManagerImpl", "Clipboard " + buff);
		
		return buff;
	}
}
