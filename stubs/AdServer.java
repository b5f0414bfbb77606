// Stand-in for the ad server lv.ad.sample.example, which can't be had here; not the real service.
// Run as `java stubs/AdServer.java [folder]`: serves /fa/<name>.json from the folder (default stubs/fa) on 127.0.0.1:80.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdServer {
    public static void main(String[] args) throws Exception {
        Path folder = Path.of(args.length > 0 ? args[0] : "stubs/fa");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/fa/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            System.out.println(path + "?" + exchange.getRequestURI().getRawQuery());
            Path file = folder.resolve(path.substring("/fa/".length()));
            if (path.endsWith(".json") && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }
}
