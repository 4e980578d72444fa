// A stand-in for the score feeds, the session API and the image host that the app's URLs name.
// The app reaches it as its HTTP proxy (each request line carries the whole URL), and it routes on
// the URL's path alone, answering from one JSON data file (stubs/data.json); a path the file has no
// item for gets 404. Images are one small plain placeholder PNG.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class FeedServer {

    private static final String MATCH = "/iphone/3.0/match/";
    private final HttpServer server;
    private final JSONObject data;
    private final byte[] png;

    private FeedServer(HttpServer server, JSONObject data) throws IOException {
        this.server = server;
        this.data = data;
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, new Color(0x3F, 0x51, 0xB5).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        this.png = out.toByteArray();
    }

    public static FeedServer start(int port, Path dataFile) throws IOException {
        return start(port, new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    public static FeedServer start(int port, String json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final FeedServer feed;
        try {
            feed = new FeedServer(server, new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException("the data file is no JSON object", e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    feed.answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return feed;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object item = null;
        // Every .png or .jpg path gets the same 8x8 placeholder PNG as image/png, whatever image
        // the path names, where the real image host serves the image that was asked for.
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(exchange, "image/png", png);
            return;
        } else if (path.endsWith("/currentmatches.json")) {
            item = data.opt("currentmatches");
        } else if (path.endsWith("/sch_calendar.json")) {
            item = data.opt("calendar");
        } else if (path.endsWith("/news/index")) {
            item = data.opt("news");
        } else if (path.startsWith(MATCH) && path.endsWith("commentary.json")) {
            item = keyed("commentary", path.substring(MATCH.length(), path.length() - "commentary.json".length()));
        } else if (path.startsWith(MATCH) && path.endsWith("scorecard.json")) {
            item = keyed("scorecard", path.substring(MATCH.length(), path.length() - "scorecard.json".length()));
        } else if (path.startsWith("/cbzios/match/")) {
            item = keyed("match", path.substring("/cbzios/match/".length()));
        } else if (path.matches("/cbzios/series/[^/]+/teams/[^/]+/squads")) {
            String[] parts = path.split("/");
            item = keyed("squads", parts[3] + "/" + parts[5]);
        } else if (path.equals("/api/cricketScore/") || path.equals("/api/cricketScore")) {
            item = session(new String(readAll(exchange), StandardCharsets.UTF_8));
        }
        if (item == null) {
            byte[] body = "Not Found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            return;
        }
        send(exchange, "application/json; charset=utf-8", item.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object keyed(String section, String key) {
        JSONObject items = data.optJSONObject(section);
        return items == null ? null : items.opt(key);
    }

    private String session(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (fields.getOrDefault("uniquekey", "").isEmpty() || fields.getOrDefault("apikey", "").isEmpty()) {
            return "{\"response\":\"error\"}";
        }
        Object message = data.opt("session");
        // a string under "session" is the whole reply, e.g. one whose "response" is not "success"
        return message == null || message instanceof String ? (String) message
                : "{\"response\":\"success\",\"message\":" + message + "}";
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = exchange.getRequestBody().read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        FeedServer feed = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/data.json"));
        System.out.println(feed.port());
    }
}
