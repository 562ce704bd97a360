// Stand-in for the app's backend (not to be had): answers every endpoint of app/api/service/*.kt from data.json and its own state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every answer is JSON {status, code, msg, ...}, enciphered and hex-encoded as SigningInterceptor decodes it, and
 * every request must carry the sign that SigningInterceptor makes. Paged lists take "start" (an offset, empty for the
 * first page) and answer the next "start" and "more" (1 while there is another page).
 */
public final class BackendServer {
    // The same key and salt as SigningInterceptor
    static final String CIPHER_KEY = "CIPHER_KEY_PLACEHOLDER";
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    /** What the server logs (e-mail codes among it), also printed to System.out. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Paths (e.g. "user/identity/init") that answer a server failure, for tests of the app's error paths. */
    public final Set<String> failing = Collections.synchronizedSet(new HashSet<>());
    /** Paths that answer as a proxy in front of a server that is down: 502 and a plain-text page. */
    public final Set<String> down = Collections.synchronizedSet(new HashSet<>());

    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, Function<Map<String, String>, Answer>> routes = new HashMap<>();
    private final Map<String, JsonObject> shows = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>(); // by e-mail
    private final Map<String, Integer> sessions = new HashMap<>(); // _key -> userId
    private final Map<String, String> codes = new HashMap<>(); // e-mail -> register code
    private final Map<Integer, List<String>> favorites = new HashMap<>();
    private final Map<Integer, List<String>> records = new HashMap<>();
    private final Map<String, Integer> playCounts = new HashMap<>();
    private final List<String> identities = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public BackendServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        for (JsonElement show : data.getAsJsonArray("shows")) {
            shows.put(str(show, "showIdCode"), show.getAsJsonObject());
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(str(user, "email"), user.getAsJsonObject().deepCopy());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(null);
        routes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port, Path.of(args.length > 1 ? args[1] : "stubs/backend/data.json"));
        server.start();
        System.out.println("Backend at " + server.url() + " (run the app with -Dvideo.api.url=" + server.url() + ")");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void routes() {
        routes.put("user/identity/init", q -> {
            String oid = UUID.randomUUID().toString().replace("-", "");
            identities.add(oid);
            return ok().with("oid", oid);
        });
        routes.put("global/config", q -> ok().with("configs", data.get("globalConfig")));
        routes.put("show/channel/list", q -> ok().with("list", data.get("channels")));
        routes.put("index/mobile", this::recommend);
        routes.put("show/search", q -> {
            String keyword = q.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) return error(400, "Enter a keyword");
            return page(shows.values().stream().filter(s -> (str(s, "showTitle") + "|" + str(s, "actors") + "|" + str(s, "director"))
                    .toLowerCase(Locale.ROOT).contains(keyword)).collect(Collectors.toList()), q);
        });
        routes.put("show/filter/condition", q -> ok().with("langs", data.get("langs")).with("typesMap", data.get("typesMap"))
                .with("channels", data.get("channels")).with("sorts", data.get("sorts")).with("regions", data.get("regions"))
                .with("yearRanges", data.get("yearRanges")));
        routes.put("show/filter", this::filter);
        routes.put("show/detail", q -> show(q, s -> ok().with("entity", showItem(s))));
        routes.put("show/play/list", q -> show(q, s -> {
            int lang = num(q, "lang_id"), source = num(q, "source_id");
            String resolution = q.getOrDefault("resolution", "");
            if (!ids(s, "langs").contains(lang) || !ids(s, "sources").contains(source) || !strings(s, "resolutions").contains(resolution)) {
                return error(404, "This show has no such source, language or resolution");
            }
            return ok().with("list", plays(s, source, lang, resolution));
        }));
        routes.put("show/play/info", q -> show(q, s -> {
            String[] parts = q.getOrDefault("play_id_code", "").split("~");
            for (JsonElement play : parts.length == 5 ? plays(s, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), parts[3]) : new JsonArray()) {
                if (str(play, "playIdCode").equals(q.get("play_id_code"))) {
                    String url = (str(data, "mediaUrl").startsWith("media/") ? url() : "") + String.format(str(data, "mediaUrl"), parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), parts[3], Integer.parseInt(parts[4]));
                    JsonObject info = new JsonObject();
                    info.addProperty("playUrl", url);
                    return ok().with("entity", info);
                }
            }
            return error(404, "No such episode");
        }));
        routes.put("show/play/count/incr", q -> show(q, s -> {
            playCounts.merge(str(s, "showIdCode"), 1, Integer::sum);
            return ok();
        }));
        routes.put("show/favorite/create", q -> user(q, u -> show(q, s -> {
            List<String> list = favorites.computeIfAbsent(u, k -> new ArrayList<>());
            list.remove(str(s, "showIdCode"));
            list.add(0, str(s, "showIdCode"));
            return ok();
        })));
        routes.put("show/favorite/destroy", q -> user(q, u -> show(q, s -> {
            favorites.getOrDefault(u, new ArrayList<>()).remove(str(s, "showIdCode"));
            return ok();
        })));
        routes.put("show/favorite/check", q -> user(q, u -> show(q, s ->
                ok().with("favorite", favorites.getOrDefault(u, List.of()).contains(str(s, "showIdCode")) ? 1 : 0))));
        routes.put("show/favorite/list", q -> user(q, u -> page(favorites.getOrDefault(u, List.of()).stream().map(shows::get).collect(Collectors.toList()), q)));
        routes.put("user/record/create", q -> user(q, u -> show(q, s -> {
            List<String> list = records.computeIfAbsent(u, k -> new ArrayList<>());
            list.remove(str(s, "showIdCode"));
            list.add(0, str(s, "showIdCode"));
            return ok();
        })));
        routes.put("user/record/list", q -> user(q, u -> page(records.getOrDefault(u, List.of()).stream().map(shows::get).collect(Collectors.toList()), q)));
        routes.put("user/email/vcode", q -> {
            String email = q.getOrDefault("email", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "Enter a valid e-mail address");
            if (users.containsKey(email)) return error(409, "This e-mail is already registered");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(email, code);
            log("e-mail code for " + email + " (" + q.get("type") + "): " + code);
            return ok("The code has been sent to " + email);
        });
        routes.put("user/email/register", q -> {
            String email = q.getOrDefault("email", ""), password = q.getOrDefault("password", "");
            if (users.containsKey(email)) return error(409, "This e-mail is already registered");
            if (!codes.containsKey(email) || !codes.get(email).equals(q.get("vcode"))) return error(400, "Wrong or missing code");
            if (password.length() < 6) return error(400, "The password needs at least 6 characters");
            codes.remove(email);
            JsonObject user = new JsonObject();
            user.addProperty("userId", users.size() + 1);
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("nick", email.substring(0, email.indexOf('@')));
            users.put(email, user);
            log("registered " + email);
            return login(user);
        });
        routes.put("user/email/login", q -> {
            JsonObject user = users.get(q.getOrDefault("email", ""));
            if (user == null || !str(user, "password").equals(q.get("password"))) return error(401, "Wrong e-mail or password");
            return login(user);
        });
        routes.put("user/logout", q -> user(q, u -> {
            sessions.remove(q.get("_key"));
            return ok();
        }));
        routes.put("version/update/check", q -> {
            JsonObject version = data.getAsJsonObject("version");
            boolean newer = version.get("versionCode").getAsInt() > num(q, "versioncode");
            return ok(newer ? "A new version is out" : "This is the newest version").with("entity", newer ? version : null);
        });
        routes.put("activity/cn-accelerator/get", q -> user(q, u -> {
            JsonObject accelerator = data.getAsJsonObject("accelerator");
            int shares = 0; // no endpoint counts shares yet
            return ok().with("url", accelerator.get("url")).with("shareCount", shares)
                    .with("completed", shares >= accelerator.get("shareTarget").getAsInt() ? 1 : 0).with("rule", accelerator.get("rule"));
        }));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("/ANDROID/1\\.0$", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Function<Map<String, String>, Answer> route = routes.get(path);
        Answer answer;
        if (down.contains(path)) {
            byte[] page = "502 Bad Gateway".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        } else if (path.startsWith("media/")) {
            // An episode's media: an HLS playlist of two 10-second segments
            byte[] playlist = "#EXTM3U\n#EXTINF:10.0,\n1.ts\n#EXTINF:10.0,\n2.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, playlist.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(playlist);
            }
            return;
        } else if (route == null) {
            answer = error(404, "No such endpoint: " + path);
        } else if (failing.contains(path)) {
            answer = error(500, "Server failure");
        } else if (!sign(query).equals(query.get("sign"))) {
            answer = error(403, "Bad sign");
        } else {
            try {
                answer = route.apply(query);
            } catch (RuntimeException e) {
                answer = error(400, "Bad request: " + e);
            }
        }
        log(path + " " + query + " -> " + answer.get("status") + " " + answer.get("msg"));
        byte[] body = encipher(new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The recommend feed of one channel: banners on the first page, then sections of rows
    private Answer recommend(Map<String, String> q) {
        JsonObject feed = data.getAsJsonObject("recommend").getAsJsonObject(String.valueOf(num(q, "channel_id")));
        if (feed == null) return error(404, "No such channel");
        List<JsonObject> blocks = new ArrayList<>();
        for (JsonElement b : feed.getAsJsonArray("blocks")) {
            int type = b.getAsJsonObject().get("type").getAsInt();
            int perRow = type == 2 ? 3 : type == 3 ? 2 : 1;
            List<String> codes = strings(b.getAsJsonObject(), "shows");
            JsonArray rows = new JsonArray();
            for (int i = 0; i < codes.size(); i += perRow) {
                JsonArray cells = new JsonArray();
                codes.subList(i, Math.min(i + perRow, codes.size())).forEach(c -> cells.add(cell(shows.get(c))));
                rows.add(row(type, cells));
            }
            JsonObject title = new JsonObject();
            for (String field : new String[]{"img", "intro", "bottomRightText"}) title.addProperty(field, "");
            title.addProperty("title", str(b, "title"));
            title.add("show", null);
            JsonObject block = new JsonObject();
            block.add("title", title);
            block.add("rows", rows);
            blocks.add(block);
        }
        int start = offset(q), end = Math.min(start + data.get("blocksPerPage").getAsInt(), blocks.size());
        JsonArray banners = new JsonArray();
        if (start == 0) {
            int seq = 0;
            for (String c : strings(feed, "banners")) {
                JsonObject banner = new JsonObject();
                banner.addProperty("id", ++seq);
                banner.addProperty("seq", seq);
                banner.addProperty("imageUrl", str(shows.get(c), "showImg"));
                banner.addProperty("title", str(shows.get(c), "showTitle"));
                banner.add("show", showItem(shows.get(c)));
                banners.add(banner);
            }
        }
        JsonArray list = new JsonArray();
        blocks.subList(Math.min(start, end), end).forEach(list::add);
        return ok().with("banners", banners).with("list", list).with("start", String.valueOf(end)).with("more", end < blocks.size() ? 1 : 0);
    }

    // Filters by each condition (0 or "" means all), then sorts by the chosen field, highest first
    private Answer filter(Map<String, String> q) {
        int channel = num(q, "channel_id"), type = num(q, "show_type_id"), region = num(q, "region_id"), lang = num(q, "lang_id");
        String years = q.getOrDefault("year_range", "");
        List<JsonObject> list = shows.values().stream()
                .filter(s -> channel == 0 || s.get("channelId").getAsInt() == channel)
                .filter(s -> type == 0 || s.get("showTypeId").getAsInt() == type)
                .filter(s -> region == 0 || s.get("regionId").getAsInt() == region)
                .filter(s -> lang == 0 || ids(s, "langs").contains(lang))
                .filter(s -> years.isEmpty() || s.get("postYear").getAsInt() >= Integer.parseInt(years.split("-")[0])
                        && s.get("postYear").getAsInt() <= Integer.parseInt(years.split("-")[1]))
                .collect(Collectors.toList());
        for (JsonElement sort : data.getAsJsonArray("sorts")) {
            if (sort.getAsJsonObject().get("id").getAsInt() == num(q, "sort_by")) {
                String field = str(sort, "field");
                list.sort(Comparator.comparingLong((JsonObject s) -> showItem(s).get(field).getAsLong()).reversed());
            }
        }
        return page(list, q);
    }

    private Answer page(List<JsonObject> all, Map<String, String> q) {
        int start = offset(q), end = Math.min(start + data.get("pageSize").getAsInt(), all.size());
        JsonArray list = new JsonArray();
        all.subList(Math.min(start, end), end).forEach(s -> list.add(showItem(s)));
        return ok().with("list", list).with("start", String.valueOf(end)).with("more", end < all.size() ? 1 : 0);
    }

    // A show as the app's ShowItem, with the episodes of its first source, language and resolution
    private JsonObject showItem(JsonObject s) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"showIdCode", "showTitle", "channelId", "showTypeId", "regionId", "postYear", "rating", "addDate", "actors", "director", "showDesc", "showImg"}) {
            item.add(field, s.get(field));
        }
        String code = str(s, "showIdCode");
        item.addProperty("hot", s.get("hot").getAsInt() + playCounts.getOrDefault(code, 0));
        item.addProperty("favoriteCount", (int) favorites.values().stream().filter(l -> l.contains(code)).count());
        for (String field : new String[]{"status", "voteUp", "voteDown", "commentCount", "shareCount", "shareForced"}) item.addProperty(field, field.equals("status") ? 1 : s.has(field) ? s.get(field).getAsInt() : 0);
        item.addProperty("inSeries", s.getAsJsonArray("episodes").size() > 1 ? 1 : 0);
        item.addProperty("shareTxt", "Watch " + str(s, "showTitle") + " with me: ");
        item.addProperty("shareUrl", str(data.get("globalConfig"), "shareUrl") + "?show=" + code);
        item.addProperty("channelName", name(data.getAsJsonArray("channels"), "channelId", s.get("channelId").getAsInt(), "channelName"));
        item.addProperty("regionName", name(data.getAsJsonArray("regions"), "regionId", s.get("regionId").getAsInt(), "regionName"));
        item.addProperty("showTypeName", name(data.getAsJsonObject("typesMap").getAsJsonArray(s.get("channelId").getAsString()), "showTypeId", s.get("showTypeId").getAsInt(), "showTypeName"));
        item.add("playResolutions", s.get("resolutions"));
        item.add("playSources", pick(data.getAsJsonArray("sources"), "sourceId", ids(s, "sources")));
        item.add("playLangs", pick(data.getAsJsonArray("langs"), "langId", ids(s, "langs")));
        item.add("plays", plays(s, ids(s, "sources").get(0), ids(s, "langs").get(0), strings(s, "resolutions").get(0)));
        return item;
    }

    // Episode codes read show~source~lang~resolution~number
    private JsonArray plays(JsonObject s, int source, int lang, String resolution) {
        JsonArray plays = new JsonArray();
        List<String> names = strings(s, "episodes");
        for (int i = 0; i < names.size(); i++) {
            JsonObject play = new JsonObject();
            play.addProperty("playIdCode", String.join("~", str(s, "showIdCode"), "" + source, "" + lang, resolution, "" + (i + 1)));
            play.addProperty("displayName", names.get(i));
            plays.add(play);
        }
        return plays;
    }

    private JsonObject cell(JsonObject s) {
        JsonObject cell = new JsonObject();
        cell.addProperty("img", str(s, "showImg"));
        cell.addProperty("title", str(s, "showTitle"));
        cell.addProperty("intro", str(s, "showDesc"));
        cell.addProperty("bottomRightText", s.getAsJsonArray("episodes").size() > 1 ? s.getAsJsonArray("episodes").size() + " EP" : "");
        cell.add("show", showItem(s));
        return cell;
    }

    private static JsonObject row(int type, JsonArray cells) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.add("cells", cells);
        row.add("title", null);
        row.add("banners", new JsonArray());
        return row;
    }

    private Answer login(JsonObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, user.get("userId").getAsInt());
        JsonObject info = new JsonObject();
        info.addProperty("key", key);
        info.add("userId", user.get("userId"));
        info.add("nick", user.get("nick"));
        info.add("username", user.get("email"));
        info.addProperty("avatar", "");
        info.addProperty("trackId", "u" + user.get("userId").getAsInt());
        return ok().with("entity", info);
    }

    private Answer user(Map<String, String> q, Function<Integer, Answer> then) {
        Integer userId = sessions.get(q.getOrDefault("_key", ""));
        return userId == null ? error(401, "Please log in first") : then.apply(userId);
    }

    private Answer show(Map<String, String> q, Function<JsonObject, Answer> then) {
        JsonObject show = shows.get(q.getOrDefault("show_id_code", ""));
        return show == null ? error(404, "No such show") : then.apply(show);
    }

    // The sign as SigningInterceptor makes it: sorted non-empty params, then the body (none) and the salt
    static String sign(Map<String, String> query) {
        StringBuilder sb = new StringBuilder("__QUERY::");
        new TreeMap<>(query).forEach((k, v) -> {
            if (!k.isEmpty() && v != null && !v.isEmpty() && !k.equals("sign")) sb.append(k).append('=').append(v).append('&');
        });
        sb.append("__BODY::").append("__KEY::").append(SIGN_SALT);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(Charset.defaultCharset()))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // AES as app.util2.KeyCipher, then hex
    static String encipher(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(java.util.Arrays.copyOf(CIPHER_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(name, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** An answer's JSON fields, in order. */
    static final class Answer extends LinkedHashMap<String, Object> {
        Answer with(String name, Object value) {
            put(name, value);
            return this;
        }
    }

    private static Answer ok() {
        return ok("ok");
    }

    private static Answer ok(String msg) {
        return new Answer().with("status", 1).with("code", 0).with("msg", msg);
    }

    private static Answer error(int code, String msg) {
        return new Answer().with("status", 0).with("code", code).with("msg", msg);
    }

    private static int offset(Map<String, String> q) {
        String start = q.get("start");
        return start == null || start.isEmpty() ? 0 : Integer.parseInt(start);
    }

    private static int num(Map<String, String> q, String name) {
        String value = q.get(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static String str(JsonElement o, String name) {
        return o.getAsJsonObject().get(name).getAsString();
    }

    private static List<Integer> ids(JsonObject o, String name) {
        List<Integer> ids = new ArrayList<>();
        o.getAsJsonArray(name).forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    private static List<String> strings(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        o.getAsJsonArray(name).forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static String name(JsonArray items, String idField, int id, String nameField) {
        for (JsonElement item : items) if (item.getAsJsonObject().get(idField).getAsInt() == id) return str(item, nameField);
        return "";
    }

    private static JsonArray pick(JsonArray items, String idField, List<Integer> ids) {
        JsonArray picked = new JsonArray();
        for (int id : ids) for (JsonElement item : items) if (item.getAsJsonObject().get(idField).getAsInt() == id) picked.add(item);
        return picked;
    }
}
