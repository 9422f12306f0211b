/*
 * Builds and runs one HTTPS GET request. The query parameters are URL-encoded and appended to the
 * base URL, the added headers are set on the connection, and the status code and whole body text
 * are returned as an HttpResponse. addHeader returns this so calls can be chained, and a header
 * only takes effect if it is added before execute. The params map is stored by reference and read
 * when execute runs.
 */
package net.jalvovia;

import logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins key=value pairs with & in the map's iteration order. Only values are encoded, keys go
     * in raw, and a null value becomes an empty one; for example {a="x y"} gives a=x+y.
     */
    private String encodeParams(Map<String, String> map) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        if (!it.hasNext()) {
            return "";
        }
        Map.Entry<String, String> entry = it.next();
        sb.append(entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            sb.append("&");
            sb.append(next.getKey());
            sb.append("=");
            sb.append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
        }
        return sb.toString();
    }

    private String appendParams(String fullUrl, Map<String, String> map) throws UnsupportedEncodingException {
        String encodedParams = encodeParams(map);
        if (encodedParams.isEmpty()) {
            return fullUrl;
        }
        if (fullUrl.contains("?")) {
            if (!fullUrl.endsWith("&")) {
                return fullUrl + "&" + encodedParams;
            }
            return fullUrl + encodedParams;
        }
        return fullUrl + "?" + encodedParams;
    }

    private String readStream(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        // Reads the stream in chunks of up to 8192 chars, decoding as UTF-8, until read returns -1
        // at the end of the stream.
        char[] buffer = new char[8192];
        StringBuilder sb = new StringBuilder();
        while (true) {
            int read = bufferedReader.read(buffer);
            if (read == -1) {
                return sb.toString();
            }
            sb.append(buffer, 0, read);
        }
    }
    public HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        String body = null;
        int statusCode;
        HttpsURLConnection httpsURLConnection = null;
        try {
            String fullUrl = appendParams(this.url, this.params);
            Logger.getLogger().i("GET Request URL: " + fullUrl);
            // A URL that is not https yields a plain HttpURLConnection, so this cast throws
            // ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(fullUrl).openConnection();
            // Both timeouts are in milliseconds, so 10 seconds each.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            statusCode = httpsURLConnection.getResponseCode();
            // For an error status such as 404, getInputStream throws an IOException, so the caller
            // gets the exception instead of an HttpResponse.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                body = readStream(inputStream);
            }
        } finally {
            // This runs on success and failure alike, so the stream and the connection are
            // released before any exception propagates.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return new HttpResponse(statusCode, body);
    }

    public HttpRequest addHeader(String name, String value) {
        // A repeated name replaces the earlier value instead of adding a second header.
        this.headers.put(name, value);
        return this;
    }
}
