package com.jalnolix.gsservices.utils;

import app.support.LoadCallback;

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

/**
 * Downloads queued requests one at a time on a single worker thread. The pending list is also the
 * lock for state, so the empty check and the state change are atomic.
 */
public class GSDownloadQueue implements Runnable {

    private List<DownloadRequest> pending = new LinkedList<DownloadRequest>();
    private DownloadState state = DownloadState.NONE;
    private Thread worker;

    public void enqueue(String url, String path, LoadCallback callback) {
        synchronized (pending) {
            pending.add(new DownloadRequest(url, path, callback));
        }
        startIfIdle();
    }

    /**
     * A new worker starts only from NONE, and state becomes RUNNING under the same lock, so at
     * most one worker is alive.
     */
    public void startIfIdle() {
        synchronized (pending) {
            if(state == DownloadState.NONE) {
                worker = new Thread(this);
                worker.start();
                state = DownloadState.RUNNING;
            }
        }
    }

    public void download(DownloadRequest request) {
        try {
            GSLogger.debug("Downloading file: " + request.url + " to " + request.path);
            URL url = new URL(request.url);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            OutputStream output = null;

            try {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                int totalBytes = 0;
                // The final path is only touched by the rename after the whole body was read.
                output = new FileOutputStream(new File(request.path + ".tmp"));

                byte[] buffer = new byte[8192];
                int len;
                while((len = in.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                    totalBytes += len;
                }

                GSLogger.debug("Downloaded " + request.path + ": " + (Math.round(totalBytes / 1024 / 1024.0 * 100.0)/100.0) + " MB");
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

            // The callbacks run on the worker thread.
            request.callback.onLoaded();
        }
        catch(Exception ex) {
            request.callback.onFailed(ex.getMessage());
        }
    }

    @Override
    public void run() {
        GSLogger.debug("Download queue thread started");
        // Drain the queue, then go idle so later requests start a new worker
        while (true) {
            DownloadRequest request = null;
            synchronized (pending) {
                if(pending.size() > 0) {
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

        GSLogger.debug("Download queue thread finished");
    }

    public class DownloadRequest {
        public DownloadRequest(String url, String path, LoadCallback callback) {
            this.url = url;
            this.path = path;
            this.callback = callback;
        }

        public String url;
        public String path;
        public LoadCallback callback;
    }


    private enum DownloadState {
        NONE, RUNNING
    }
}
