/*
 * Implements the native engine's application interface in Java, answering its queries for
 * directories, language, device data and exit. The creator installed at application start gives
 * the engine one cached instance. Activity destruction releases and clears that instance, so the
 * next Create builds a new one. Screen size is captured on each activity creation and reused in
 * GetDeviceDataForAuth. queueRunnable is the shared way to run work on the game view's event
 * thread: it holds tasks in a deque until the view is visible and an activity is attached, and
 * onResumed drains them.
 */
package com.elravo.tribez3gp;

import android.app.ActivityManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameRenderer;
import com.renrolin.javaengine.GameView;
import com.elravo.tribez3gp.swig.Application;
import com.elravo.tribez3gp.swig.ApplicationAndroidBase;
import com.elravo.tribez3gp.swig.ApplicationAndroidCreator;
import com.elravo.tribez3gp.swig.JsonValue;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

public class NativeApplication extends ApplicationAndroidBase {
	
	/**
	 * Engine-facing singleton; null until Create runs and again after Delete or activity
	 * destruction.
	 */
	private static ApplicationAndroidBase nativeInstance;
	
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	
	static void onResumed() {
		flushPendingRunnables();
	}
	
	/**
	 * All four must hold; TheTribezActivity clears the application's activity in onPause, so tasks
	 * queued while paused stay pending until onResume.
	 */
	private static boolean isGameViewReady() {
		return GameApplication.getInstance() != null
				&& GameApplication.getInstance().gameView != null
				&& GameApplication.getInstance().gameView.getVisibility() == View.VISIBLE
				&& TheTribezApplication.getInstance().getActivity() != null;
	}
	
	/**
	 * Null yields an empty string; otherwise a trailing slash is appended, e.g. a directory at
	 * /a/b becomes "/a/b/", so callers can append file names directly.
	 */
	private static String toDirectoryPath(File directory) {
		if (directory != null) {
			return directory.getAbsolutePath() + "/";
		}
		
		return "";
	}
	
	private String getScreenSizeName() {
		// Masking keeps only the size bits of screenLayout; any value outside the five known
		// constants is logged as an error and reported as "unknown".
		int screenSize = TheTribezApplication.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		switch (screenSize) {
			case Configuration.SCREENLAYOUT_SIZE_LARGE: return "large";
			case Configuration.SCREENLAYOUT_SIZE_SMALL: return "small";
			case Configuration.SCREENLAYOUT_SIZE_NORMAL: return "normal";
			case Configuration.SCREENLAYOUT_SIZE_XLARGE: return "xlarge";
			case Configuration.SCREENLAYOUT_SIZE_UNDEFINED: return "undefined";
			default:
				Env.error("Unknown screen size: " + screenSize);

				return "unknown";
		}
	}
	
	private static final ApplicationAndroidCreator creator = new ApplicationAndroidCreator() {

		@Override
		public Application Create() {
			if (nativeInstance == null) {
				nativeInstance = new NativeApplication();
			}
			
			return nativeInstance;
		}

		@Override
		public void Delete(Application app) {
			// The argument is not used. Delete releases the cached instance; after a restart
			// there is none left to release.
			if (nativeInstance != null) {
				nativeInstance.delete();
			}
			nativeInstance = null;
		}
	   
	};
	
	private static final TheTribezApplicationListener applicationListener = new TheTribezApplicationListener() {
		@Override
		public void onTheTribezApplicationCreate(TheTribezApplication application) {
			Log.d("CppApplication", "SetCreator");
			ApplicationAndroidCreator.SetCreator(creator);
		}

		@Override
		public void onTheTribezApplicationTrimMemory(TheTribezApplication application, int level) {}
	};

	private static final TheTribezActivityListener activityListener = new TheTribezActivityListener() {
		@Override
		public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
			final Display display = activity.getWindowManager().getDefaultDisplay();
			Point size = new Point();

			// From API 17 the real size is used, which includes areas taken by system decorations;
			// older versions fall back to getSize.
			if (Build.VERSION.SDK_INT >= 17) {
				display.getRealSize(size);
			}
			else {
				display.getSize(size);
			}

			screenWidth = size.x;
			screenHeight = size.y;
		}
		
		@Override
		public void onTheTribezActivityDestroy(TheTribezActivity activity) {
			// Releasing ownership leaves the native object to the native side, and clearing the
			// field makes the creator build a fresh instance on its next Create call.
			if (nativeInstance != null) {
				nativeInstance.swigReleaseOwnership();
				nativeInstance = null;
			}
		}
		
