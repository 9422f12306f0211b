/*
 * Application entry point that loads the native libraries, registers the feature modules, then
 * notifies module listeners of creation, memory trimming and the advertising ID. It also keeps a
 * queue of tasks to run on the activity's UI thread. postToActivity adds to that queue, and tasks
 * drain whenever an activity is set, which TheTribezActivity does on resume and undoes on pause.
 * Game start is posted through that queue, so it runs once the first activity resumes.
 */
package com.elravo.tribez3gp;

import ads.wrapper.GIAdsWrapper;
import ads.wrapper.StatisticsBridge;
import app.helpshift.HelpshiftImpl;
import app.keys.BillingLibraryService;
import app.notify2.AndroidLocalNotifications;
import app.permissions.PermissionRequester;
import app.platform.ClipboardManagerImpl;
import app.platform.CrashReporter;
import app.platform.ScreenSafeAreaWatcher;
import app.platform.UserIdCache;
import app.setup.AppSetup;
import app.startup.MultiDexBaseApplication;
import app.tracking.AppsFlyerSetup;
import app.tracking.AppsFlyerTracker;
import com.renrolin.javaengine.AdvertisingIdThread;
import com.renrolin.javaengine.GameApplication;
import com.elravo.tribez3gp.fb.Facebook;
import com.elravo.tribez3gp.fb.FacebookSessionWrapper;
import com.elravo.tribez3gp.fb.FacebookStatsSender;
import com.elravo.tribez3gp.music.StaticMusicPlayer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import download.TribezDownloadManager;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public class TheTribezApplication extends MultiDexBaseApplication {

	// Static

	static {
		// Loaded when the class initialises, before onCreate can reach nativeOnCreate.
		System.loadLibrary("openal");
		System.loadLibrary("Tribez3Lib");
	}

	private static final String TAG = TheTribezApplication.class.getSimpleName();

	/**
	 * HashSet iteration order is unspecified, so listeners are not called in registration order,
	 * unlike the activity's set.
	 */
	private static final Set<TheTribezApplicationListener> moduleListeners = new HashSet<>();
	private static TheTribezApplication instance = null;

	private static final PermissionRequester permissionRequester = new PermissionRequester();

	public static void addModuleListener(TheTribezApplicationListener listener) {
		if (listener != null) {
			moduleListeners.add(listener);
		}
	}

	public static TheTribezApplication getInstance() {
		return instance;
	}

	/**
	 * Modules such as NativeApplication and DeepLinkHandler add their listeners here; those create
	 * callbacks fire later in onCreate, after super.onCreate.
	 */
	private void initModules() {
		
		FabricWrapper.initializeModule(this);

		Env.initializeModule();
		AppStorage.register();
		UserIdCache.register();
		ScreenTextInput.register();
		NativeApplication.register();
		ScreenParametersWatcher.initializeModule();
		AppsFlyerTracker.register();
		FacebookStatsSender.initializeModule();
		Facebook.initializeModule();
		FacebookSessionWrapper.initializeModule();
		AndroidLocalNotifications.registerActivityListener();
		StaticMusicPlayer.initializeModule();
		BuildDataProvider.initializeModule();
		TribezDownloadManager.init();
		AppStoreManager.initializeModule();
		AssetManagerProvider.initializeModule();
		SystemStatsProvider.initializeModule();

		DeviceDataProvider.initializeModule();

		AppsFlyerSetup.register();

		GIAdsWrapper.registerCallbacks();

		BillingLibraryService.registerListeners();
		
		HelpshiftImpl.register();

		com.elravo.tribez3gp.ReviewRequester.register();

		DeepLinkHandler.register();
		ClipboardManagerImpl.register();
		CrashReporter.register();
		ScreenSafeAreaWatcher.register();

		FramerateMonitor.register();

		StatisticsBridge.register();

		ActivityBootstrap.initialize();
	}

	// Private

	private TheTribezActivity activity = null;
	private final Queue<Runnable> pendingRunnables = new LinkedList<>();
	private synchronized void flushPendingRunnables() {
		while (true) {
			// Tasks are taken in FIFO order only while an activity is set; with none, the loop
			// ends and they stay queued.
			Runnable runnable = activity != null ? pendingRunnables.poll() : null;

			if (runnable == null) {
				break;
			}
			
			if (activity != null) {
				activity.runOnUiThread(runnable);
			}
			else {
				break;
			}
		}
	}

	/**
	 * Synchronized with the flush, so a task added during a drain waits for the lock and then runs
	 * after earlier ones.
	 */
	public synchronized void postToActivity(Runnable runnable) {
		pendingRunnables.add(runnable);

		if (activity != null) {
			flushPendingRunnables();
		}
	}
	
	// Public

	public TheTribezActivity getActivity() {
		return activity;
	}

	/**
	 * Passing null, as onPause does, leaves queued tasks waiting; a non-null activity runs them
	 * all.
	 */
	public void setActivity(TheTribezActivity activity) {
		this.activity = activity;

		flushPendingRunnables();
	}
	
	@Override
	public void onCreate() {
		// Set first so modules initialised below can call getInstance.
		instance = this;

		nativeOnCreate();
		AppSetup.init(this);
		initModules();
	
		super.onCreate();
		
		Log2.info(TAG, "BuildConfig.DEBUG: false");
		
		int i = 0;

		for (TheTribezApplicationListener listener : moduleListeners) {
			if (listener != null) {
				FirebaseCrashlytics.getInstance().log("module started: " + i);
			}
			
			listener.onTheTribezApplicationCreate(this);
			
			FirebaseCrashlytics.getInstance().log("module finished: " + i);
			i++;
		}
		
		// Queued instead of called directly, since no activity exists yet during application
		// creation; it runs once onResume sets one.
		postToActivity(new Runnable() {
			@Override
			public void run() {
				getActivity().onGameStarted();
			}
		});
		
		// When the advertising info is ready, each module listener receives its ID.
		GameApplication.getInstance().setCallback(new AdvertisingIdThread.AdvertisingIdListener() {
			@Override
			public void onAdInfoReady() {

				for (TheTribezApplicationListener listener : moduleListeners) {
					listener.onTheTribezAdvertisingIdReceived(TheTribezApplication.this, GameApplication.getInstance().getAdvertisingInfo().advertisingId);
				}
			}
		});
	}

	@Override
	public void onTrimMemory(final int i) {
		super.onTrimMemory(i);

		for (TheTribezApplicationListener listener : moduleListeners) {
			listener.onTheTribezApplicationTrimMemory(this, i);
		}
	}

	// JNI

	private native void nativeOnCreate();

}
