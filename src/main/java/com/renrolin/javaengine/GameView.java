/*
 * Connects an Android GL surface to a native game engine. The view sets up the GL context and
 * renderer, turns soft-keyboard and IME input into native key calls, and forwards activity
 * lifecycle changes and EventManager events (downloads, packing, server and HTTP replies, dialogs)
 * to native methods, mostly through queueEvent so native code runs on the GL thread. Static
 * helpers report device, storage, time and display facts and start background tasks whose static
 * handles are shared by every instance. A GameRenderer must be set before lifecycle events are
 * forwarded, and onActivityDestroyed undoes the listener registrations made in the constructor.
 */
package com.renrolin.javaengine;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.Toast;

import network.NetworkUtils;
import app.storage.StorageUtils;
import com.elravo.tribez3gp.Log2;
import obb.ObbHelper;
import udid.UdidProvider;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Receives named events as a GameEventListener and activity changes as ActivityLifecycleCallbacks;
 * lifecycle changes are acted on only for the constructing activity and only while a GameRenderer
 * is set.
 */
public class GameView extends GLSurfaceView implements GameEventListener, Application.ActivityLifecycleCallbacks {
    /**
     * Factory for the InputConnection handed to the IME; the default builds a
     * DialogInputConnection, and setInputConnectionCreator can replace it.
     */
    public interface InputConnectionCreator {
        public InputConnection createInputConnection(View v, boolean useSurroundingText, EditorInfo outAttrs);
    }
    private static final String TAG = "GameView";
    /**
     * Game key codes passed to KeyDown and KeyUp; IK_Unknown marks a plain character, which goes
     * through KeyChar instead.
     */
    public static final int IK_Unknown = 0;
    public static final int IK_Escape = 27;
    public static final int IK_Backspace = 8;
    public static final int IK_Return = 13;
    public static final int IK_IosHideKeyboard = 4097;

    public GameRenderer mGame;
    /**
     * Static handles shared by all instances: the open browser dialog and the single tracked
     * download and packing tasks; the constructor resets all three to null.
     */
    private static BrowserDialog mBrowserDialog;
    public static FileDownloadTask downloadFileTask;
    public static AssetsPackTask packResourcesTask;

    private Activity mActivity;
    /**
     * Filled only by fetchDeviceIdentity's permission callback; empty until that callback
     * succeeds.
     */
    private static String deviceIMEI = new String();
    private static String deviceIMSI = new String();
    public static final int SYSTEM_KEY_HOME = 1073741906;

    private InputConnectionCreator inputConnectionCreator = new InputConnectionCreator() {
        @Override
        public InputConnection createInputConnection(View v, boolean useSurroundingText, EditorInfo outAttrs) {
            return new DialogInputConnection(v, useSurroundingText);
        }
    };
    /**
     * Static flag that gates key input: while it is false, onCheckIsTextEditor reports no editor,
     * and sendKeyEventToGame and onKeyPreIme forward nothing.
     */
    public static boolean IsKeyboardShown;
    private EditText mEditText;
    /**
     * The text-entry dialog now on screen; EditDialogRunnable sets it on the UI thread and
     * EditDialogCallback clears it once the dialog closes.
     */
    InputDialog mDialogEditText = null;

    public EditText GetEditText() {
        return mEditText;
    }

    public void SetInputText(EditText inEditText) {
        mEditText = inEditText;
    }

    public GameView(Activity activity) {
        this(activity, 0);
    }

