/*
 * Tests the engine's downloads through Android's DownloadManager under Robolectric. Each test
 * calls the download entry point on the manager the program registered. It then acts as the
 * system: it inspects the single enqueued request, writes that request's temp file, sets its
 * status and broadcasts completion. The engine's answers are read back from
 * ShadowSWIG_gameJNI.calls, filtered by resultCalls to the result setters and the completion
 * callback. The temp file and status must be in place before complete broadcasts, because the
 * assertions right after it expect the file already moved or deleted.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.elravo.tribez3gp.swig.AndroidDownloadManagerBase;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Job 8: the engine's downloads through Android's DownloadManager. The test plays the engine (the
 * download manager the program handed to it) and the system (completes the download, writes its
 * file, broadcasts the completion).
 */
public class AndroidDownloadsTest extends RunningGame {
    /**
     * The object the program passed to DownloadManager_SetCustomInstance, fetched from the
     * shadow's record; every download here goes through it as the engine's calls would.
     */
    private AndroidDownloadManagerBase manager;
    private DownloadManager system;
    private File destination;
    private String url;

    @Before
    public void prepare() {
        manager = ShadowSWIG_gameJNI.handed("DownloadManager_SetCustomInstance");
        // The application's DownloadManager; its Robolectric shadow holds the requests the program
        // enqueues, which onlyRequest reads back.
        system = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        destination = new File(RuntimeEnvironment.getApplication().getFilesDir(), "level.pak");
        // The file name is appended directly, so the property is expected to end in a slash; an
        // unset property would make the string begin with "null".
        url = System.getProperty("gs.server.url") + "level.pak";
    }

    @Test
    public void aDownloadIsEnqueuedReportedAndMovedToItsPath() throws Exception {
        // Download id 7 is chosen by the test and must come back unchanged in the progress and
        // completion callbacks.
        SWIG_gameJNI.SwigDirector_AndroidDownloadManagerBase_DownloadImpl(manager, 7, url, destination.getPath());
        ShadowDownloadManager.ShadowRequest request = shadowOf(onlyRequest());
        assertEquals(Uri.parse(url), request.getUri());
        // The request is enqueued with no system notification.
        assertEquals(DownloadManager.Request.VISIBILITY_HIDDEN, request.getNotificationVisibility());
        // The trailing space matters: awaitCall matches by prefix, so "OnProgressed 7 " cannot be
        // satisfied by an id such as 70.
        awaitCall("AndroidDownloadManagerBase_OnProgressed 7 ");

        // The request's destination is the temporary path the program chose, not the final one;
        // the test writes the downloaded bytes there as the system would.
        File temp = new File(request.getDestination().getPath());
        Files.write(temp.toPath(), "level".getBytes(StandardCharsets.UTF_8));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        complete(request.getId());
        assertEquals("level", new String(Files.readAllBytes(destination.toPath()), StandardCharsets.UTF_8));
        assertFalse(temp.exists());
        // On success, the result's file path and URL are set, no error is set, and completion
        // follows, in that order.
        assertEquals(Arrays.asList("DownloadResult_FilePath_set " + destination.getPath(), "DownloadResult_Url_set " + url,
                "AndroidDownloadManagerBase_OnDownloadComplete 7"), resultCalls());
    }

    @Test
    public void aFailedDownloadReportsTheErrorAndDropsItsTempFile() throws Exception {
        SWIG_gameJNI.SwigDirector_AndroidDownloadManagerBase_DownloadImpl(manager, 8, url, destination.getPath());
        ShadowDownloadManager.ShadowRequest request = shadowOf(onlyRequest());
        File temp = new File(request.getDestination().getPath());
        Files.write(temp.toPath(), "lev".getBytes(StandardCharsets.UTF_8));
        request.setStatus(DownloadManager.STATUS_FAILED);
        complete(request.getId());
        assertFalse(temp.exists());
        assertFalse(destination.exists());
        // A failed download reports the same path and URL, then error code 1, before completion.
        assertEquals(Arrays.asList("DownloadResult_FilePath_set " + destination.getPath(), "DownloadResult_Url_set " + url,
                "DownloadResult_Error_set 1", "AndroidDownloadManagerBase_OnDownloadComplete 8"), resultCalls());
    }

    @Test
    public void aDestinationThatExistsFailsAtOnce() throws Exception {
        Files.write(destination.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        SWIG_gameJNI.SwigDirector_AndroidDownloadManagerBase_DownloadImpl(manager, 9, url, destination.getPath());
        // No request reaches the system: an existing destination ends the download before it is
        // enqueued.
        assertEquals(0, shadowOf(system).getRequestCount());
        assertEquals(Arrays.asList("DownloadResult_FilePath_set " + destination.getPath(), "DownloadResult_Url_set " + url,
                "DownloadResult_Error_set 1", "AndroidDownloadManagerBase_OnDownloadComplete 9"), resultCalls());
        // The existing file is left as it was.
        assertEquals("old", new String(Files.readAllBytes(destination.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Asserts that exactly one request was enqueued, reads its id from the first cursor row, and
     * returns the shadow's stored request for that id; try-with-resources closes the cursor.
     */
    private DownloadManager.Request onlyRequest() {
        assertEquals(1, shadowOf(system).getRequestCount());
        try (Cursor cursor = system.query(new DownloadManager.Query())) {
            assertTrue(cursor.moveToFirst());
            return shadowOf(system).getRequest(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
        }
    }

    /**
     * Sends ACTION_DOWNLOAD_COMPLETE carrying the id as EXTRA_DOWNLOAD_ID. It then idles the main
     * looper so the broadcast is delivered and its receivers have run before the caller asserts.
     */
    private void complete(long downloadId) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Copies, in recorded order, only the result setters and the completion callback, dropping
     * progress and other calls so the expected lists stay exact.
     */
    private static List<String> resultCalls() {
        List<String> result = new ArrayList<>();
        // Other threads may record calls while the list is read, so it is iterated under its lock.
        synchronized (ShadowSWIG_gameJNI.calls) {
            for (String call : ShadowSWIG_gameJNI.calls) {
                if (call.startsWith("DownloadResult_") || call.startsWith("AndroidDownloadManagerBase_OnDownloadComplete")) {
                    result.add(call);
                }
            }
        }
        return result;
    }
}
