/*
 * Hosts the game and fans each Android lifecycle callback out to a static, ordered set of
 * listeners that other modules register at application start. Back, key and engine events stop at
 * the first listener that returns true, and they reach the base class only if none did. A create
 * with saved state runs a restart sequence: listener destroy callbacks, renderer teardown, game
 * start, then listener create callbacks. The activity also supplies the engine's dialog creator,
 * which shows alert fragments on the UI thread and tracks the user data given to them until the
 * engine releases it.
 */
package com.elravo.tribez3gp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameCoreActivity;
import com.renrolin.javaengine.GameRenderer;
import com.renrolin.javaengine.PermissionHelper;
import com.elravo.tribez3gp.swig.AlertDialogListener;
import com.elravo.tribez3gp.swig.DialogsCreator;
import com.elravo.tribez3gp.swig.SWIGTYPE_p_void;
import com.elravo.tribez3gp.swig.SWIG_game;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TheTribezActivity extends GameCoreActivity {

	/**
	 * LinkedHashSet keeps registration order for every fan-out loop and ignores a listener added
	 * twice.
	 */
	private static final Set<TheTribezActivityListener> lifecycleListeners = new LinkedHashSet<>();
	
	final class DialogCreator extends DialogsCreator {
		
		/**
		 * Set of userData passed to shown dialogs; an entry is added on show and removed on
		 * ReleaseUserData, so two dialogs sharing one userData share one entry.
		 */
		public Set<SWIGTYPE_p_void> keptUserData = new HashSet<>();

		@Override
		public void CreateAndShowDialog(final String title, final String message,
				final String yes, final AlertDialogListener res, final SWIGTYPE_p_void userData) {
			// Single-button dialogs reuse the two-button path with a null left item.
			CreateAndShowDialog(title, message, yes, null, res, userData);
		}

		@Override
		public void ReleaseUserData(SWIGTYPE_p_void userData) {
			keptUserData.remove(userData);
			Log2.info("TheTribezActivityDialogCreator", "Release user data");
		}
		
		public boolean hasUserData(SWIGTYPE_p_void userData) {
			return keptUserData.contains(userData);
		}
		
		@Override
		public void CreateAndShowDialog(final String title, final String message,
				final String mRightSoftItem, final String mLeftSoftItem,
				final AlertDialogListener res, final SWIGTYPE_p_void userData) {
			Log2.info("TheTribezActivityDialogCreator", "Keep user data");
			FirebaseCrashlytics.getInstance().log("Keep dialog user data " + title);
			// Recorded before posting to the UI thread, so the data is tracked even if building
			// the fragment later throws.
			keptUserData.add(userData);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					// Any failure while building or committing the fragment is printed and sent to
					// Crashlytics instead of propagating out of the UI task.
					try {
						Log2.info("TheTribezActivityDialogCreator", "[CreateAndShowDialog][Step 1] : Starting showing UI.");
						FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
						Log2.info("TheTribezActivityDialogCreator", "[CreateAndShowDialog][Step 2] : FragmentTransaction begining.");
						AlertDialogFragment newFragment = AlertDialogFragment.newInstance(title, message, mRightSoftItem, mLeftSoftItem, res, true, userData);
						Log2.info("TheTribezActivityDialogCreator", "[CreateAndShowDialog][Step 3] : UI Dialog created.");
						ft.add(newFragment, "dialog");
						Log2.info("TheTribezActivityDialogCreator", "[CreateAndShowDialog][Step 4] : Dialog added in transaction.");
						ft.commit();
						Log2.info("TheTribezActivityDialogCreator", "[CreateAndShowDialog][Step 5] : Commited.");
					} catch (Exception e) {
						e.printStackTrace();
						FirebaseCrashlytics.getInstance().recordException(e);
					}
				}
			});
		}
	}
	
	private DialogCreator dialogCreator = new DialogCreator();
	
	public TheTribezActivity() {
		// Set in the constructor so the inherited depth size is in place before onCreate runs.
		depthSize = 16;
	}
	
	private void restartGame(Bundle savedInstanceState) {
		FirebaseCrashlytics.getInstance().log("Restart");

		Log2.info("GameView", "Restart, lifecycle listeners = " + lifecycleListeners.size());

		// Destroy is sent with a null activity, so listeners must not dereference the argument
		// here; NativeApplication uses this call to drop its native instance.
		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityDestroy(null);
		}
		
		Log2.info("GameView", "Restart, trying to Uninitialize");
		// Ordering: teardown, then onGameStarted, then create callbacks, so listeners rebuild
		// their state only after the game has been started again.
		GameRenderer.uninitialize();
		Log2.info("GameView", "Uninitialize completed");

		FirebaseCrashlytics.getInstance().log("Destroyed");
		
		Log2.info("GameView", "onGameStart started");
		onGameStarted();
		Log2.info("GameView", "onGameStart finished");
		
		FirebaseCrashlytics.getInstance().log("onGameStart");

		Log2.info("GameView", "Create started");
		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityCreate(this, savedInstanceState);
		}

		Log2.info("GameView", "Create finished");
	}
	
	public static void addLifecycleListener(TheTribezActivityListener listener) {
		if (listener != null) {
			lifecycleListeners.add(listener);
		}
	}
	
	public DialogCreator getDialogCreator() {
		return dialogCreator;
	}

	@Override
	public void EventOccured(String name, Bundle data) {

		boolean intercepted = false;

		// The first listener returning true stops the loop; the flag then keeps the event from the
		// base handler.
		for (TheTribezActivityListener listener : lifecycleListeners) {
			intercepted = listener.onTheTribezActivityEventOccurred(this, name, data);

			if (intercepted) break;
		}

		if (!intercepted) {
			super.EventOccured(name, data);
		}
	}
	
	public ViewGroup getRootLayout() {
		return rootLayout;
	}

	@Override
	protected void showErrorDialog(String errorClass, String errorText, boolean closeApp) {
	}

	public void requestMissingPermissions(String[] permissions) {
		ArrayList<String> arrayList = new ArrayList<String>();

		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				arrayList.add(permission);
			}
		}

		if (arrayList.size() == 0) {
			// With everything already granted, the result callback is called directly with request
			// code 245 and empty arrays so listeners are still notified; e.g. for CAMERA and
			// RECORD_AUDIO with only CAMERA granted, only RECORD_AUDIO is requested.
			onRequestPermissionsResult(245, new String[0], new int[0]);
		} else {
			ActivityCompat.requestPermissions(this, arrayList.toArray(new String[arrayList.size()]), 245);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Every listener receives every result, whatever the request code.
		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityResult(this, requestCode, resultCode, intent);
		}
	}
	
	@Override
	public void onBackPressed() {
		boolean intercepted = false;

		for (TheTribezActivityListener listener : lifecycleListeners) {
			intercepted = listener.onTheTribezActivityBackPressed();

			if (intercepted) break;
		}
		
		if (!intercepted) {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityConfigurationChanged(this, newConfig);
		}
	}
	   
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Configures the shared game application with the intro video resource, icons, name and
		// flags before the base activity is created.
		GameApplication.getInstance().icons = new Drawable[0];
		Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.short_tribez_t2);
		GameApplication.getInstance().uris = new Uri[] { uri };
		GameApplication.getInstance().setLargeIconResId(R.mipmap.icon);
		GameApplication.getInstance().setSmallIconResId(
				R.drawable.small_icon);
		GameApplication.getInstance().setAppName(
				getResources().getString(R.string.app_name));
		GameApplication.getInstance().attach(this);
		GameApplication.getInstance().setStateThreadEnabled(true);
		GameApplication.getInstance().setUseDpiScaling(false);
		
		// Set ahead of super.onCreate; other devices keep the base class default.
		if (GameApplication.getInstance().isTablet(this)) {
			forcedOrientation = GameCoreActivity.EForcedOrientation.LANDSCAPE;
		}

		super.onCreate(savedInstanceState);

		// The dialog creator is given to the engine only after the base creation; from then on
		// engine dialogs go through DialogCreator.
		SWIG_game.SetDialogsCreator(dialogCreator);
		
		GameApplication.getInstance().gameView.setPreserveEGLContextOnPause(true);

		// Use savedInstanceState != null instead of app first creation to define whether we need to enter restart mode 
		if (savedInstanceState != null) {
			restartGame(savedInstanceState);
		}
		else {
			// Fresh start: listeners get only create, with no destroy calls or renderer teardown.
			for (TheTribezActivityListener listener : lifecycleListeners) {
				listener.onTheTribezActivityCreate(this, savedInstanceState);
			}
		}
    }
   
   @Override
   protected void onDestroy() {
	   super.onDestroy();
	   // Ends the whole process after the base teardown, so all static state, including the
	   // listener sets, is rebuilt on the next launch.
	   System.exit(0);
   }
   
   @Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
	   // Same first-true-wins rule as back presses; a consuming listener makes this return true
	   // without the base handler running.
	   for (TheTribezActivityListener listener : lifecycleListeners) {
		   boolean result = listener.onTheTribezActivityKeyDown(this, keyCode, keyEvent);
		   if (result) {
			   return true;
		   }
	   }

	   return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		for (TheTribezActivityListener listener : lifecycleListeners) {
			boolean result = listener.onTheTribezActivityKeyUp(this, keyCode, keyEvent);
			
			if (result) {
			   return true;
			}
		}
		
		return super.onKeyUp(keyCode, keyEvent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent makes later getIntent calls return this intent instead of the launch one.
		setIntent(intent);

		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityNewIntent(this, intent);
		}
	}
   
   @Override
	protected void onPause() {
		super.onPause();

		// Clearing the application's activity makes postToActivity buffer its tasks and
		// NativeApplication.queueRunnable hold its tasks until onResume.
		TheTribezApplication.getInstance().setActivity(null);
		
		FirebaseCrashlytics.getInstance().log("pause started");
				
		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityPause(this);
		}
		
		FirebaseCrashlytics.getInstance().log("pause finished");
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// PermissionHelper sees the result first, then every listener, including the direct call
		// made when nothing was missing.
		PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTriebzActivityRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Reattaches the engine and sets the activity back, which flushes tasks held by the
		// application queue; listeners then get resume, where NativeApplication drains its own
		// queue.
		GameApplication.getInstance().attach(this);
		TheTribezApplication.getInstance().setActivity(this);
		
		FirebaseCrashlytics.getInstance().log("resume started");
		
		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityResume(this);
		}
		
		FirebaseCrashlytics.getInstance().log("resume finished");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivitySaveInstanceState(this, outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityStart(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityStop(this);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		for (TheTribezActivityListener listener : lifecycleListeners) {
			listener.onTheTribezActivityWindowFocusChanged(this, hasFocus);
		}
	}

	@Override
	protected void onVideoFinished() {
		FirebaseCrashlytics.getInstance().log("onIntroVideoFinish");
	}

	@Override
	protected void onVideoSkipped() {
		FirebaseCrashlytics.getInstance().log("onIntroVideoSkip");
	}

	@Override
	protected void onVideoStarted() {
		FirebaseCrashlytics.getInstance().log("onIntroVideoStart");
	}

	@Override
	protected void onRenderStarted() {
		FirebaseCrashlytics.getInstance().log("onRendererSet");
	}

   
}
