package com.elravo.tribez3gp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import ads.settings.SettingsCache;
import ads.wrapper.GIAdsWrapper;
import app.platform.UserIdCache;

import com.elravo.tribez3gp.swig.ApplicationAndroidBase;
import com.elravo.tribez3gp.swig.ApplicationAndroidCreator;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.renrolin.javaengine.GameView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.GameLauncher;

/**
 * Jobs 5 (native application object), 11 (device and build info), 19 (support id cache), 24
 * (install referrer) and 34 (permissions), each from the start the manifest gives.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeApplicationTest {
    private Application application;
    private TheTribezActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        GameLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        GameLauncher.stopServer();
    }

    @Before
    public void launch() {
        application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(TheTribezActivity.class, launchIntent()).setup().get();
    }

    /**
     * Waits for the settings the services asked the server for, so no answer reaches the next
     * test's services.
     */
    @After
    public void stopServices() throws InterruptedException {
        for (int i = 0; i < 500 && SettingsCache.settingsRequested; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        GIAdsWrapper.getServices().onDestroy();
    }

    private Intent launchIntent() {
        return application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    }

    /**
     * Job 5: the engine creates the application object through the creator handed over at start
     * and asks it for directories, the language, the device data and exit.
     */
    @Test
    public void theNativeApplicationObjectAnswersTheEngine() {
        ApplicationAndroidCreator creator = ShadowSWIG_gameJNI.handed("ApplicationAndroidCreator_SetCreator");
        ApplicationAndroidBase app = (ApplicationAndroidBase) creator.Create();
        assertSame(app, creator.Create());

        String storage = AppStorage.resolveStorageDir().getAbsolutePath() + "/";
        assertEquals(activity.getFilesDir().getAbsolutePath() + "/", SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetApplicationDirectory(app));
        assertEquals(storage, SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetStorageDirectory(app));
        assertEquals(storage + "downloads/", SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetDownloadsDirectory(app));
        assertEquals(storage + "temp/", SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetTemporaryDirectory(app));
        assertEquals(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry(),
                SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetSystemLanguageCode(app));

        ShadowSWIG_gameJNI.calls.clear();
        SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetDeviceDataForAuth(app);
        Map<String, String> deviceData = jsonMembers();
        assertEquals(Build.MODEL, deviceData.get("model"));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        assertEquals(String.valueOf(memory.totalMem), deviceData.get("memory_total"));

        assertTrue(SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_IsExitSupported(app));
        SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_Exit(app);
        assertTrue(activity.isFinishing());
    }

    /**
     * The members of the JSON object built since the calls were cleared, as text.
     */
    private static Map<String, String> jsonMembers() {
        Map<String, String> members = new HashMap<>();
        String member = null;
        for (String call : new ArrayList<>(ShadowSWIG_gameJNI.calls)) {
            if (call.startsWith("JsonValue[] ")) {
                member = call.substring("JsonValue[] ".length());
            } else if (call.startsWith("JsonValue ") && member != null) {
                members.put(member, call.substring("JsonValue ".length()));
                member = null;
            }
        }
        return members;
    }

    /**
     * A restart gives up the application object; the engine's Delete of it then finds none.
     */
    @Test
    public void deleteAfterARestartFindsTheObjectGone() {
        ApplicationAndroidCreator creator = ShadowSWIG_gameJNI.handed("ApplicationAndroidCreator_SetCreator");
        ApplicationAndroidBase before = (ApplicationAndroidBase) creator.Create();
        Robolectric.buildActivity(TheTribezActivity.class, launchIntent()).setup(new Bundle());

        SWIG_gameJNI.SwigDirector_ApplicationAndroidCreator_Delete(creator, 0);
        assertNotSame(before, creator.Create());
    }

    /**
     * Job 11: the statics and providers the engine reads give the device's and the build's values.
     */
    @Test
    public void deviceAndBuildInfoAreTheDevicesValues() throws Exception {
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Build.MODEL, GameView.getDeviceName());
        assertEquals(Build.VERSION.RELEASE, GameView.getVersionOS());
        assertEquals(density, GameView.getDensityScale(), 0);
        assertEquals(density, ScreenParametersWatcher.getScreenScaleFactor(), 0);
        assertEquals(activity.getCacheDir().getAbsolutePath() + "/", GameView.getPlayerProfilesDir());
        assertTrue(GameView.getCurrentDate().matches("\\d+;\\d+;\\d+;\\d"));

        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        assertEquals(info.versionCode, BuildDataProvider.getVersionCode());
        assertEquals(info.versionName, BuildDataProvider.getVersionName());
        assertTrue(GameView.getDefaultDistribPack().endsWith("/main." + info.versionCode + "." + application.getPackageName() + ".obb"));
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", BuildDataProvider.getInstallerPackageName());

        assertEquals(Build.MANUFACTURER, DeviceDataProvider.getManufacturer());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        assertEquals(memory.totalMem, SystemStatsProvider.getPhysicalMemorySize());
        assertSame(application.getAssets(), AssetManagerProvider.getAssetManager());
    }

    /**
     * Job 34: the IMSI and IMEI getters ask for the phone permission while the ids are unknown; a
     * refusal leaves them empty, a grant reads them.
     */
    @Test
    public void phoneIdsAskForThePermissionAndAreReadOnceGranted() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("35ABC");
        shadowOf(telephony).setSubscriberId("31026XYZ");

        assertEquals("", GameView.getDeviceIMSI());
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, answerPermissionRequest(PackageManager.PERMISSION_DENIED));
        assertEquals("", GameView.getDeviceIMEI());
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals("31026xyz", GameView.getDeviceIMSI());
        assertEquals("35abc", GameView.getDeviceIMEI());
    }

    /**
     * Plays the system's permission screen: it answers the activity's last request with the
     * result for each permission asked for, and returns them.
     */
    private String[] answerPermissionRequest(int result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(application).grantPermissions(permissions);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return permissions;
    }

    /**
     * Job 34: the activity requests the permissions it lacks, and a request with none missing
     * answers the listeners at once.
     */
    @Test
    public void missingPermissionsAreRequestedAndTheResultReachesTheListeners() {
        final List<Integer> results = new ArrayList<>();
        TheTribezActivity.addLifecycleListener(new TheTribezActivityListener() {
            @Override
            public void onTheTriebzActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                results.add(requestCode);
            }
        });
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.requestMissingPermissions(storage);
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(245, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(application).grantPermissions(storage);
        activity.requestMissingPermissions(storage);
        assertEquals(Arrays.asList(245), results);
    }

    /**
     * Job 19: when the engine reports the user loaded, the support id is kept in preferences.
     */
    @Test
    public void aLoadedUsersSupportIdIsKept() {
        for (StatisticsListener listener : new ArrayList<>(ShadowSWIG_gameJNI.statisticsListeners)) {
            if (listener.getClass().getName().startsWith(UserIdCache.class.getName())) {
                SWIG_gameJNI.SwigDirector_StatisticsListener_UserLoaded(listener, 42);
            }
        }
        assertEquals("support-42", application.getSharedPreferences("user_id_prefs", Context.MODE_PRIVATE).getString("userId", null));
        assertEquals("support-42", UserIdCache.getInstance().getCachedUserId());
    }

    /**
     * Job 24: the store's install-referrer broadcast reaches the manifest's receiver and its
     * listeners.
     */
    @Test
    public void theInstallReferrerReachesItsListeners() {
        final List<String> referrers = new ArrayList<>();
        TheTribezInstallReferrerReceiver.addListener(new TheTribezInstallReferrerReceiver.ReferrerListener() {
            @Override
            public void onInstallReferrer(Context context, Intent intent) {
                referrers.add(intent.getStringExtra("referrer"));
            }
        });
        application.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(application.getPackageName()).putExtra("referrer", "utm_source=store"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("utm_source=store"), referrers);
    }
}
