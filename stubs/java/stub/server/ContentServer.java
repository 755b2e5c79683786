/*
 * Serves the app's content API over HTTP on 127.0.0.1. start binds the server and hands every
 * request to handle. handle returns files under the data folder's media directory directly and
 * sends every other path through route. route rereads the JSON data files on each call to build
 * song pages with search and category filters, tutorial lists, and per-song details whose lyric
 * lines are split into words with their chords. Before any JSON goes out, sendJson turns each
 * string starting with /media/ into a URL on the Host the request named. Unknown paths give 404
 * and thrown errors give 500, both with a detail message.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the content server, which can't be had: serves on loopback the paths that
 * app.api.ApiService declares, from the JSON files in stubs/data (system property
 * "content.data", default "stubs/data"). Song paging ("p"), search ("search", in title and
 * singer) and the category filter ("category", a category name) are computed from the data.
 * Lyrics lines are stored as text with the chord in brackets before the word it falls on
 * ("[C]一闪一闪[G]亮晶晶", "[Am]Row, row"), and served as the word lists the player reads.
 * Strings starting with "/media/" are served as absolute URLs on this server; the files are in
 * stubs/data/media.
 */
public class ContentServer {

    public final HttpServer server;
    /** Read on every request, so the data files can change while it runs. */
    public File dataDir;
    /** Songs per page, as the library screen counts them. */
    public int pageSize = 20;

