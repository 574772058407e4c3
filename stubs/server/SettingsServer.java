// Stand-in for the ad settings server, which can't be had here: on loopback, GET
// /setting-ads/<package> answers the ControlAds JSON kept in <dir>/<package>.json, wrapped as
// NetResponse<SettingAds>, or 404 when there is no such file.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SettingsServer {
    public static HttpServer start(int port, String dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/setting-ads/", exchange -> {
            File file = new File(dir, exchange.getRequestURI().getPath().substring("/setting-ads/".length()) + ".json");
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = ("{\"data\":{\"controlAds\":" + Files.readString(file.toPath()) + "}}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
