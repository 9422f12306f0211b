/*
 * Replaces GameView's native methods under Robolectric, so the Java side runs without the engine's
 * library. Each recorded method passes its name and arguments to ShadowSWIG_gameJNI.record, which
 * the tests read back through calls. Byte arrays are decoded with text first, so the answers can
 * be compared as strings. GetAppWidth and GetAppHeight instead return static fields that a test
 * sets before the game asks for its size.
 */
package nativeengine;

import static nativeengine.ShadowSWIG_gameJNI.record;

import com.renrolin.javaengine.GameView;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * The engine's side of the GameView natives that Java calls (robolectric.properties registers it):
 * each call is recorded in ShadowSWIG_gameJNI.calls as "name arg1 arg2 …" (byte arrays as UTF-8
 * text) and answers as the native stand-in does. The per-frame calls (Step, IsExiting,
 * GetAppWidth/Height) are not recorded.
 */
@Implements(value = GameView.class, isInAndroidSdk = false)
public class ShadowGameView extends ShadowGLSurfaceView {
    @Implementation
    protected static void Initialize(int width, int height, String downloadFilePack, boolean IsInDeveloperMode) {
        // The developer-mode flag is recorded with the size and pack argument, so a test can check
        // every value Initialize received.
        record("Initialize", width, height, downloadFilePack, IsInDeveloperMode);
    }

    @Implementation
    protected static void Uninitialize() {
        record("Uninitialize");
    }

    @Implementation
    protected static void TouchBegan(int touchId, int x, int y) {
        record("TouchBegan", touchId, x, y);
    }

    @Implementation
    protected static void TouchMoved(int touchId, int x, int y) {
        record("TouchMoved", touchId, x, y);
    }

    @Implementation
    protected static void TouchEnded(int touchId, int x, int y) {
        record("TouchEnded", touchId, x, y);
    }

    @Implementation
    protected static void KeyDown(int key) {
        record("KeyDown", key);
    }

    @Implementation
    protected static void KeyUp(int key) {
        record("KeyUp", key);
    }

    @Implementation
    protected static void KeyChar(int character) {
        record("KeyChar", character);
    }

    @Implementation
    protected static void Activated() {
        record("Activated");
    }

    @Implementation
    protected static void Deactivated() {
        record("Deactivated");
    }

    @Implementation
    protected static void Hidden() {
        record("Hidden");
    }

    @Implementation
    protected static void ReceivedBytesDownloadFile(int byte_count) {
        // The count is recorded exactly as given; FileDownloadAndPackTest parses it back from the
        // text after the name.
        record("ReceivedBytesDownloadFile", byte_count);
    }

    @Implementation
    protected static void SizeDefinedDownloadFile(int full_length) {
        record("SizeDefinedDownloadFile", full_length);
    }

    @Implementation
    protected static void FinishedDownloadFile() {
        record("FinishedDownloadFile");
    }

    @Implementation
    protected static void FailedDownloadFile() {
        record("FailedDownloadFile");
    }

    @Implementation
    protected static void StartDownloadFile() {
        record("StartDownloadFile");
    }

    @Implementation
    protected static void StartPackingPacks() {
        record("StartPackingPacks");
    }

    @Implementation
    protected static void FinishedPackingPacks() {
        record("FinishedPackingPacks");
    }

    @Implementation
    protected static void FailedPackingPacks() {
        record("FailedPackingPacks");
    }

    @Implementation
    protected static void ServerRequestFail(String constantId, String action, long ptrQuery) {
        // Only the id, the action and the query pointer are passed to a failure; no user object is
        // recorded.
        record("ServerRequestFail", constantId, action, ptrQuery);
    }

    @Implementation
    protected static void ServerRequestSuccess(String constantId, byte[] requestText, long ptrQuery, long ptrUserObject) {
        // The request text is decoded before recording, which lets tests match the echoed method,
        // type and body as plain text.
        record("ServerRequestSuccess", constantId, text(requestText), ptrQuery, ptrUserObject);
    }

    @Implementation
    protected static void HttpRequestResponse(int status_code, long ptr_server, long ptr_userobject, byte[] response_data) {
        // Response and failure calls record the status first, then both pointers, then the decoded
        // body.
        record("HttpRequestResponse", status_code, ptr_server, ptr_userobject, text(response_data));
    }

    @Implementation
    protected static void HttpRequestFailed(int status_code, long ptr_server, long ptr_userobject, byte[] response_data) {
        record("HttpRequestFailed", status_code, ptr_server, ptr_userobject, text(response_data));
    }

    @Implementation
    protected static void DialogSetInputText(String sText, long ptrInputDialog, long ptrUserObject, int code) {
        record("DialogSetInputText", sText, ptrInputDialog, ptrUserObject, code);
    }

    /**
     * Null stays null instead of throwing. Other bytes are decoded as UTF-8, and malformed
     * sequences become replacement characters.
     */
    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    // Jobs 6-10 (issue 9): the game's own size, which the engine answers; a test sets it.
    public static int appWidth;
    /**
     * Both fields start at 0 until a test sets them. Being static, a value stays in place for
     * later tests in the same class loader unless it is set again.
     */
    public static int appHeight;

    @Implementation
    protected static int GetAppWidth() {
        // Returns whatever the test last set, 1280 in BrowserAndScreenshotTest, and records
        // nothing.
        return appWidth;
    }

    @Implementation
    protected static int GetAppHeight() {
        return appHeight;
    }
}
