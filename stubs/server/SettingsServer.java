// Stand-in for the ad settings server, which can't be had here: on loopback, GET
// /setting-ads/<package> answers <dir>/<package>.json wrapped as NetResponse<SettingAds>, else 404.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SettingsServer {
    public static HttpServer start(int port, String dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/setting-ads/", exchange -> {
            File file = new File(dir, exchange.getRequestURI().getPath().substring("/setting-ads/".length()) + ".json");
            byte[] body = file.isFile() ? ("{\"data\":{\"controlAds\":" + Files.readString(file.toPath()) + "}}").getBytes() : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
