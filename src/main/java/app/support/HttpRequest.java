package app.support;

import com.jalnolix.gsservices.utils.GSHTTPBatching;
import com.jalnolix.gsservices.utils.GSLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public class HttpRequest
{
    // target address
    private String url;

    // optional body (makes GET call POST)
    private String body;

    // callback to receive result
    private HttpCallback callback;

    // whether the response payload has to be decoded
    private boolean encoded;

    public HttpRequest(String address) {

        // remember URL
        url = address;

        // no body yet
        body = null;

        // not decoded
        encoded = false;

        // no event
        callback = null;
    }

    private String readStream(InputStream is) throws IOException {

        // init buffer
        ByteArrayOutputStream bo = new ByteArrayOutputStream();

        // get first byte
        int i = is.read();

        // read until EOF
        while(i != -1) {

            // server sent data
            bo.write(i);
            i = is.read();
        }

        // done reading!
        return bo.toString();
    }

    public void notifyFailure(String status) {

        // notify host
        callback.onError(status);
    }

    public String getUrl() {

        // return URL for request
        return url;
    }

    public void send(boolean decodePayload, HttpCallback callback) {

        // check if it's ok to send request immediately
        encoded = decodePayload;
        this.callback = callback;
        boolean addedToBatch = GSHTTPBatching.tryAddRequest(this);

        // in case it's added to batch, it is sent later
        if (addedToBatch) {
            GSLogger.debug("Request will be batched: " + url);

        } else {

            // actually send it in the background
            new BackgroundTask(new Runnable() {

                @Override
                public void run() {

                    // all time is spent in background
                    try {

                        // init connection
                        HttpURLConnection httpCon = (HttpURLConnection) (new URL(url).openConnection());

                        // this block of code should close connection always
                        try {

                            // POST?
                            if (body != null) {

                                // get bytes for request
                                byte[] bytesToSend = body.getBytes(Charset.forName("UTF-8"));

                                // set request mode
                                httpCon.setRequestMethod("POST");
                                httpCon.setDoInput(true);
                                httpCon.setDoOutput(true);
                                httpCon.setFixedLengthStreamingMode(bytesToSend.length);

                                // create a request body
                                OutputStream stream = httpCon.getOutputStream();

                                // write data
                                stream.write(bytesToSend);
                            }

                            // now send request
                            httpCon.connect();

                            // try reading response code if possible
                            int code = httpCon.getResponseCode();

                            // only proceed with reading the data
                            if (code != 200) {

                                // show status (for now)
                                Map<String, List<String>> hdrs = httpCon.getHeaderFields();

                                // print
                                GSLogger.debug("Printing Response Header...\n");

                                // iterate to print out headers
                                for (Map.Entry<String, List<String>> e : hdrs.entrySet()) {

                                    // print
                                    GSLogger.debug(e.getKey() + ": " + e.getValue());
                                }

                                // code wasn't 200
                                callback.onError("" + code);

                            } else {

                                // OK, now receive a stream
                                InputStream in = new BufferedInputStream(httpCon.getInputStream());

                                // read data
                                String data = readStream(in);

                                // deliver result
                                deliverResponse(data);
                            }

                        } finally {

                            // disconnect socket
                            httpCon.disconnect();
                        }
                    }

                    // this means cannot even receive response
                    catch (Exception e) {

                        // show status
                        e.printStackTrace();

                        // notify host
                        callback.onError(e.getMessage());
                    }
                }
            });
        }
    }

    public HttpRequest withBody(String data) {

        // set body for request
        body = data;

        // fluent forever!
        return this;
    }

    public void deliverResponse(String data)
    {
        // in case it's encoded - decode it first
        if (encoded) callback.onSuccess(Codec.decodePayload(data));
        else callback.onSuccess(data);
    }
}
