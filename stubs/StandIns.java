/*
 * Stand-ins for the servers and devices that the desk talks to over HTTP, for runs and tests on
 * this machine (none of them is the real thing):
 * - IP cameras (devices), port 8701: /camN.jpg is a JPEG drawn anew for each request, showing the
 *   camera's number and the time.
 * - Mines web service (outside server), port 8702: /services/rawanna?vehicle=V answers the latest
 *   rawanna of V from rawannas.txt as key=value lines (404 when V has none);
 *   /services/forced-dmg-report?vehicle=V answers an HTML report of all rawannas of V.
 * - Vendor server (notice, version, ads, support, SMS gateway), port 8703: /notice, /version and
 *   /ads answer notice.txt, version.txt and ads.txt; /support always answers "not active";
 *   /sms?to=N&text=T appends "N T" to sms.log and answers "SENT".
 * Run from the project root: java stubs/StandIns.java [data folder, default stubs] [first port, default 8701]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StandIns {

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        start(Path.of(args.length > 0 ? args[0] : "stubs"), args.length > 1 ? Integer.parseInt(args[1]) : 8701);
        System.out.println("stand-ins running");
    }

    /** Starts the three servers on ports first, first + 1 and first + 2; returns them. */
    public static List<HttpServer> start(Path data, int first) throws IOException {
        List<HttpServer> servers = new ArrayList<>();
        servers.add(serve(first, exchange -> camera(exchange)));
        servers.add(serve(first + 1, exchange -> mines(exchange, data)));
        servers.add(serve(first + 2, exchange -> vendor(exchange, data)));
        return servers;
    }

    private static HttpServer serve(int port, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                answer(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static void text(HttpExchange exchange, int status, String text) throws IOException {
        answer(exchange, status, text.startsWith("<html>") ? "text/html" : "text/plain",
            text.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void camera(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.matches("/cam\\d\\.jpg")) {
            text(exchange, 404, "no such camera");
            return;
        }
        int number = path.charAt(4) - '0';
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(number / 5f, 0.6f, 0.5f));
        g.fillRect(0, 0, 320, 240);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString("CAM " + number, 20, 90);
        g.drawString(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")), 20, 160);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        answer(exchange, 200, "image/jpeg", jpeg.toByteArray());
    }

    /** The rawannas of a vehicle from rawannas.txt (vehicle|rawanna|mineral|quantity|mine|transporter), oldest first. */
    private static List<String[]> rawannas(Path data, String vehicle) throws IOException {
        List<String[]> found = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("rawannas.txt"))) {
            String[] fields = line.split("\\|");
            if (fields.length == 6 && fields[0].trim().equalsIgnoreCase(vehicle.trim())) {
                found.add(fields);
            }
        }
        return found;
    }

    private static void mines(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        List<String[]> found = rawannas(data, query(exchange).getOrDefault("vehicle", ""));
        if (path.endsWith("/rawanna")) {
            if (found.isEmpty()) {
                text(exchange, 404, "no rawanna");
                return;
            }
            String[] r = found.get(found.size() - 1);
            text(exchange, 200, "vehicle=" + r[0] + "\nrawanna=" + r[1] + "\nmineral=" + r[2] + "\nquantity=" + r[3]
                + "\nmine=" + r[4] + "\ntransporter=" + r[5] + "\n");
        } else if (path.endsWith("/forced-dmg-report")) {
            StringBuilder html = new StringBuilder("<html><body><h3>Forced DMG report</h3><table border=1>"
                + "<tr><th>Rawanna</th><th>Mineral</th><th>Quantity (t)</th><th>Mine</th></tr>");
            for (String[] r : found) {
                html.append("<tr><td>").append(r[1]).append("</td><td>").append(r[2]).append("</td><td>")
                    .append(r[3]).append("</td><td>").append(r[4]).append("</td></tr>");
            }
            text(exchange, 200, html.append("</table><p>").append(found.size()).append(" entries</p></body></html>")
                .toString());
        } else {
            text(exchange, 404, "unknown request");
        }
    }

    private static void vendor(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        switch (path) {
            case "notice":
            case "version":
            case "ads":
                text(exchange, 200, Files.readString(data.resolve(path + ".txt")).trim());
                break;
            case "support":
                text(exchange, 200, "not active");
                break;
            case "sms":
                Map<String, String> query = query(exchange);
                Files.writeString(data.resolve("sms.log"), query.get("to") + " " + query.get("text") + "\n",
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                text(exchange, 200, "SENT");
                break;
            default:
                text(exchange, 404, "unknown request");
        }
    }
}
