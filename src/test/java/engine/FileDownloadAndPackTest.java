/*
 * Tests GameView's file downloads and the merge of an update zip into a base zip. A class-wide
 * server on a free local port serves a fixed 1,200,000-byte pattern, a slow 819,200-byte stream,
 * or a 404. Each test starts the work and waits with awaitCall. downloadEvents then reads the
 * recorded download callbacks in order: start, size, progress, then finished or failed. The merge
 * test builds stored zips with zip() and checks both the callbacks and the merged entries.
 */
package engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrolin.javaengine.GameView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 7: the engine's file downloads (from a server on 127.0.0.1: "/pack" answers PACK, "/slow"
 * trickles 8 KiB every 20 ms, anything else is 404) and the merge of an update zip into the base
 * zip.
 */
public class FileDownloadAndPackTest extends RunningGame {
    /**
     * Filled in startServers with i*31 truncated to a byte, so the content varies and any
     * misplaced byte fails the comparison.
     */
    private static final byte[] PACK = new byte[1200000];
    private static HttpServer files;
    private static String url;
    private File folder;

    @BeforeClass
    public static void startServers() throws Exception {
        for (int i = 0; i < PACK.length; i++) {
            // For example, i=9 gives 279, stored as 279-256 = 23.
            PACK[i] = (byte) (i * 31);
        }
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The slow answer must not hold up the next request.
        files.setExecutor(Executors.newCachedThreadPool());
        files.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (OutputStream out = exchange.getResponseBody()) {
                if (path.equals("/pack")) {
                    // The exact length is announced, which lets the client report the size before
                    // any data.
                    exchange.sendResponseHeaders(200, PACK.length);
                    out.write(PACK);
                } else if (path.equals("/slow")) {
                    // Announces 100 × 8192 = 819,200 bytes, then sends them over at least 2 s,
                    // leaving time to interrupt.
                    exchange.sendResponseHeaders(200, 100 * 8192);
                    for (int i = 0; i < 100; i++) {
                        out.write(new byte[8192]);
                        out.flush();
                        Thread.sleep(20);
                    }
                } else {
                    // Length -1 sends no body with the 404.
                    exchange.sendResponseHeaders(404, -1);
                }
            } catch (IOException | InterruptedException e) {
                // the client went away
            }
        });
        files.start();
        url = "http://127.0.0.1:" + files.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopServers() {
        files.stop(0);
    }

    @Before
    public void prepare() {
        folder = RuntimeEnvironment.getApplication().getFilesDir();
    }

    @Test
    public void aDownloadIsWrittenAndReportedToTheEngine() throws Exception {
        File pack = new File(folder, "pack.zip");
        GameView.downloadFileSync(url + "pack", pack.getPath());
        awaitCall("FinishedDownloadFile");
        assertArrayEquals(PACK, Files.readAllBytes(pack.toPath()));
        List<String> events = downloadEvents();
        // The start and the announced size of 1,200,000 are always the first two download events.
        assertEquals(Arrays.asList("StartDownloadFile", "SizeDefinedDownloadFile 1200000"), events.subList(0, 2));
        assertEquals("FinishedDownloadFile", events.get(events.size() - 1));
        // Progress comes in steps of more than 512 KiB; the rest under that is not reported.
        List<String> progress = events.subList(2, events.size() - 1);
        // At least one progress report must come between the size and the finish.
        assertFalse(progress.isEmpty());
        for (String received : progress) {
            assertTrue(received, Integer.parseInt(received.substring("ReceivedBytesDownloadFile ".length())) > 512 * 1024);
        }
    }

    @Test
    public void aMissingFileFailsTheDownload() throws Exception {
        File pack = new File(folder, "missing.zip");
        GameView.downloadFileSync(url + "missing", pack.getPath());
        awaitCall("FailedDownloadFile");
        // The start is still reported before the 404 fails the download.
        assertEquals("StartDownloadFile", downloadEvents().get(0));
        assertFalse(downloadEvents().contains("FinishedDownloadFile"));
    }

    /**
     * An interrupt by the engine ends the download as failed, not as a plain cancel.
     */
    @Test
    public void anInterruptedDownloadFails() throws Exception {
        File pack = new File(folder, "slow.zip");
        GameView.downloadFileSync(url + "slow", pack.getPath());
        // Waiting for the size ensures the transfer is under way before the interrupt.
        awaitCall("SizeDefinedDownloadFile 819200");
        GameView.interruptCurrentDownload();
        awaitCall("FailedDownloadFile");
        assertFalse(downloadEvents().contains("FinishedDownloadFile"));
        // A file shorter than the announced length shows the transfer stopped early; a missing
        // file also passes, as length() then gives 0.
        assertTrue(pack.length() < 819200);
    }

    /**
     * The update's files replace the base's, the files its ".remove" list names leave the base,
     * and the update zip is deleted.
     */
    @Test
    public void anUpdateZipMergesIntoTheBaseZip() throws Exception {
        // Base entries a, b and c, given as name and text pairs.
        File base = zip("base.zip", "a.txt", "old a", "b.txt", "old b", "c.txt", "c");
        // The ".remove" list names "/b.txt" with a leading slash, a CRLF ending and a blank line,
        // which must still remove b.txt.
        File update = zip("update.zip", "a.txt", "new a", "d.txt", "d", ".remove", "/b.txt\r\n\n");
        GameView.zipResources(base.getPath(), update.getPath());
        awaitCall("FinishedPackingPacks");
        // Exactly these two calls appear, because RunningGame clears the list before each test and
        // no failure was reported.
        assertEquals("[StartPackingPacks, FinishedPackingPacks]", ShadowSWIG_gameJNI.calls.toString());
        assertFalse(update.exists());
        List<String> merged = new ArrayList<>();
        try (ZipFile zip = new ZipFile(base)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                merged.add(entry.getName() + "=" + new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // Untouched base entries come first, then the update's entries. b.txt is gone, and the
        // ".remove" list itself is not copied.
        assertEquals("[c.txt=c, a.txt=new a, d.txt=d]", merged.toString());
    }

    /**
     * Collects, in order and under the list's lock, every recorded call whose text contains
     * "DownloadFile".
     */
    private List<String> downloadEvents() {
        List<String> events = new ArrayList<>();
        synchronized (ShadowSWIG_gameJNI.calls) {
            for (String call : ShadowSWIG_gameJNI.calls) {
                if (call.contains("DownloadFile")) {
                    events.add(call);
                }
            }
        }
        return events;
    }

    /**
     * A zip of names and texts in turn, stored, so each entry's size is in its header as in the
     * game's packs.
     */
    private File zip(String name, String... entries) throws IOException {
        // Entries come in name and text pairs, so an odd count throws an
        // ArrayIndexOutOfBoundsException. A stored entry needs its size and CRC set before
        // putNextEntry, or ZipOutputStream throws a ZipException.
        File file = new File(folder, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                byte[] text = entries[i + 1].getBytes(StandardCharsets.UTF_8);
                ZipEntry entry = new ZipEntry(entries[i]);
                CRC32 crc = new CRC32();
                crc.update(text);
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(text.length);
                entry.setCrc(crc.getValue());
                out.putNextEntry(entry);
                out.write(text);
            }
        }
        return file;
    }
}
