/*
 * Sends an HTTP POST off the main thread and passes the reply to a service through EventManager.
 * doInBackground opens the connection, writes the body and reads the response stream (or the error
 * stream for non-200 codes) as UTF-8 text. onPostExecute then picks a success or failure event
 * depending on whether that text is non-empty. Both events carry queryId and the two long values
 * given to the constructor, so the receiver can match the reply to its request.
 */
package com.renrolin.javaengine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.elravo.tribez3gp.Log2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DevicePostQueryTask extends AsyncTask<Void, String, String> {

    private String queryId;
    private String url;
    /**
     * serverPtr and userPtr are never used as numbers here; they are only echoed back under
     * "_ptrServer" and "_ptrUserObject" in every event.
     */
    private long serverPtr;
    private long userPtr;
    private String contentType;
    /**
     * Written unchanged as the request body; its length also sets Content-Length, so it must be
     * non-null.
     */
    private byte[] body;

    public DevicePostQueryTask(String queryId, String url, final long serverPtr, final long userPtr, String contentType, byte[] body) {

        this.queryId = queryId;
        this.url = url;
        Log2.info("RequestPostTask", "request server: " + this.url);
        this.serverPtr = serverPtr;
        this.userPtr = userPtr;
        this.contentType = contentType;
        this.body = body;
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1. For example, a
     * 2500-byte reply might arrive as 1024, 1024 and 452 bytes. The method does not close the
     * stream; the caller does.
     */
    private static byte[] readAll(InputStream input) throws IOException {
        final int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead;
        ByteArrayOutputStream result = new ByteArrayOutputStream(BUFFER_SIZE);
        while ((bytesRead = input.read(buffer)) != -1) {
            result.write(buffer, 0, bytesRead);
        }
        return result.toByteArray();
    }

    /**
     * The text under "_requestText" is always present: a null or empty result becomes an empty
     * byte array.
     */
    private void reportFailure(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("_queryId", queryId);

        if (TextUtils.isEmpty(result))
            bundle.putByteArray("_requestText", new String("").getBytes());
        else
            bundle.putByteArray("_requestText", result.getBytes());

        bundle.putLong("_ptrServer", serverPtr);
        bundle.putLong("_ptrUserObject", userPtr);
        EventManager.getInstance().postEventToService("RequestTaskFail", bundle);
    }

    /**
     * Only called with non-empty text; getBytes uses the platform default charset, not the UTF-8
     * used when decoding.
     */
    private void reportSuccess(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("_queryId", queryId);
        bundle.putByteArray("_requestText", result.getBytes());
        bundle.putLong("_ptrServer", serverPtr);
        bundle.putLong("_ptrUserObject", userPtr);
        EventManager.getInstance().postEventToService("RequestTaskSuccess", bundle);
    }

    @Override
    protected String doInBackground(Void... params) {

        InputStream in = null;
        String responseString = null;
        HttpURLConnection urlConnection = null;

        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();

            try {
                urlConnection.setUseCaches(false);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                // Allows 30 seconds to connect and 60 seconds per read; a timeout throws, is
                // caught below, and leaves responseString null, which leads to a failure event.
                urlConnection.setConnectTimeout(30000);
                urlConnection.setReadTimeout(60000);
                urlConnection.setRequestProperty("Content-Type", contentType);

                if (url != null) {
                    urlConnection.setRequestProperty("Content-Length", Integer.toString(body.length));
                    DataOutputStream wr = null;
                    OutputStream oStream = null;

                    // Errors while writing are only logged; the task still goes on to ask for the
                    // response code.
                    try {
                        oStream = urlConnection.getOutputStream();
                        wr = new DataOutputStream(oStream);
                        wr.write(body);
                    } catch (Exception | Error e) {
                        e.printStackTrace();
                    } finally {
                        if (oStream != null) {
                            try {
                                oStream.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                        if (wr != null) {
                            try {
                                wr.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }

                // Stays -1 if getResponseCode throws, which sends control down the error-stream
                // branch.
                int responseCode = -1;

                try {
                    responseCode = urlConnection.getResponseCode();
                } catch (Error err) {
                    err.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log2.info("RequestPostTask", "response server responseCode: " + responseCode);

                try {
                    // Only 200 counts as success here; any other code reads getErrorStream. If
                    // that returns null, reading the wrapped null stream throws and responseString
                    // stays null. A non-empty error body is returned like any other text.
                    if (responseCode == 200) {
                        in = urlConnection.getInputStream();
                    } else {
                        in = urlConnection.getErrorStream();
                    }
                } catch (Error err) {
                    err.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                InputStream stream = null;
                try {
                    stream = new BufferedInputStream(in);
                    responseString = new String(readAll(stream), "UTF-8");
                } catch (Exception | Error e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
                return responseString;
            }

            Log2.info("RequestPostTask", "response server responseString: " + responseString);
            return responseString;
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (Exception | Error e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return responseString;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Success is decided only by the text being non-empty, not by the HTTP status, so an empty
        // 200 reply is reported as a failure.
        if (!TextUtils.isEmpty(result)) {
            reportSuccess(result);
        } else {
            reportFailure(result);
        }
    }
}