		@Override
		public void onTheTribezActivityResume(TheTribezActivity activity) {
			onResumed();
		}
	};

	private static Deque<Runnable> pendingRunnables = new ArrayDeque<>();
	
	public static void register() {
		TheTribezApplication.addModuleListener(applicationListener);
		TheTribezActivity.addLifecycleListener(activityListener);
	}
	
	public static void queueRenderTask(Runnable action) {
		GameRenderer.queueTask(action);
	}
	
	public static void queueRunnable(Runnable action) {
		// Pending tasks are flushed first so they reach the view ahead of this one, keeping
		// submission order: tasks A and B queued while hidden, then C once visible, are handed
		// over as A, B, C.
		flushPendingRunnables();

		if (isGameViewReady()) {
			GameApplication.getInstance().gameView.queueEvent(action);
		}
		else {
			pendingRunnables.addLast(action);
		}
	}
	
	private static void flushPendingRunnables() {
		if (isGameViewReady()) {
			// Order is kept because the deque was filled with addLast and is iterated from the
			// head; it is cleared only after every task has been handed to the view.
			for (Runnable runnable : pendingRunnables) {
				GameApplication.getInstance().gameView.queueEvent(runnable);
			}

			pendingRunnables.clear();
		}
	}
	
	@Override
	public void Exit() {
		// Posted through the application queue so it runs on the UI thread, or waits until an
		// activity is set; the task goes to the background before finishing, and
		// TheTribezActivity.onDestroy then ends the process.
		TheTribezApplication.getInstance().postToActivity(new Runnable() {
			@Override
			public void run() {
				TheTribezApplication.getInstance().getActivity().moveTaskToBack(true);
				TheTribezApplication.getInstance().getActivity().finish();
			}
		});
	}

	@Override
	public String GetApplicationDirectory() {
		return toDirectoryPath(AppStorage.getInternalDataDir());
	}

	@Override
	public String GetDefaultDistribFile() {
		return AppStorage.getDefaultDistribDir().getAbsolutePath();
	}

	@Override
	public JsonValue GetDeviceDataForAuth() {
		// Each key is filled through the SWIG index and assign calls; screen width and height are
		// the values stored at the latest activity creation, zero before one.
		JsonValue result = new JsonValue();

		result.__aref__("model").__assign__(new JsonValue(Build.MODEL));
		result.__aref__("manufacturer").__assign__(new JsonValue(Build.MANUFACTURER));
		result.__aref__("os_ver").__assign__(new JsonValue(Build.VERSION.RELEASE));
		result.__aref__("os_ver_code").__assign__(new JsonValue(Build.VERSION.SDK_INT));
		result.__aref__("screen_width").__assign__(new JsonValue(screenWidth));
		result.__aref__("screen_height").__assign__(new JsonValue(screenHeight));

		DisplayMetrics metrics = TheTribezApplication.getInstance().getResources().getDisplayMetrics();

		result.__aref__("screen_xdpi").__assign__(new JsonValue(metrics.xdpi));
		result.__aref__("screen_ydpi").__assign__(new JsonValue(metrics.ydpi));
		result.__aref__("screen_scale").__assign__(new JsonValue(metrics.density));
		result.__aref__("screen_dpi").__assign__(new JsonValue(metrics.densityDpi));
		result.__aref__("screen_size").__assign__(new JsonValue(getScreenSizeName()));

		ActivityManager.MemoryInfo info = SystemStatsProvider.getMemoryInfo();

		result.__aref__("memory_total").__assign__(new JsonValue(info.totalMem));
		result.__aref__("memory_available").__assign__(new JsonValue(info.availMem));
		result.__aref__("memory_threshold").__assign__(new JsonValue(info.threshold));

		return result;
	}

	@Override
	public String GetDownloadsDirectory() {
		return toDirectoryPath(AppStorage.getDownloadsDir());
	}

	@Override
	public String GetStorageDirectory() {
		return toDirectoryPath(AppStorage.resolveStorageDir());
	}

	@Override
	public String GetSystemLanguageCode() {
		return GameView.getLanguageOS();
	}

	@Override
	public String GetTemporaryDirectory() {
		return toDirectoryPath(AppStorage.getTempDir());
	}

	@Override
	public boolean IsExitSupported() {
		return true;
	}

}
