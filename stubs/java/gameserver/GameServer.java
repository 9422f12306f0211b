// Stand-in for the game's own server (its real host is a placeholder in AdsSettings.baseUrl): a
// small HTTP server on 127.0.0.1 with a free port. A request path is answered with the file of
// that name under the data folder (default stubs/server), 404 otherwise; "batch?q=" answers each
// batched request by the same rule. Files go out byte for byte, but that "{server}" in one stands
// for this server's own URL, so addresses in its answers point at this machine. The app is pointed
// at it with GSServices.setServerUrl(getUrl()).
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
    private final File folder;
    private final HttpServer server;

    private GameServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GameServer start() throws IOException {
        return start("stubs/server");
    }

    public static GameServer start(String folder) throws IOException {
        return new GameServer(new File(folder));
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = path.equals("batch") ? batch(exchange.getRequestURI().getRawQuery()) : read(path);
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String read(String path) throws IOException {
        File file = new File(folder, path);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).replace("{server}", getUrl()) : null;
    }

    /** The answer lists each request of q with its status code and body. */
    private String batch(String query) throws IOException {
        try {
            JSONObject batch = new JSONObject(URLDecoder.decode(query.substring("q=".length()), "UTF-8"));
            JSONArray requests = batch.getJSONArray("requests");
            JSONArray responses = new JSONArray();
            for (int i = 0; i < requests.length(); i++) {
                JSONObject request = requests.getJSONObject(i);
                String body = read(request.getString("func"));
                JSONObject result = new JSONObject()
                        .put("statusCode", body == null ? 404 : 200)
                        .put("body", body == null ? "" : body);
                responses.put(new JSONObject()
                        .put("func", request.getString("func"))
                        .put("params", request.getString("params"))
                        .put("result", result));
            }
            return new JSONObject().put("reponses", responses).toString();
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
