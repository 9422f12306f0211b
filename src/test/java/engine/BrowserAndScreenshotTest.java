/*
 * Tests the web overlay the engine opens over the game and the export of its screenshots, through
 * GameView's static entry points. prepare makes the engine report a 1280x720 app size while the
 * game is 640x360, so rects in engine units are halved into view pixels. The browser tests find
 * the overlay by its fragment tag after idling the main looper, then search its dialog's views for
 * the WebView. The OBB and screenshot tests poll the looper with short sleeps, because their work
 * completes asynchronously.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renrolin.javaengine.GameSizeManager;
import com.renrolin.javaengine.GameView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import nativeengine.ShadowGameView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs 9 and 10: the web overlay the engine opens over the game, and its screenshots.
 */
public class BrowserAndScreenshotTest extends RunningGame {
    @Before
    public void prepare() {
        // The surface is half the game's size: game units are twice the view's pixels.
        ShadowGameView.appWidth = 1280;
        ShadowGameView.appHeight = 720;
        // The scale is the same on both axes: 1280/640 and 720/360 both give 2.
        GameSizeManager.getInstance().updateGameSize(640, 360);
    }

    /**
     * Job 9: an http URL opens in a web view over the game, at the engine's rect in view pixels.
     */
    @Test
    public void aWebPageShowsAtTheRectAndHidesAgain() throws Exception {
        String url = System.getProperty("gs.server.url") + "news.html";
        // The arguments are left, top, right and bottom in engine units. Halved, they give left
        // 100 and top 50, width (1000-200)/2 = 400 and height (600-100)/2 = 250, the values
        // asserted below.
        GameView.openBrowserUrl(200, 100, 1000, 600, url);
        WebView webView = shownWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The margins sit on the web view's grandparent, the container placed inside the dialog,
        // not on the web view itself.
        ViewGroup.MarginLayoutParams at = (ViewGroup.MarginLayoutParams) ((View) webView.getParent().getParent()).getLayoutParams();
        assertEquals("100 50 400 250", at.leftMargin + " " + at.topMargin + " " + at.width + " " + at.height);

        GameView.hideBrowserUrl();
        // Idling lets the dismissal run, so the fragment is gone before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(game.get().getFragmentManager().findFragmentByTag("BrowserDialogFragment"));
    }

    /**
     * Any other address is a page in the expansion file (OBB).
     */
    @Test
    public void aStaticPageIsReadFromTheObb() throws Exception {
        // The OBB's folder may not exist yet in the test's file system, so it is created before
        // the zip is written.
        File obb = new File(GameView.getObbPath(), GameView.getObbPack(true));
        obb.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            // The entry is named exactly as the address given to openBrowserUrl, which is how the
            // page is found in the OBB.
            zip.putNextEntry(new ZipEntry("pages/help.html"));
            zip.write("<p>help</p>".getBytes(StandardCharsets.UTF_8));
        }
        GameView.openBrowserUrl(0, 0, 640, 360, "pages/help.html");
        WebView webView = shownWebView();
        // Polls up to 300 times, 10 ms apart (about 3 s), until the page has been loaded as data
        // with a base URL rather than by URL.
        for (int i = 0; i < 300 && shadowOf(webView).getLastLoadDataWithBaseURL() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("<p>help</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Job 10: the engine's pixels (RGBA, bottom row first) become a PNG in the pictures folder,
     * and the media scanner is told. Native graphics, as the legacy shadow has no RGB_565 pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScreenshotIsSavedAndScanned() throws Exception {
        // Two RGBA pixels, one wide and two high: opaque red first, then opaque blue. Since the
        // bottom row comes first, red lands at y=1 and blue at y=0, as asserted below.
        byte[] redUnderBlue = {(byte) 255, 0, 0, (byte) 255, 0, 0, (byte) 255, (byte) 255};
        GameView.saveImageToPhotoAlbum(redUnderBlue, 1, 2);
        Intent scan = null;
        // Polls up to about 3 s for the media scanner broadcast; its data URI carries the saved
        // file's path.
        for (int i = 0; i < 300 && scan == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                    scan = sent;
                }
            }
            Thread.sleep(10);
        }
        File picture = new File(scan.getData().getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TheTribez"),
                picture.getParentFile());
        // The name must be the prefix, an underscore, exactly fourteen digits and ".png"; the file
        // name is passed as the failure message.
        assertTrue(picture.getName(), picture.getName().matches("TheTribez_\\d{14}\\.png"));
        // outMimeType reports the decoded format, so this checks the bytes really are PNG,
        // whatever the file is named.
        BitmapFactory.Options format = new BitmapFactory.Options();
        byte[] png = Files.readAllBytes(picture.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length, format);
        assertEquals("image/png", format.outMimeType);
        assertEquals(Color.BLUE, saved.getPixel(0, 0));
        assertEquals(Color.RED, saved.getPixel(0, 1));
    }

    /**
     * Idles so the dialog fragment's transaction is committed, asserts that its dialog is showing,
     * then searches its window's views.
     */
    private WebView shownWebView() {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment overlay = (DialogFragment) game.get().getFragmentManager().findFragmentByTag("BrowserDialogFragment");
        assertTrue(overlay.getDialog().isShowing());
        return find(overlay.getDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order: returns the first WebView found, or null if the tree
     * holds none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
