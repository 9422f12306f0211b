/*
 * Downloads files one at a time on a background thread. enqueue adds a request to the pending list
 * and starts a worker if none is running. The worker takes requests in order until the list is
 * empty, then marks itself idle and exits. The pending list serves as the lock for both the list
 * and the state, so an enqueue that races with the worker's exit either has its request taken by
 * that worker or starts a new one.
 */
package com.elravo.giservices.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import net.DownloadCallback;

public class GIDownloadQueue implements Runnable {

    private List<DownloadRequest> pending = new LinkedList<DownloadRequest>();
    private DownloadState state = DownloadState.NONE;
    private Thread worker;

    public void enqueue(String url, String path, DownloadCallback callback) {
        synchronized (pending) {
            pending.add(new DownloadRequest(url, path, callback));
        }
        startIfIdle();
    }

    public void startIfIdle() {
        synchronized (pending) {
            // The state is checked and set under the same lock that run uses to go idle, so two
            // workers never take requests at the same time.
            if(state == DownloadState.NONE) {
                worker = new Thread(this);
                worker.start();
                state = DownloadState.RUNNING;
            }
        }
    }

    public void download(DownloadRequest request) {
        try {
            GILogger.debug("!!! Downloading file: " + request.url + " to " + request.path);
            URL url = new URL(request.url);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            OutputStream output = null;

            try {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                int totalBytes = 0;
                // Data is written to path + '.tmp' first and renamed only after the whole body has
                // been read, so the final path appears only for a complete download.
                output = new FileOutputStream(new File(request.path + ".tmp"));

                byte[] buffer = new byte[8192];
                int len;
                while((len = in.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                    totalBytes += len;
                }

                // Rounds the size to two decimals. For example, 5,242,880 bytes becomes 5120 after
                // the integer division, which is logged as 5.0 MB.
                GILogger.debug("Downloaded " + request.path + ": " + (Math.round(totalBytes / 1024 / 1024.0 * 100.0)/100.0) + " MB");
                output.close();
                if(!new File(request.path + ".tmp").renameTo(new File(request.path))) {
                    throw new IOException("Could not rename " + request.path + ".tmp to " + request.path);
                }
            }
            finally {
                urlConnection.disconnect();
                if(output != null) {
                    output.close();
                }
            }

            // Reached only when the copy and the rename both succeed. Any exception, including a
            // failed rename, goes to onFailed with its message instead. Both callbacks run on the
            // worker thread.
            request.callback.onDownloaded();
        }
        catch(Exception ex) {
            request.callback.onFailed(ex.getMessage());
        }
    }

    @Override
    public void run() {
        GILogger.debug("Download queue thread started");
        // Drain the queue, then go idle so later requests start a new worker
        while (true) {
            DownloadRequest request = null;
            synchronized (pending) {
                if(pending.size() > 0) {
                    // Requests are taken first-in, first-out.
                    request = pending.get(0);
                    pending.remove(0);
                } else {
                    state = DownloadState.NONE;
                }
            }

            if(request == null)
                break;
            download(request);
        }

        GILogger.debug("Download queue thread finished");
    }

    public class DownloadRequest {
        public DownloadRequest(String url, String path, DownloadCallback callback) {
            this.url = url;
            this.path = path;
            this.callback = callback;
        }

        public String url;
        public String path;
        public DownloadCallback callback;
    }


    private enum DownloadState {
        NONE, RUNNING
    }
}
