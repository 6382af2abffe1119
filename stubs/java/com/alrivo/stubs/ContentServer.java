package com.alrivo.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's content server and its push-ad server, which can't be had here: one
 * small HTTP server on port 80 (or the system property stubs.port) of the loopback address that
 * the hosts file stubs/hosts points the app's host names at. It answers from the data files in stubs/data:
 * sounds.tsv, ringtones.tsv, photos.tsv, messages.tsv and the media files under media/.
 *
 * POST /maddahi/getSound/ (mid, cid: 0 = all; fil: "" newest, "like", "download"; st offset),
 * /maddahi/searchSound/ (str, st), /maddahi/getRingtone/ and /maddahi/getPhoto/ (st) answer a page
 * of 30 as {"result":"1","dataArray":[...]}, and {"result":"0","error":"empty"} past the end.
 * /maddahi/likeSound/ (id, action "dislike" or "") and /maddahi/downloadSound/ (id) change the
 * counts. Bad input gets {"result":"0","error":"ServerError"}. GET /imageCrop.php?src=&w=&h=&zc=1
 * crops the src image, GET /media/NAME sends a file with its Content-Length. POST
 * /notification/get (lastid) answers the messages after lastid as a JSON array, and
 * /notification/update (id) records a read.
 */
public class ContentServer {
    static final int PAGE = 30;
    static final File DATA = new File(System.getProperty("stubs.data", "stubs/data"));

    final List<String[]> sounds = read("sounds.tsv");
    final List<String[]> ringtones = read("ringtones.tsv");
    final List<String[]> photos = read("photos.tsv");
    final List<String[]> messages = read("messages.tsv");
    /** Message ids reported read through notification/update, in order. */
    public final List<Integer> reads = new CopyOnWriteArrayList<>();
    private HttpServer http;