    /**
     * depthSize is passed to EglConfigChooser as its depthSize argument; the one-argument
     * constructor passes 0.
     */
    public GameView(Activity activity, int depthSize) {
        super(activity);
        // Focusable in touch mode, so the view can take key and IME input without a hardware
        // keyboard.
        setFocusableInTouchMode(true);
        setFocusable(true);
        requestFocus();

        mActivity = activity;
        // These fields are static, so building a second view drops the first view's browser dialog
        // and task handles.
        mBrowserDialog = null;
        IsKeyboardShown = false;
        downloadFileTask = null;
        packResourcesTask = null;
        boolean OpenGL20Supported = false;
        // detectOpenGLES20 catches its own errors and returns false, so a failed check selects
        // client version 1.
        try {
            OpenGL20Supported = detectOpenGLES20(mActivity);
            if (OpenGL20Supported) {
                setEGLContextClientVersion(2);
            } else {
                setEGLContextClientVersion(1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The factory asks EGL for a context with client version 2 in its attribute list, and
        // checks and logs EGL errors before and after creation.
        setEGLContextFactory(new GLSurfaceView.EGLContextFactory() {
            private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

            public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
                Log2.warn(TAG, "creating OpenGL ES 2.0 context");
                checkEglError("Before eglCreateContext", egl);
                // Key/value pairs ended by EGL_NONE: EGL_CONTEXT_CLIENT_VERSION set to 2.
                int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
                EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
                checkEglError("After eglCreateContext", egl);
                return context;
            }

            public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
                egl.eglDestroyContext(display, context);
            }
        });

        // The surface is 32-bit RGBA; the chooser gets 8 for each of its first four sizes, then
        // depthSize and 0.
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setEGLConfigChooser(new EglConfigChooser(8, 8, 8, 8, depthSize, 0));
        // Registers fourteen event names. onActivityDestroyed removes exactly this set, so a name
        // added here must also be removed there.
        EventManager.getInstance().addListener(this, "StartDownloadFile");
        EventManager.getInstance().addListener(this, "FinishedDownloadFile");
        EventManager.getInstance().addListener(this, "FailedDownloadFile");
        EventManager.getInstance().addListener(this, "CancelledDownloadFile");
        EventManager.getInstance().addListener(this, "SizeDefinedDownloadFile");
        EventManager.getInstance().addListener(this, "ReceivedBytesDownloadFile");
        EventManager.getInstance().addListener(this, "RequestTaskSuccess");
        EventManager.getInstance().addListener(this, "RequestTaskFail");
        EventManager.getInstance().addListener(this, "EVENT_HTTP_RESPONSE");
        EventManager.getInstance().addListener(this, "EVENT_HTTP_FAILED");
        EventManager.getInstance().addListener(this, "ShowDialog");
        EventManager.getInstance().addListener(this, "StartPackingFile");
        EventManager.getInstance().addListener(this, "FinishedPackingFile");
        EventManager.getInstance().addListener(this, "FailedPackingFile");
    }

    /**
     * reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means OpenGL ES 2.0
     * and any newer version also passes; any exception gives false.
     */
    public static boolean detectOpenGLES20(Activity activity) {
        boolean result = false;
        try {
            ActivityManager am =
                    (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo info = am.getDeviceConfigurationInfo();
            result = (info.reqGlEsVersion >= 0x20000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Reads eglGetError until it reports EGL_SUCCESS and logs each code in hex after the prompt;
     * reading the error resets it, so the loop ends.
     */
    private static void checkEglError(String prompt, EGL10 egl) {
        int error;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log2.fatal("GameView", String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }

    public static void setDeveloperMode(boolean isDeveloper) {
    }

    /**
     * Queues the key for the GL thread instead of running it at once.
     */
    public void sendKeyEventToGame(int keyCode, int unicodeChar) {
        sendKeyEventToGame(keyCode, unicodeChar, false);
    }

    /**
     * Input is dropped unless the game is Running and IsKeyboardShown is set. Enter and the IME
     * done or go action values become an IK_Return press and release. KEYCODE_DEL becomes an
     * IK_Backspace press and release. Both clear the character. Any other code sends unicodeChar
     * through KeyChar. With immediately true the native call runs on the caller's thread instead
     * of being queued.
     */
    public void sendKeyEventToGame(int keyCode, int unicodeChar, boolean immediately) {
        if (GameApplication.getInstance().getGameState() != GameApplication.GLGameState.Running) {
            return;
        }
        if (!IsKeyboardShown) {
            Log2.fatal(TAG, "InputConnectionText keyboard not visible");
            return;
        }
        boolean isSpecialKey = true;
        int gameKey = IK_Unknown;
        int character = unicodeChar;
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == EditorInfo.IME_ACTION_DONE || keyCode == EditorInfo.IME_ACTION_GO) {
            gameKey = IK_Return;
            character = 0;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            gameKey = IK_Backspace;
            character = 0;
        } else {
            isSpecialKey = false;
        }
        // Copied into finals so the anonymous Runnable can capture them.
        final boolean sendKey = isSpecialKey;
        final int key = gameKey;
        final int ch = character;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (sendKey) {
                    KeyDown(key);
                    KeyUp(key);
                } else {
                    KeyChar(ch);
                }
            }
        };
        if (immediately) {
            runnable.run();
        } else {
            queueEvent(runnable);
        }
    }

    /**
     * A null creator is ignored, so onCreateInputConnection always has a creator to call.
     */
    public void setInputConnectionCreator(InputConnectionCreator inputConnectionCreator) {
        if (inputConnectionCreator != null) {
            this.inputConnectionCreator = inputConnectionCreator;
        }
    }

    /**
     * The IME treats this view as a text editor only while the keyboard flag is set.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return IsKeyboardShown;
    }

    /**
     * inputType 0 is TYPE_NULL, a plain key stream. NO_EXTRACT_UI stops a landscape IME from
     * covering the game with a fullscreen editor, and the action key is Done.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.hintText = "";
        outAttrs.initialSelStart = -1;
        outAttrs.initialSelEnd = -1;
        outAttrs.inputType = 0;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE;
        return inputConnectionCreator.createInputConnection(this, true, outAttrs);
    }

    /**
     * Back or Home, while the keyboard is shown and the game runs, becomes IK_Escape down or up on
     * the GL thread; any action other than ACTION_DOWN counts as up. The event still goes on to
     * super, so it is not consumed here.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (IsKeyboardShown && GameApplication.getInstance().getGameState() == GameApplication.GLGameState.Running
                && (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME)) {
            final boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (isDown) {
                        KeyDown(IK_Escape);
                    } else {
                        KeyUp(IK_Escape);
                    }
                }
            });
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Turns IME edits into game input: committed text is split into characters for
     * sendKeyEventToGame, and deletions become DEL key events.
     */
    class DialogInputConnection extends BaseInputConnection {

        public DialogInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Null text is refused. Otherwise each char is queued separately, so committing "ab"
            // gives KeyChar('a') and then KeyChar('b') on the GL thread.
            if (text == null) return false;

            for (int i = 0; i < text.length(); i++) {
                sendKeyEventToGame(IK_Unknown, text.charAt(i));
            }
            return true;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A delete that only goes forward is reported as handled but does nothing. Otherwise
            // each of the beforeLength characters becomes a KEYCODE_DEL down and up through
            // sendKeyEvent, so beforeLength 3 sends six events; the first false result stops the
            // loop and is returned.
            if (afterLength > 0 && beforeLength == 0) {
                // forward delete
                return true;
            }

            int backspaceCount = beforeLength;

            while (backspaceCount-- > 0) {
                boolean res = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                if (!res) return false;
                res = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                if (!res) return false;
            }
            return true;
        }
    }

    /**
     * Only a GameRenderer reaches super.setRenderer and mGame; any other renderer is ignored and
     * leaves mGame unchanged.
     */
    @Override
    public void setRenderer(Renderer renderer) {
        if (renderer instanceof GameRenderer) {
            super.setRenderer(renderer);
            mGame = (GameRenderer) renderer;
        }
    }

    /**
     * Entry points implemented in native code. This class calls the key, lifecycle, download,
     * packing, request and dialog ones mostly from runnables passed to queueEvent, so they run on
     * the GL thread.
     */
    public static native void Test();

    // common
    public static native void Initialize(int width, int height, String downloadFilePack,
                                         boolean IsInDeveloperMode);

    public static native void Step();

    public static native void Update(float deltaTime);

    // renderer
    public static native void SetCurrentDir(String path);

    public static native void InitGraphics();

    public static native void Draw();

    public static native void Uninitialize();

    // input
    public static native void MouseDown(int button, int x, int y);

    public static native void MouseMove(int x, int y);

    public static native void MouseUp(int button, int x, int y);

    public static native void TouchBegan(int touchId, int x, int y);

    public static native void TouchMoved(int touchId, int x, int y);

    public static native void TouchEnded(int touchId, int x, int y);

    public static native boolean IsHidden();

    public static native boolean IsExiting();

    public static native int GetAppWidth();

    public static native int GetAppHeight();

    public static native int GetPlayerLevel();

    public static native String GetSupportId();

    public static native void KeyDown(int key);

    public static native void KeyUp(int key);

    public static native void KeyChar(int character);

    // services
    public static native void Activated();

    public static native void Deactivated();

    public static native void Shown();

    public static native void Hidden();

    public static native boolean FreeGoldVideoCompleted(int orderId, int sku);

    public static native boolean FreeGoldOfferWallCompleted(int orderId, int sku);

    public static native void PurchaseSuccess(String productId, String transactionId, String paymentInfo, String apiAnswer);

    public static native void PurchaseSuccessId(String productId, String orderId, String paymentInfo, String receipt, String userId);

    public static native void PurchaseFailed(String productId, String errorMsg);

    public static native void PurchaseCanceled(String productId, String response);

    public static native void PurchaseNeedConfirmRequest(String productId, String productLevel);

    public static native void PurchaseInfo(String productId, String title, String description, String royalties, String currency);

    public static native void RestoreAchieve(int achieveId, int progress);

    public static native void ReceivedBytesDownloadFile(int byte_count);

    public static native void SizeDefinedDownloadFile(int full_length);

    public static native void FinishedDownloadFile();

    public static native void FailedDownloadFile();

    public static native void StartDownloadFile();

    public static native void StartPackingPacks();

    public static native void FinishedPackingPacks();

    public static native void FailedPackingPacks();

    /**
     * From RequestTaskFail: the query id, the failure body decoded as UTF-8 (empty when absent)
     * and the server pointer.
     */
    public static native void ServerRequestFail(String constantId, String action, long ptrQuery);

    public static native void ServerRequestSuccess(String constantId, byte[] requestText, long ptrQuery, long ptrUserObject);

    /**
     * Both HTTP callbacks get the raw response bytes together with the server and user-object
     * pointers carried in the event bundle.
     */
    public static native void HttpRequestResponse(int status_code, long ptr_server, long ptr_userobject, byte[] response_data);

    public static native void HttpRequestFailed(int status_code, long ptr_server, long ptr_userobject, byte[] response_data);

    public static native void StartRestoringAchievements();

    public static native void SendEventSchemaReceived(String resp_text);

    public static native void PostICUserReward(String product_id, int reward);

    public static native void PostResponseSpecialOffer(int response);

    public static native void PostSpecialOffer(String product_id, String header_text, String product_info_text, String product_price_text, String product_picture_thumb_url);

    /**
     * Dialog result: the entered text (empty on dismissal), the dialog and listener pointers from
     * the ShowDialog bundle, and either the cancel or the confirm id.
     */
    public static native void DialogSetInputText(String sText, long ptrInputDialog, long ptrUserObject, int code);

    // FACEBOOK

    public static native void PostEventFacebookAppRequests(Object[] requests);

    public static native void PostEventFacebookConnected(boolean isConnected);


    public static native void PostEventTwitterConnected();

    public static native void PostEventTwitterDisconnected();

    public static native void PostEventFacebookDisconnected();

    public static native void PostEventFacebookUserInfo(String id, String name, String email);

    public static native void PostEventFacebookUserFriendsInfo(Object[] names, Object[] ids, int userids);

    public static native void PostEventFacebookUsersInfo(Object[] photo_urls, Object[] names, Object[] ids);

    public static native void PostEventFacebookUserInvitableFriendsInfo(Object[] names, Object[] ids, Object[] photo_urls, int userids);

    public static native void PostEventFacebookUserInvitableFriendsInvited(Object[] ids);

    // WEIBO

    public static native void PostEventWeiboConnected();

    public static native void PostEventWeiboDisconnected();

    public static native void PostEventWeiboUserInfo(String constantId, String action, String data);

    public static native void PostEventWeiboUserFriendsInfo(Object[] names, Object[] ids);


    // GOOGLE PLUS

    public static native void PostEventGooglePlusConnected();

    public static native void PostEventGooglePlusDisconnected();

    //vk
    public static native void PostEventVKConnected();

    public static native void PostEventVKDisconnected();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log2.debug(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log2.debug(TAG, "onDetachedFromWindow");
    }

    /**
     * Hands the URL to the service side as an OpenUrl event under "_url"; the view does not open
     * it itself.
     */
    public static void openUrl(String url) {
        String res;
        if (url.length() <= 0) {
            res = "";
        } else {
            res = url;
        }
        Bundle iParams = new Bundle();
        iParams.putString("_url", res);
        EventManager.getInstance().postEventToService("OpenUrl", iParams);
    }

    /**
     * The app cache directory with a trailing slash.
     */
    public static String getPlayerProfilesDir() {
        return GameApplication.getInstance().getActivity().getCacheDir().getAbsolutePath() + "/";
    }

    /**
     * Prefers the app's external files directory when storage is mounted. If getting it throws,
     * including for a null directory, a path built by hand under the external storage root is used
     * instead. Either path is created with mkdirs, whose result is not checked. Unmounted storage
     * falls back to getInternalDataPath. Every result ends in a slash.
     */
    public static String getExternalDataPath() {
        String path;
        if (StorageUtils.isExternalStorageMounted()) {
            try {
                path = GameApplication.getInstance().getActivity().getExternalFilesDir(null).getAbsolutePath() + "/";
                new File(path).mkdirs();
            } catch (Throwable ex) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
                        + GameApplication.getInstance().getActivity().getPackageName() + "/files/";
                new File(path).mkdirs();
            }
        } else {
            path = getInternalDataPath();
        }
        return path;
    }

    /**
     * The internal files directory with a trailing slash. If that throws, a path is built from the
     * data directory and the package name; that path is not created.
     */
    public static String getInternalDataPath() {
        try {
            return GameApplication.getInstance().getActivity().getFilesDir().getAbsolutePath() + "/";
        } catch (Throwable ex) {
            return Environment.getDataDirectory().getAbsolutePath() + "/data/"
                    + GameApplication.getInstance().getActivity().getPackageName() + "/files/";
        }
    }

    /**
     * Truncates getTotalRAM's double to a long. A first line with no digits makes parseDouble
     * throw NumberFormatException, which is caught here, so 0 is logged and returned.
     */
    public static long getMemoryInfo() {
        long totalRam = 0;
        try {
            totalRam = (long) getTotalRAM();
        } catch (NumberFormatException ex1) {
            ex1.printStackTrace();
        }
        Log2.debug("memory", "getMemoryInfo: " + totalRam);
        return totalRam;
    }

    /**
     * Reads only the first line of /proc/meminfo, keeps the last run of digits and divides it by
     * 1024. A first line of "MemTotal: 2048000 kB" gives 2000.0. An IOException gives 0.0.
     */
    private static double getTotalRAM() {
        RandomAccessFile reader = null;
        String load = null;
        double totRam = 0;
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            load = reader.readLine();

            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();

            totRam = Double.parseDouble(value);

        } catch (IOException ex) {
            ex.printStackTrace();
            return 0.0;
        }
        return totRam / 1024.0;
    }

