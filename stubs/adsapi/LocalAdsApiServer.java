// Stand-in for the ads API host of the other scanner version (a remote server that can't be had): serves the apps list
// and the feature-banner list from a data file on this machine's loopback, at the address R.string.apps_api names.
package adsapi;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selredex.camscanner.docreader.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The data file is one JSON object whose keys are the endpoint names
 * ("androidcustomadsapi.php", "androidfeatureadsapi.php") and whose values are the lists served.
 * Requests go to http://127.0.0.1:&lt;port&gt;/android/&lt;endpoint&gt; (the apps_api address); an unknown endpoint answers 404.
 */
public class LocalAdsApiServer {
    private final HttpServer server;

    /** Listens on the port of the address that the setting R.string.apps_api names. */
    public LocalAdsApiServer(File dataFile, Context context) throws IOException {
        int port = Uri.parse(context.getString(R.string.apps_api)).getPort();
        JsonObject lists;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            lists = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/android/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            JsonElement list = lists.get(endpoint);
            byte[] body = (list == null ? "not found" : list.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", list == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public LocalAdsApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }
}
