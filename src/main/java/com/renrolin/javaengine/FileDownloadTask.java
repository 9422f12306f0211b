/*
 * Downloads a URL to a local file on an AsyncTask background thread and reports its progress as
 * named events through EventManager. StartDownloadFile comes first, then SizeDefinedDownloadFile
 * with the server-reported length, then ReceivedBytesDownloadFile in chunks over 512 KiB. The run
 * ends with one of FinishedDownloadFile, FailedDownloadFile or CancelledDownloadFile.
 * doInBackground owns the streams and the connection, while interruptDownload, called from another
 * thread, closes the same streams to break a blocking read and then cancels the task. The
 * interrupted flag decides whether a cancellation is reported as a failure or as a plain cancel.
 */
package com.renrolin.javaengine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.elravo.tribez3gp.Log2;

class FileDownloadTask extends AsyncTask<Void, Integer, Boolean>
{
    private String targetPath;
    private String sourceUrl;
    private InputStream input = null;
    private OutputStream output = null;
    /**
     * Written only by doInBackground and read by onProgressUpdate on the main thread.
     */
    private volatile int bytesRead;
    private volatile int bytesReported;
    /**
     * Set by interruptDownload; makes onCancelled and onPostExecute report FailedDownloadFile
     * instead of a cancel or a success.
     */
    private volatile boolean interrupted = false;
    /**
     * Set as doInBackground returns; lets interruptDownload tell a cancel refused by a finished
     * task apart from a task it could not stop.
     */
    private volatile boolean finished = false;

    public FileDownloadTask(String _sourceUrl, String _targetPath)
    {
        this.sourceUrl = _sourceUrl;
        this.targetPath = _targetPath;
        this.bytesRead = 0;
        this.bytesReported = 0;

        Log2.info("DownloadFile", String.format("Assets download from '%s' to '%s'", this.sourceUrl, this.targetPath));
    }

    @Override
    protected Boolean doInBackground(Void... params)
    {
        boolean isSuccess = false;
        HttpURLConnection connection = null;
        try
        {
            try
            {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            catch (Error e)
            {
                e.printStackTrace();
            }

            // The body is read through this connection below, so the timeouts set here apply to
            // both the length and the body.
            URL url = new URL(this.sourceUrl);

            connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(60000);
            // Returns -1 when the server sends no length; bytesRead never goes negative, so
            // success is then impossible. Asking for the length also opens the connection.
            int fileLength = connection.getContentLength();

            Bundle eventData = new Bundle();
            eventData.putInt("_fileLength", fileLength);
            EventManager.getInstance().postEventToService("SizeDefinedDownloadFile", eventData);

            try
            {
                File f = new File(this.targetPath);
                // The existing file is removed before writing; the second delete is a single retry
                // whose result is ignored.
                if (f.exists())
                {
                    boolean deleted = f.delete();
                    if (!deleted)
                    {
                        f.delete();
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // download the file
            input = new BufferedInputStream(connection.getInputStream());
            output = new FileOutputStream(this.targetPath);

            byte data[] = new byte[8192];
            this.bytesRead = 0;
            this.bytesReported = 0;

            int count = 0;
            boolean isCancelled = isCancelled();
            // Cancellation is checked only between 8 KiB reads, so a read blocked on the network
            // ends only when interruptDownload closes the stream, making the read throw into the
            // catch below.
            while (!isCancelled && (count = input.read(data)) != -1)
            {
                this.bytesRead += count;
                output.write(data, 0, count);
                // The value passed is ignored by onProgressUpdate, which works from the shared
                // byte counters instead.
                publishProgress(count);
                isCancelled = isCancelled();
            }

            if(isCancelled)
            {
                try
                {
                    File f = new File(this.targetPath);
                    if (f.exists())
                    {
                        boolean deleted = f.delete();
                        if (!deleted)
                        {
                            f.delete();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Zeroing count makes the success test below fail, so a cancelled download returns
                // false.
                count = 0;
            }


            // count is -1 only after end of stream, and the total must equal the reported length.
            // E.g. a length of 1000 with 1000 bytes read succeeds, while 998 read fails.
            if(count < 0 && bytesRead == fileLength)
            {
                isSuccess = true;
            }
        }
        catch (Exception e)
        {
            isSuccess = false;
            e.printStackTrace();
        }
        catch (Error e)
        {
            isSuccess = false;
            e.printStackTrace();
        }
        finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                    input = null;
                }
                catch (IOException e)
                {
                    Log2.logException("DownloadFile", "Exception while closing input stream", e);
                }
            }
            if (output != null)
            {
                try
                {
                    output.close();
                    output = null;
                }
                catch (IOException e)
                {
                    Log2.logException("DownloadFile", "Exception while closing output stream", e);
                }
            }
            try
            {
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        finished = true;
        return isSuccess;
    }

    /**
     * Called from outside the task's thread. It closes the streams first so a blocking read or
     * write fails at once, then tries cancel(false). If that is refused while the task is not
     * finished, it tries cancel(true) to interrupt the thread. The outcomes are only logged.
     */
    public void interruptDownload()
    {
        Log2.info("DownloadFile", "interrupt");
        this.interrupted = true;

        try
        {
            InputStream in = this.input;
            if (in != null)
            {
                in.close();
            }
            OutputStream out = this.output;
            if (out != null)
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            Log2.info("DownloadFile", "exception occured in close: " + e.getMessage());
        }
        boolean b = cancel(false);
        if (!b && !finished)
        {
            Log2.info("DownloadFile", "soft interrupt failed");

            b = cancel(true);
            if (!b && !finished)
            {
                Log2.info("DownloadFile", "unable to interrupt async task!");
            }
        }

    }

    @Override
    protected void onPostExecute(Boolean isSuccess)
    {
        super.onPostExecute(isSuccess);
        // Reached when the interrupt came too late for cancel to take effect; the run is then
        // reported as a failure whatever isSuccess says.
        if (interrupted)
        {
            Log2.info("DownloadFile", "download interrupted (hard)");
            EventManager.getInstance().postEvent("FailedDownloadFile");
        }
        else
        {
            Log2.info("DownloadFile", String.format("Assets finish downloading"));
            if (!isSuccess)
            {
                EventManager.getInstance().postEvent("FailedDownloadFile");
            }
            else
            {
                EventManager.getInstance().postEvent("FinishedDownloadFile");
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        super.onProgressUpdate(values);
        // Progress is forwarded only while the game is Running. Bytes arriving otherwise are not
        // lost, since bytesReported stays behind: e.g. 300 KiB then 300 KiB yields one 600 KiB
        // report.
        if (GameApplication.getInstance().getGameState() == GameApplication.GLGameState.Running)
        {
            int newBytes = (this.bytesRead - this.bytesReported);

            if (newBytes > 512 * 1024)
            {
                this.bytesReported = this.bytesRead;

                Bundle eventData = new Bundle();
                eventData.putInt("_receivedBytes", newBytes);
                EventManager.getInstance().postEventToService("ReceivedBytesDownloadFile", eventData);
            }
        }
    }

    @Override
    protected void onCancelled()
    {
        // AsyncTask calls this instead of onPostExecute after a successful cancel.
        if (interrupted)
        {
            Log2.info("DownloadFile", "download interrupted (soft)");
            EventManager.getInstance().postEvent("FailedDownloadFile");
        }
        else
        {
            Log2.info("DownloadFile", "download cancelled");
            EventManager.getInstance().postEvent("CancelledDownloadFile");
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        Log2.info("DownloadFile", String.format("Assets start downloading"));
        EventManager.getInstance().postEvent("StartDownloadFile");
    }


}