    public static ContentServer start() throws IOException {
        ContentServer server = new ContentServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("ws.ws.example"), Integer.getInteger("stubs.port", 80)), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    static List<String[]> read(String name) {
        try {
            List<String[]> rows = new ArrayList<>();
            for (String line : Files.readAllLines(new File(DATA, name).toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
            return rows;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if (path.startsWith("/media/")) {
                File file = new File(new File(DATA, "media"), path.substring(7));
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (path.equals("/imageCrop.php")) {
                send(exchange, 200, "image/png", crop(query(uri.getRawQuery(), false)));
                return;
            }
            Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), true);
            String reply = answer(path, form);
            send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 200, "application/json; charset=utf-8", error("ServerError").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON reply to one API call; an exception means bad input. */
    synchronized String answer(String path, Map<String, String> form) {
        switch (path) {
            case "/maddahi/getSound/": {
                int mid = Integer.parseInt(form.get("mid"));
                int cid = Integer.parseInt(form.get("cid"));
                String fil = form.get("fil");
                Predicate<String[]> match = s -> (mid == 0 || Integer.parseInt(s[2]) == mid) && (cid == 0 || Integer.parseInt(s[3]) == cid);
                Comparator<String[]> order = Comparator.comparingInt(s -> -Integer.parseInt(s[0]));
                if ("like".equals(fil)) {
                    order = Comparator.<String[]>comparingInt(s -> -Integer.parseInt(s[4])).thenComparing(order);
                } else if ("download".equals(fil)) {
                    order = Comparator.<String[]>comparingInt(s -> -Integer.parseInt(s[5])).thenComparing(order);
                } else if (!"".equals(fil)) {
                    throw new IllegalArgumentException("fil");
                }
                return page(sounds, match, order, form.get("st"), this::soundJson);
            }
            case "/maddahi/searchSound/": {
                String str = form.get("str").trim();
                return page(sounds, s -> s[1].contains(str), Comparator.comparingInt(s -> -Integer.parseInt(s[0])), form.get("st"), this::soundJson);
            }
            case "/maddahi/getRingtone/":
                return page(ringtones, s -> true, Comparator.comparingInt(s -> -Integer.parseInt(s[0])), form.get("st"), this::linkJson);
            case "/maddahi/getPhoto/":
                return page(photos, s -> true, Comparator.comparingInt(s -> -Integer.parseInt(s[0])), form.get("st"), this::linkJson);
            case "/maddahi/likeSound/": {
                String[] sound = find(sounds, form.get("id"));
                int likes = Integer.parseInt(sound[4]) + ("dislike".equals(form.get("action")) ? -1 : 1);
                sound[4] = String.valueOf(Math.max(likes, 0));
                return "{\"result\":\"1\"}";
            }
            case "/maddahi/downloadSound/": {
                String[] sound = find(sounds, form.get("id"));
                sound[5] = String.valueOf(Integer.parseInt(sound[5]) + 1);
                return "{\"result\":\"1\"}";
            }
            case "/notification/get": {
                int last = Integer.parseInt(form.get("lastid"));
                StringBuilder out = new StringBuilder("[");
                for (String[] m : messages) {
                    if (Integer.parseInt(m[0]) > last) {
                        out.append(out.length() > 1 ? "," : "").append("{\"id\":").append(m[0])
                                .append(",\"title\":").append(text(m[1])).append(",\"text\":").append(text(m[2]))
                                .append(",\"url\":").append(text(m[3])).append(",\"desc\":").append(text(m[4]))
                                .append(",\"type\":").append(m[5]).append('}');
                    }
                }
                return out.append(']').toString();
            }
            case "/notification/update":
                reads.add(Integer.parseInt(form.get("id")));
                return "{\"result\":\"1\"}";
            default:
                throw new IllegalArgumentException(path);
        }
    }

    private static String page(List<String[]> rows, Predicate<String[]> match, Comparator<String[]> order, String st,
                               java.util.function.Function<String[], String> json) {
        int start = Integer.parseInt(st);
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows) {
            if (match.test(row)) {
                found.add(row);
            }
        }
        found.sort(order);
        if (start < 0 || start >= found.size()) {
            return error("empty");
        }
        StringBuilder out = new StringBuilder("{\"result\":\"1\",\"dataArray\":[");
        for (int i = start; i < Math.min(start + PAGE, found.size()); i++) {
            out.append(i > start ? "," : "").append(json.apply(found.get(i)));
        }
        return out.append("]}").toString();
    }

    private String soundJson(String[] s) {
        return "{\"id\":" + s[0] + ",\"title\":" + text(s[1]) + ",\"mid\":" + s[2] + ",\"cid\":" + s[3] + ",\"like\":" + s[4]
                + ",\"download\":" + s[5] + ",\"link\":" + text(s[6]) + ",\"year\":" + s[7] + ",\"isVideo\":" + s[8] + "}";
    }

    private String linkJson(String[] s) {
        return "{\"id\":" + s[0] + ",\"link\":" + text(s[1]) + "}";
    }

    private static String[] find(List<String[]> rows, String id) {
        for (String[] row : rows) {
            if (row[0].equals(id.trim())) {
                return row;
            }
        }
        throw new IllegalArgumentException("id " + id);
    }

    static String error(String message) {
        return "{\"result\":\"0\",\"error\":\"" + message + "\"}";
    }

    static String text(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** src names a file of this server by its link; the image is scaled to cover w x h and centre-cropped (zc=1). */
    static byte[] crop(Map<String, String> q) throws IOException {
        String src = q.get("src");
        BufferedImage image = ImageIO.read(new File(new File(DATA, "media"), src.substring(src.lastIndexOf('/') + 1)));
        int w = Integer.parseInt(q.get("w"));
        int h = Integer.parseInt(q.get("h"));
        double scale = Math.max((double) w / image.getWidth(), (double) h / image.getHeight());
        int sw = (int) Math.ceil(w / scale);
        int sh = (int) Math.ceil(h / scale);
        BufferedImage part = image.getSubimage((image.getWidth() - Math.min(sw, image.getWidth())) / 2,
                (image.getHeight() - Math.min(sh, image.getHeight())) / 2, Math.min(sw, image.getWidth()), Math.min(sh, image.getHeight()));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.createGraphics().drawImage(part, 0, 0, w, h, null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bytes);
        return bytes.toByteArray();
    }

    static Map<String, String> query(String raw, boolean decode) {
        Map<String, String> values = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(key, decode ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