    /**
     * Adds every file under path as a path relative to the start, prefixed with pathFileName, and
     * recurses into directories without adding them. Starting with prefix "", a file a.txt and a
     * file d/b.txt add "a.txt" and "d/b.txt". A missing or unreadable directory adds nothing, and
     * the order follows File.list.
     */
    private static void fillListFromDirectory(List<String> result, String path, String pathFileName) {
        if (!path.endsWith("/")) {
            path += "/";
        }

        File externalPath = new File(path);
        String[] ent = externalPath.list();
        if (ent == null) {
            return;
        }

        for (int i = 0; i < ent.length; i++) {
            File file = new File(path + ent[i]);
            if (file.isDirectory() && file.exists()) {
                String absolutePath = file.getAbsolutePath();
                if (!absolutePath.endsWith("/")) {
                    absolutePath += "/";
                }

                String name2 = pathFileName + ent[i];
                if (!name2.endsWith("/")) {
                    name2 += "/";
                }

                fillListFromDirectory(result, absolutePath, name2);
            } else {
                result.add(pathFileName + ent[i]);
            }
        }
    }

    /**
     * The package versionCode names the expansion file; if it cannot be read, version 1 is used.
     */
    public static String getObbPack(boolean IsMain) {
        int packageVersion = 1;
        try {
            packageVersion = GameApplication.getInstance().getActivity().getPackageManager().getPackageInfo(GameApplication.getInstance().getActivity().getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ObbHelper.getObbFileName(GameApplication.getInstance().getActivity(), IsMain, packageVersion);
    }

    public static String getObbPath() {
        return ObbHelper.getObbFilePath(GameApplication.getInstance().getActivity(), "");
    }

    /**
     * Same version lookup as getObbPack, then turns the main pack's file name into a full path.
     */
    public static String getDefaultDistribPack() {
        int packageVersion = 1;
        try {
            packageVersion = GameApplication.getInstance().getActivity().getPackageManager().getPackageInfo(GameApplication.getInstance().getActivity().getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String packName = ObbHelper.getObbFileName(GameApplication.getInstance().getActivity(), true, packageVersion);
        return ObbHelper.getObbFilePath(GameApplication.getInstance().getActivity(), packName);
    }

    /**
     * False when the package has no launch intent; exceptions from startActivity reach the caller.
     */
    public static final boolean RunExternalApp(String packageName) {
        Activity activity = GameApplication.getInstance().getActivity();
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            return false;
        }
        activity.startActivity(launchIntent);
        return true;
    }

    /**
     * True only when getPackageInfo finds the package; NameNotFoundException or any other failure
     * gives false.
     */
    public static boolean appInstalledOrNot(String uri) {
        PackageManager pm = null;
        boolean app_installed = false;
        try {
            pm = GameApplication.getInstance().getActivity().getPackageManager();
            try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return app_installed;
    }

    public static String getDeviceMACAddress() {
        return GameApplication.getInstance().getMacAddress();
    }

    public static String getDeviceODIN() {
        return GameApplication.getInstance().getHashedMacAddress();
    }

    /**
     * An empty string when UdidProvider has no UDID.
     */
    public static String getDeviceUDID() {
        if (UdidProvider.hasUdid())
            return UdidProvider.getUdid();
        else
            return new String();
    }

    /**
     * Requests READ_PHONE_STATE and reads the device and subscriber ids, lower-cased, into the
     * static fields, but only in the success callback. A null id throws inside the try and is only
     * printed. IMEI is assigned before IMSI, so a null subscriber id still leaves the IMEI set.
     */
    private static void fetchDeviceIdentity() {
        PermissionHelper.requestPermissionsOnDefault(new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) GameApplication.getInstance().getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    if (null != telephonyManager) {
                        String telephonyDeviceId = telephonyManager.getDeviceId();
                        String telephonySubscriberId = telephonyManager.getSubscriberId();
                        deviceIMEI = telephonyDeviceId.toLowerCase();
                        deviceIMSI = telephonySubscriberId.toLowerCase();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * When the cached value is empty this starts a fetch and then returns the cached value at
     * once. Whether the fetch has finished by then depends on PermissionHelper, so callers may get
     * an empty string and must ask again.
     */
    public static String getDeviceIMEI() {
        if (android.text.TextUtils.isEmpty(deviceIMEI))
            fetchDeviceIdentity();

        return deviceIMEI;
    }

    public static String getDeviceIMSI() {
        if (android.text.TextUtils.isEmpty(deviceIMSI))
            fetchDeviceIdentity();
        return deviceIMSI;
    }

    public static String getMACAddress() {
        return GameApplication.getInstance().getMacAddressHash();
    }

    /**
     * An empty string when ANDROID_ID is null or empty or when the lookup throws.
     */
    public static String getAndroidID() {
        try {
            String android_id = Settings.Secure.getString(GameApplication.getInstance().getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (android.text.TextUtils.isEmpty(android_id))
                return new String();
            else
                return android_id;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new String();
    }

    /**
     * An empty string when no advertising info is held yet or when its id is empty.
     */
    public static String getAdvertisingId() {
        AdvertisingIdThread.AdvertisingInfo gpsAdInfo;
        gpsAdInfo = GameApplication.getInstance().getAdvertisingInfo();
        if (gpsAdInfo == null)
            return new String();

        String advertisingId = new String();
        if (android.text.TextUtils.isEmpty(gpsAdInfo.advertisingId))
            advertisingId = new String();
        else
            advertisingId = gpsAdInfo.advertisingId;
        return advertisingId;

    }

    public static CalendarSnapshot getCalendarDay() {
        return new CalendarSnapshot();
    }

    /**
     * Converts Calendar's 0-based MONTH to 1..12; any other input gives 0.
     */
    private static int getMonthIndex(int month) {
        switch (month) {
            case Calendar.JANUARY:
                return 1;
            case Calendar.FEBRUARY:
                return 2;
            case Calendar.MARCH:
                return 3;
            case Calendar.APRIL:
                return 4;
            case Calendar.MAY:
                return 5;
            case Calendar.JUNE:
                return 6;
            case Calendar.JULY:
                return 7;
            case Calendar.AUGUST:
                return 8;
            case Calendar.SEPTEMBER:
                return 9;
            case Calendar.OCTOBER:
                return 10;
            case Calendar.NOVEMBER:
                return 11;
            case Calendar.DECEMBER:
                return 12;
            default:
                return 0;
        }
    }

    /**
     * Gives 1 for Sunday through 7 for Saturday, the same numbers Calendar's DAY_OF_WEEK constants
     * already use; any other input gives 0.
     */
    private static int getDayOfWeekIndex(int day) {
        switch (day) {
            case Calendar.MONDAY:
                return 2;
            case Calendar.TUESDAY:
                return 3;
            case Calendar.WEDNESDAY:
                return 4;
            case Calendar.THURSDAY:
                return 5;
            case Calendar.FRIDAY:
                return 6;
            case Calendar.SATURDAY:
                return 7;
            case Calendar.SUNDAY:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Formats day;month;week;weekday from a calendar in the default time zone and locale. For
     * example, DAY_OF_MONTH 5, MONTH MARCH, WEEK_OF_YEAR 10 and DAY_OF_WEEK WEDNESDAY give
     * "5;3;10;4". Week numbering follows the locale.
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int monthIndex = calendar.get(Calendar.MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return String.valueOf(dayOfMonth) + ";" + String.valueOf(getMonthIndex(monthIndex)) + ";" + String.valueOf(weekNumber) + ";" + String.valueOf(getDayOfWeekIndex(dayOfWeek));
    }

    /**
     * Seconds since local midnight, from 0 to 86399; 13:05:30 gives 13*3600 + 5*60 + 30 = 47130.
     */
    public static int getCurrentDaySeconds() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
    }

    /**
     * A rectangle as wide as the visible window frame, running from the frame's height down to the
     * game height. A 1080x1200 visible frame with game height 1920 gives (0, 1200, 1080, 1920).
     * Without a game view the frame stays empty, giving (0, 0, 0, game height).
     */
    public static Rect get_keyboard_area() {
        Rect r = new Rect();
        if (GameApplication.getInstance().gameView != null) {
            GameApplication.getInstance().gameView.getWindowVisibleDisplayFrame(r);
        }
        Rect res = new Rect(0, r.height(), r.width(), GameSizeManager.getInstance().getGameSize().y);
        return res;
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }

    /**
     * True when the package name ends with the checked suffix and the checked package is
     * installed; any error gives false.
     */
    public static boolean isSamsungApps() {
        boolean res = false;
        try {
            String packageName = GameApplication.getInstance().getActivity().getPackageName();
            if (packageName.endsWith("samsung") && appInstalledOrNot("com.sec.android.app.samsungapps")) {
                res = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }

    public static boolean isFastNetworkAvailable() {
        return NetworkUtils.isFastNetworkAvailable();
    }

    /**
     * Wraps the pixel bytes as the single varargs element for BitmapSaveTask; only errors from
     * starting the task are caught here.
     */
    public static void saveImageToPhotoAlbum(byte[] rgba, int width, int height) {
        try {
            new BitmapSaveTask(width, height).execute(new byte[][]{rgba});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Showing and hiding the keyboard go out as events; neither method changes IsKeyboardShown.
     */
    public static void show_keyboard() {
        EventManager.getInstance().postEvent("ShowKeyboard");
    }

    public static void hide_keyboard() {
        EventManager.getInstance().postEvent("HideKeyboard");
    }

    /**
     * Packs the dialog texts, the two pointers and both button ids into a ShowDialog bundle for
     * the service side. ptrCallbackValue travels as _ptrDialog and ptrUserObjectValue as
     * _ptrListener, the same keys EventOccured reads for ShowDialog.
     */
    public static void show_input_dialog(String messageText, String buttonTextOK, String buttonTextCancel, long ptrCallbackValue, int iConstantOk, int iConstantCancel, long ptrUserObjectValue) {
        Bundle params = new Bundle();
        params.putString("_dialogText", messageText.length() <= 0 ? "" : messageText);
        params.putString("_btnOk", buttonTextOK.length() <= 0 ? "" : buttonTextOK);
        params.putString("_btnCancel", buttonTextCancel.length() <= 0 ? "" : buttonTextCancel);
        params.putLong("_ptrDialog", ptrCallbackValue);
        params.putInt("_btnOkId", iConstantOk);
        params.putInt("_btnCancelId", iConstantCancel);
        params.putLong("_ptrListener", ptrUserObjectValue);
        EventManager.getInstance().postEventToService("ShowDialog", params);
    }

    /**
     * Null or empty URLs are ignored. On the UI thread each value is divided by its axis scale, so
     * px 200 at scale 2.0 becomes 100. URLs starting with "http" open as DT_URL and all others as
     * DT_STATIC.
     */
    public static void openBrowserUrl(final int px, final int py, final int w, final int h, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        GameApplication.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBrowserDialog = BrowserDialog.create(url, new Rect((int) (px / GameSizeManager.getInstance().getScale().x),
                                (int) (py / GameSizeManager.getInstance().getScale().y),
                                (int) (w / GameSizeManager.getInstance().getScale().x),
                                (int) (h / GameSizeManager.getInstance().getScale().y)),
                        url.startsWith("http") ? BrowserDialog.DialogType.DT_URL : BrowserDialog.DialogType.DT_STATIC);
                mBrowserDialog.show(GameApplication.getInstance().getActivity().getFragmentManager(), "BrowserDialogFragment");
            }
        });
    }

    /**
     * Dismisses with state loss allowed, so it works after the activity has saved its state; the
     * field is cleared even if dismissal throws.
     */
    public static void hideBrowserUrl() {
        GameApplication.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mBrowserDialog != null) {
                        mBrowserDialog.dismissAllowingStateLoss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                mBrowserDialog = null;
            }
        });
    }

    public static float getDensityScale() {
        return GameApplication.getInstance().getDensity(GameApplication.getInstance().getActivity());
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static boolean isTabletDevice() {
        return GameApplication.getInstance().isTablet(GameApplication.getInstance().getActivity());
    }

    /**
     * True when the shorter screen side is under 480 pixels: 320x480 portrait gives true, but
     * 800x480 landscape gives false, since 480 is not below 480.
     */
    public static boolean isLowDensityMobile() {
        DisplayMetrics metrics = new DisplayMetrics();
        GameApplication.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        if (w < h) {
            if (w < 480) {
                return true;
            }
        } else {
            if (h < 480) {
                return true;
            }
        }
        return false;
    }

    public static String getVersionOS() {
        return OsVersion.getOsVersion();
    }

    public static String getLanguageOS() {
        return GameApplication.getInstance().getLocale();
    }

    /**
     * Opens the store page with a VIEW intent in a new task. If no app can handle it, a long toast
     * is shown; other errors are only printed.
     */
    public static void showInAmazonStore() {
        try {
            Activity activity = GameApplication.getInstance().getActivity();

            String packageName = activity.getPackageName();
            Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(activity, " unable to find Amazon.Store app", Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as the method above, with a different store page.
     */
    public static void showInSamsungStore() {
        try {
            Activity activity = GameApplication.getInstance().getActivity();

            String packageName = activity.getPackageName();
            Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(activity, " unable to find Samsung Apps app", Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the two methods above, this uses a market: URI limited by setPackage to one store app
     * and adds no NEW_TASK flag.
     */
    public static void showInYandexStore() {
        try {
            Activity activity = GameApplication.getInstance().getActivity();

            String packageName = activity.getPackageName();
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.yandex.store");
            try {
                activity.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(activity, " unable to find Yandex.Store app", Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call starts a new task; nothing here tracks or cancels it.
     */
    public static void sendDeviceQuery(String queryId, String requestText, long ptrServer, long ptrQuery) {
        (new HttpRequestTask(queryId, requestText, ptrServer, ptrQuery)).execute();
    }

    public static void sendDevicePostQuery(String queryId, String requestText, long ptrServer, long ptrQuery, String value_auth, byte[] value_v) {
        (new DevicePostQueryTask(queryId, requestText, ptrServer, ptrQuery, value_auth, value_v)).execute();
    }

    /**
     * Handed to the service manager on the UI thread; ptrServer and ptrUserObject pass through
     * unchanged.
     */
    public static void sendHttpRequest(final String url, final String method, final String[] headers, final byte[] body, final long ptrServer, final long ptrUserObject) {
        // Failures of runOnUiThread itself are printed; errors inside the posted runnable are not
        // caught here.
        try {
            GameApplication.getInstance().getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log2.fatal("GameCoreActivity", "onServiceCallback sendHttpRequest uri: " + url);
                    GameApplication.getInstance().getServiceManager().sendRequest(url, method, headers, body, ptrServer, ptrUserObject);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes "application/octet-stream" as the fifth task argument; the shorter overload below
     * sends an empty body.
     */
    public static void sendHttpPost(String action, String requestText, long ptrServer, long ptrQuery, byte[] value_v) {
        (new DevicePostQueryTask(action, requestText, ptrServer, ptrQuery, "application/octet-stream", value_v)).execute();
    }

    public static void sendHttpPost(String action, String requestText, long ptrServer, long ptrQuery) {
        sendHttpPost(action, requestText, ptrServer, ptrQuery, new byte[0]);
    }

    public static void sendHttpGet(String action, long ptrServer, long ptrQuery) {
        (new HttpGetTask(action, ptrServer, ptrQuery)).execute();
    }

    /**
     * Only one download is tracked: any task still held is cancelled with interruption and dropped
     * before the new one starts. The Finished, Failed and Cancelled download events clear the
     * field again.
     */
    public static void downloadFileSync(String fileURL, String destPath) {
        if (downloadFileTask != null) {
            try {
                if (downloadFileTask != null) {
                    downloadFileTask.cancel(true);
                }
                downloadFileTask = null;
            } catch (Exception ex) {
                downloadFileTask = null;
                ex.printStackTrace();
            }
        }

        downloadFileTask = new FileDownloadTask(fileURL, destPath);
        downloadFileTask.execute();
    }

    public static void interruptCurrentDownload() {
        Log2.info(TAG, "interruptCurrentDownload");
        // Reads the static field once into a local, so the null check and the call see the same
        // task even if the field is cleared meanwhile.
        FileDownloadTask task = downloadFileTask;
        if (task != null) {
            task.interruptDownload();
        }
    }

    /**
     * Dispatches on the event name. Download and packing task fields are cleared on the calling
     * thread, while each native callback is wrapped in a runnable for queueEvent. Events that
     * carry data are skipped when the bundle is null or empty.
     */
    @Override
    public void EventOccured(String action, final Bundle iParams) {
        try {
            if (action.equals("StartDownloadFile")) {
                this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        StartDownloadFile();
                    }
                });
            } else if (action.equals("FinishedDownloadFile")) {
                // The handle is cleared before the native callback is queued, so a following
                // downloadFileSync finds nothing to cancel.
                downloadFileTask = null;
                this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        FinishedDownloadFile();
                    }
                });
            } else if (action.equals("FailedDownloadFile")) {
                downloadFileTask = null;
                this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        FailedDownloadFile();
                    }
                });
            } else if (action.equals("CancelledDownloadFile")) {
                // A cancellation only clears the field; native code gets no callback for it.
                downloadFileTask = null;
            } else if (action.equals("SizeDefinedDownloadFile")) {
                if (iParams != null && iParams.size() > 0) {
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            // The key is read inside the runnable from the captured bundle; a
                            // missing key reads as 0.
                            SizeDefinedDownloadFile(iParams.getInt("_fileLength"));
                        }
                    });
                }
            } else if (action.equals("ReceivedBytesDownloadFile")) {
                if (iParams != null && iParams.size() > 0) {
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            ReceivedBytesDownloadFile(iParams.getInt("_receivedBytes"));
                        }
                    });
                }
            } else if (action.equals("RequestTaskSuccess")) {
                if (iParams != null && iParams.size() > 0) {
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A missing _queryId makes new String throw inside the runnable,
                                // where the error is printed and the callback is skipped.
                                ServerRequestSuccess(new String(iParams.getString("_queryId")), iParams.getByteArray("_requestText"), iParams.getLong("_ptrServer"), iParams.getLong("_ptrUserObject"));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            } else if (action.equals("RequestTaskFail")) {
                if (iParams != null && iParams.size() > 0) {
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String queryId = new String(iParams.getString("_queryId"));
                                byte[] requestText = iParams.getByteArray("_requestText");
                                long ptrServer = iParams.getLong("_ptrServer");

                                String result = new String();
                                // A null or empty body is passed on as an empty string; "UTF8" is
                                // an accepted alias of UTF-8.
                                if (requestText != null && requestText.length > 0) {
                                    result = new String(requestText, "UTF8");
                                }
                                ServerRequestFail(queryId, result, ptrServer);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            } else if (action.equals("EVENT_HTTP_RESPONSE")) {
                if (iParams != null && iParams.size() > 0) {
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int statusCode = iParams.getInt("_statusCode");
                                byte[] responseData = iParams.getByteArray("_responseData");
                                long ptrServer = iParams.getLong("_ptrServer");
                                long ptrUserObject = iParams.getLong("_ptrUserObject");
                                Log2.debug("Request", "response server Event_Http_Response: " + statusCode);
                                Log2.debug("Request", "response server Event_Http_Response length: " + (responseData != null ? responseData.length : 0));
                                // The body is decoded only for the debug log; native code gets the
                                // raw bytes, which may be null.
                                String result = new String();
                                if (responseData != null && responseData.length > 0) {
                                    result = new String(responseData, "UTF8");
                                }
                                Log2.debug("Request", "response server Event_Http_Response requestText: " + result);
                                HttpRequestResponse(statusCode, ptrServer, ptrUserObject, responseData);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            } else if (action.equals("EVENT_HTTP_FAILED")) {
                if (iParams != null && iParams.size() > 0) {
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int statusCode = iParams.getInt("_statusCode");
                                byte[] responseData = iParams.getByteArray("_responseData");
                                long ptrServer = iParams.getLong("_ptrServer");
                                long ptrUserObject = iParams.getLong("_ptrUserObject");
                                HttpRequestFailed(statusCode, ptrServer, ptrUserObject, responseData);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            } else if (action.equals("ShowDialog")) {
                if (null != iParams && iParams.size() > 0) {
                    // getString returns null for a missing key, and that null goes straight into
                    // the dialog.
                    String okText = iParams.getString("_btnOk");
                    String cancelText = iParams.getString("_btnCancel");
                    String textOfMessage = iParams.getString("_dialogText");
                    long ptrDialog = iParams.getLong("_ptrDialog");
                    long ptrListener = iParams.getLong("_ptrListener");
                    int iDialConstsOk = iParams.getInt("_btnOkId");
                    int iDialConstsCancel = iParams.getInt("_btnCancelId");
                    // The dialog is built on the UI thread, with arguments in the constructor's
                    // cancel-before-confirm order; without an activity the request is dropped.
                    if (GameApplication.getInstance().getActivity() != null) {
                        GameApplication.getInstance().getActivity().runOnUiThread(new EditDialogRunnable(this, textOfMessage, cancelText, okText, ptrDialog, ptrListener, iDialConstsCancel, iDialConstsOk));
                    }
                }
            }
            // A separate if chain for packing events; no name matches both chains, so at most one
            // branch runs.
            if (action.equals("StartPackingFile")) {
                this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        StartPackingPacks();
                    }
                });
            } else if (action.equals("FinishedPackingFile")) {
                packResourcesTask = null;
                this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        FinishedPackingPacks();
                    }
                });
            } else if (action.equals("FailedPackingFile")) {
                packResourcesTask = null;
                this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        FailedPackingPacks();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lifecycle callbacks apply only to the activity passed to the constructor and only while a
     * GameRenderer is set; onActivityDestroyed clears mGame, which turns off all later callbacks.
     */
    public boolean canHandleActivityEvents(Activity activity) {
        return mActivity == activity && mGame != null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stopped maps to Hidden, resumed to Activated and paused to Deactivated, each queued for
        // the GL thread.
        if (canHandleActivityEvents(activity)) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    Log2.debug(TAG, "Hidden");
                    Hidden();
                }
            });
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (canHandleActivityEvents(activity)) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    Log2.debug(TAG, "Activated");
                    Activated();
                }
            });
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (canHandleActivityEvents(activity)) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    Log2.debug(TAG, "Deactivated");
                    Deactivated();
                }
            });
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cancels both tracked tasks, drops the renderer and browser dialog references, and
        // removes the fourteen listeners added in the constructor, so this view stops receiving
        // events.
        if (canHandleActivityEvents(activity)) {
            try {
                if (downloadFileTask != null) {
                    downloadFileTask.cancel(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            downloadFileTask = null;
            try {
                if (packResourcesTask != null) {
                    packResourcesTask.cancel(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            packResourcesTask = null;
            mGame = null;
            mBrowserDialog = null;

            EventManager.getInstance().removeListener(this, "StartDownloadFile");
            EventManager.getInstance().removeListener(this, "FinishedDownloadFile");
            EventManager.getInstance().removeListener(this, "FailedDownloadFile");
            EventManager.getInstance().removeListener(this, "CancelledDownloadFile");
            EventManager.getInstance().removeListener(this, "SizeDefinedDownloadFile");
            EventManager.getInstance().removeListener(this, "ReceivedBytesDownloadFile");
            EventManager.getInstance().removeListener(this, "RequestTaskSuccess");
            EventManager.getInstance().removeListener(this, "RequestTaskFail");
            EventManager.getInstance().removeListener(this, "EVENT_HTTP_RESPONSE");
            EventManager.getInstance().removeListener(this, "EVENT_HTTP_FAILED");
            EventManager.getInstance().removeListener(this, "ShowDialog");
            EventManager.getInstance().removeListener(this, "StartPackingFile");
            EventManager.getInstance().removeListener(this, "FinishedPackingFile");
            EventManager.getInstance().removeListener(this, "FailedPackingFile");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * Same single-task rule as downloadFileSync: a packing task still held is cancelled before a
     * new AssetsPackTask starts. The task takes the asset list first and the output path second.
     */
    public static void zipResources(String writeFilePath, String assetsPathList) {
        if (packResourcesTask != null) {
            try {
                if (packResourcesTask != null) {
                    packResourcesTask.cancel(true);
                }
                packResourcesTask = null;
            } catch (Exception ex) {
                packResourcesTask = null;
                ex.printStackTrace();
            }
        }

        packResourcesTask = new AssetsPackTask(assetsPathList, writeFilePath);
        packResourcesTask.execute();
    }
}
