/*
 * Stand-in for the wallpaper host that Utils.mainPath names, which can't be reached from here: a
 * small HTTP file server on a free port of this machine's loopback address. It serves the files of
 * one folder, laid out as the host is (AppsInfo.txt, <prefix>/info.txt and
 * <prefix>/1920x1080/<prefix><n>.jpg; stubs/host/files holds such a category), and answers 404 for
 * the rest.
 */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class WallpaperHost implements AutoCloseable {
    public static final Path FILES = Paths.get("stubs/host/files");

    private final HttpServer server;

    public WallpaperHost(Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    /** The address for Utils.mainPath, with the trailing slash that the app joins names to. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