    public ContentServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ContentServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ContentServer content = new ContentServer(http, new File(System.getProperty("content.data", "stubs/data")));
        http.createContext("/", content::handle);
        http.start();
        return content;
    }

    public static void main(String[] args) throws IOException {
        ContentServer content = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Content server stand-in at " + content.baseUrl()
                + "  (run the app with -Dapp.baseUrl=" + content.baseUrl() + ")");
    }

    /** The base URL to give the app, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.startsWith("/media/")) {
                File file = new File(dataDir, path.substring(1));
                if (!file.isFile() || path.contains("..")) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
                            Files.readAllBytes(file.toPath()));
                }
                return;
            }
            JsonElement body = route(path, query, base);
            if (body == null) {
                sendJson(exchange, 404, detail("Not found."), base);
            } else {
                sendJson(exchange, 200, body, base);
            }
        } catch (RuntimeException | IOException e) {
            sendJson(exchange, 500, detail(String.valueOf(e)), base);
        }
    }

    /** The JSON for one API path, or null when the path or the item doesn't exist. */
    public JsonElement route(String path, Map<String, String> query, String base) throws IOException {
        switch (path) {
            case "/api/song-categories/":
                return read("song_categories.json");
            case "/api/pick-categories/":
                return read("pick_categories.json");
            case "/api/pick-styles/":
                return read("pick_styles.json");
            case "/api/drum-styles/":
                return read("drum_styles.json");
            case "/api/songs/":
                return songPage(query, base + path);
            case "/api/songs/list/": {
                JsonObject response = new JsonObject();
                response.addProperty("code", "0");
                response.addProperty("msg", "ok");
                response.add("data", songs(null, null));
                return response;
            }
            case "/api/tutorials/": {
                JsonArray tutorials = new JsonArray();
                String language = query.getOrDefault("language", "");
                for (JsonElement t : read("tutorials.json").getAsJsonArray()) {
                    if (language.isEmpty() || language.equals(text(t, "language"))) {
                        tutorials.add(t);
                    }
                }
                return page(tutorials, 1, tutorials.size() == 0 ? 1 : tutorials.size(), base + path, query);
            }
        }
        String[] parts = path.split("/");
        // "/api/songs/{id}/" and "/api/songs/{id}/lyrics/"
        if (parts.length >= 4 && parts[1].equals("api") && parts[2].equals("songs")) {
            for (JsonElement song : read("songs.json").getAsJsonArray()) {
                if (text(song, "id").equals(parts[3])) {
                    JsonObject details = song.getAsJsonObject().deepCopy();
                    details.add("lyrics", lyrics(details.get("lyrics").getAsJsonArray()));
                    if (parts.length == 4) {
                        return details;
                    }
                    if (parts.length == 5 && parts[4].equals("lyrics")) {
                        return details.get("lyrics");
                    }
                }
            }
        }
        return null;
    }

    /** A DRF-style page of the songs that match "category" and "search". */
    public JsonElement songPage(Map<String, String> query, String url) throws IOException {
        JsonArray matches = songs(query.get("category"), query.get("search"));
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("p", "1"));
        } catch (NumberFormatException e) {
            return null;
        }
        return page(matches, page, pageSize, url, query);
    }

    /** The songs without their lyrics, filtered by category name and search text when given. */
    public JsonArray songs(String category, String search) throws IOException {
        JsonArray result = new JsonArray();
        String needle = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        for (JsonElement element : read("songs.json").getAsJsonArray()) {
            JsonObject song = element.getAsJsonObject().deepCopy();
            song.remove("lyrics");
            boolean inCategory = category == null || category.isEmpty();
            for (JsonElement c : song.getAsJsonArray("categories")) {
                inCategory |= category != null && category.equals(text(c, "name"));
            }
            boolean found = needle.isEmpty()
                    || text(song, "title").toLowerCase(Locale.ROOT).contains(needle)
                    || text(song, "original_singer").toLowerCase(Locale.ROOT).contains(needle);
            if (inCategory && found) {
                result.add(song);
            }
        }
        return result;
    }

    /** {count, next, previous, results} for page {@code page} (from 1); results are empty past the end. */
    public static JsonElement page(JsonArray all, int page, int size, String url, Map<String, String> query) {
        int pages = Math.max(1, (all.size() + size - 1) / size);
        if (page < 1) {
            return null;
        }
        JsonArray results = new JsonArray();
        // A page past the last one gives an empty results list with next null and previous
        // pointing at the last real page; for example, with 45 songs at 20 per page, p=5 gives
        // previous p=3. Django REST framework's page-number pagination answers such a page with
        // 404 instead.
        for (long i = (long) (page - 1) * size; i < Math.min(all.size(), (long) page * size); i++) {
            results.add(all.get((int) i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", all.size());
        body.addProperty("next", page < pages ? pageUrl(url, query, page + 1) : null);
        // The link back from page 2 carries p=1, whereas Django REST framework drops the page
        // parameter from its link to the first page.
        body.addProperty("previous", page > 1 ? pageUrl(url, query, Math.min(page - 1, pages)) : null);
        body.add("results", results);
        return body;
    }

    public static String pageUrl(String url, Map<String, String> query, int page) {
        StringBuilder s = new StringBuilder(url).append("?p=").append(page);
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getKey().equals("p")) {
                try {
                    s.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return s.toString();
    }

    /**
     * Lines like "[C]一闪一闪[G]亮晶晶" -> [[{word, mainKey, attachKey, chordId}, ...], ...]. A CJK
     * character is one word; other text splits at spaces, each word keeping its trailing spaces.
     * "[#Fm]" gives mainKey "#F", attachKey "m"; chordId is the chord as written.
     */
    public static JsonArray lyrics(JsonArray lines) {
        JsonArray result = new JsonArray();
        for (JsonElement lineElement : lines) {
            String line = lineElement.getAsString();
            JsonArray words = new JsonArray();
            String chord = null;
            int i = 0;
            while (i < line.length()) {
                char c = line.charAt(i);
                if (c == '[') {
                    int end = line.indexOf(']', i);
                    chord = line.substring(i + 1, end);
                    i = end + 1;
                    continue;
                }
                int end = i + 1;
                if (!isCjk(c)) {
                    while (end < line.length() && line.charAt(end) != ' ' && line.charAt(end) != '['
                            && !isCjk(line.charAt(end))) {
                        end++;
                    }
                }
                while (end < line.length() && line.charAt(end) == ' ') {
                    end++;
                }
                JsonObject word = new JsonObject();
                word.addProperty("word", line.substring(i, end));
                if (chord != null) {
                    int rootLength = chord.length() > 1 && (chord.charAt(0) == '#' || chord.charAt(0) == 'b') ? 2 : 1;
                    word.addProperty("mainKey", chord.substring(0, rootLength));
                    word.addProperty("attachKey", chord.substring(rootLength));
                    word.addProperty("chordId", chord);
                    chord = null;
                }
                words.add(word);
                i = end;
            }
            result.add(words);
        }
        return result;
    }

    public static boolean isCjk(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN
                || (c >= '\u3000' && c <= '\u303f') || (c >= '\uff00' && c <= '\uffef');
    }

    public JsonElement read(String name) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(dataDir, name).toPath());
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }

    public static String text(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static JsonObject detail(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("detail", message);
        return body;
    }

    /** Makes every "/media/..." string an absolute URL on this server. */
    public static JsonElement absolute(JsonElement element, String base) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/media/")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                array.add(absolute(e, base));
            }
            return array;
        }
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                object.add(e.getKey(), absolute(e.getValue(), base));
            }
            return object;
        }
        return element;
    }

    public static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }

    public static void sendJson(HttpExchange exchange, int code, JsonElement body, String base) throws IOException {
        byte[] bytes = new Gson().toJson(absolute(body, base)).getBytes(StandardCharsets.UTF_8);
        send(exchange, code, "application/json; charset=utf-8", bytes);
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
