// Replacement server for local runs and tests: stands in for the app's backend (api.php, replay.json, views) on 127.0.0.1.
package com.quadara.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The protocol is the one the client code implements (old/loader/BaseLoader, libraries/networking/QuadaraApi):
 * api.php replies {"status":"OK","data":...,"params":{...}} or
 * {"status":"Error","error_code":N,"description":"...","params":{}[,"data":{...}]}, always with HTTP 200.
 * Users live in memory only. New api.php methods go into {@link #registerMethods()}.
 */
public final class ReplacementServer {

    /** The salt in old/utils/LoginUtils and old/model/rest/ApiInterceptor. */
    public static final String SALT = "TOKEN_SALT_PLACEHOLDER";

    /** One api.php operation: returns the reply's "data" (never null) or throws ApiError. */
    interface Method { Object call(Call call) throws ApiError; }

    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonObject data; // optional; the old loaders hand it over as errData

        ApiError(int code, String description) { this(code, description, null); }
        ApiError(int code, String description, JsonObject data) { super(description); this.code = code; this.data = data; }
    }

    static final class User {
        final int id;
        final String country, deviceId;
        volatile String name;            // change_username (AccountMethods) renames
        volatile String pass;            // what the client stores as "pass" and signs with
        volatile LocalDate validTo;      // subscription end; null = never subscribed
        volatile String deviceToken = "";
        final Set<Integer> followed = ConcurrentHashMap.newKeySet();
        // MyPlayersMethods' unread: results the user saw, and results sent as unread (notifications_matches_remove_all sees them)
        final Set<Integer> seen = ConcurrentHashMap.newKeySet(), notified = ConcurrentHashMap.newKeySet();
        int commentKarma, scoringPoints, startAlert = 1, drawAlert = 1;

        User(int id, String name, String pass, String country, String deviceId) {
            this.id = id; this.name = name; this.pass = pass; this.country = country; this.deviceId = deviceId;
        }
    }

    /** One api.php request: its fields (query string and form body), the signed-in user, the reply's "params". */
    static final class Call {
        final Map<String, String> fields;
        final Set<String> bare; // fields sent without "=": the client's null values
        final JsonObject params = new JsonObject();
        User user;

        Call(Map<String, String> fields, Set<String> bare) { this.fields = fields; this.bare = bare; }
        String get(String name) { return fields.get(name); }

        String require(String name) throws ApiError {
            String v = fields.get(name);
            if (v == null || v.isEmpty()) throw new ApiError(2, "Missing parameter: " + name);
            return v;
        }
    }

    final DataSet data;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Method> methods = new HashMap<>();
    final Map<String, User> usersByName = new ConcurrentHashMap<>(); // key: lower-case name
    private final Map<String, User> usersByDevice = new ConcurrentHashMap<>();
    private final Map<String, String[]> registrationTokens = new ConcurrentHashMap<>(); // device -> {hash, tid}
    private final AtomicInteger nextUserId = new AtomicInteger(1001);
    private final SecureRandom random = new SecureRandom();
    private volatile boolean log;

    private ReplacementServer(DataSet data, int port) throws IOException {
        this.data = data;
        registerMethods();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        Map<String, Page> pages = Map.of("/api/api.php", this::handleApi, "/export/replay/replay.json", this::handleReplay,
                "/views/coaches.php", this::handleCoachPage, "/views/tournament_info.php", this::handleTournamentPage,
                "/latest.json", ex -> LiveScoresMethods.node(this, ex));
        pages.forEach((path, page) -> http.createContext(path, guarded(path, page)));
        http.createContext("/", ex -> send(ex, 404, "text/plain; charset=utf-8", "Not found"));
    }

    /** Starts serving on 127.0.0.1; port 0 picks a free port. */
    public static ReplacementServer start(int port, File dataFile) throws IOException {
        ReplacementServer server = new ReplacementServer(DataSet.load(dataFile, LocalDate.now()), port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        ReplacementServer server = start(port, dataFile);
        server.log = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.url());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- api.php methods

    private void registerMethods() {
        methods.put("register_token", this::registerToken);  // GET
        methods.put("auto_register", this::autoRegister);
        methods.put("register", this::register);
        methods.put("login", signedIn(c -> obj("user_id", c.user.id)));
        methods.put("settings_get", signedIn(this::settingsGet));
        methods.put("user_watchdog_players", signedIn(this::watchdogPlayers));
        methods.put("watchdog_set", signedIn(c -> follow(c, true)));
        methods.put("watchdog_remove", signedIn(c -> follow(c, false)));
        methods.put("my_tournaments", signedIn(this::myTournaments));
        methods.put("trending_players", signedIn(this::trendingPlayers)); // QuadaraApi: ApiInterceptor adds user+token
        methods.put("badges", signedIn(this::badges));
        // Each area's methods (e.g. AccountMethods.register(this)) follow, one line each.
        LiveScoresMethods.register(this);
        StatisticsMethods.register(this);
        RankingsMethods.register(this);
        MatchMethods.register(this);
        MyPlayersMethods.register(this);
        PlayerMethods.register(this);
        AccountMethods.register(this);
        GameMethods.register(this);
        LiveRankingsMethods.register(this);
        HeadToHeadMethods.register(this);
        PurchaseMethods.register(this);
        ActivityMethods.register(this);
        TournamentMethods.register(this);
        DoublesMethods.register(this);
    }

    /** Wraps a method of a signed-in user: "user" must exist and "token" must match its pass, else error 100. */
    Method signedIn(Method m) {
        return c -> {
            String name = c.get("user");
            User u = name == null ? null : usersByName.get(key(name));
            if (u == null || !tokenMatches(c, u.pass)) throw new ApiError(100, "Wrong username or password");
            c.user = u;
            return m.call(c);
        };
    }

    /** For methods whose screen sends error 1 to the purchase screen (ErrorUtils.redirectToPurchaseOnError). */
    void requireSubscription(User user) throws ApiError {
        if (user.validTo == null || user.validTo.isBefore(LocalDate.now()))
            throw new ApiError(1, "Your subscription has expired. Please renew it to see this content.");
    }

    private Object registerToken(Call c) throws ApiError {
        String device = c.require("device_id");
        User u = usersByDevice.get(device);
        // The client then calls login with user=nick and signs with hash as its pass (LoginActivity).
        if (u != null) throw new ApiError(199, "This device is already registered", obj("nick", u.name, "hash", u.pass));
        String[] t = registrationTokens.computeIfAbsent(device, k -> new String[]{randomHex(16), randomHex(8)});
        return obj("hash", t[0], "tid", t[1]);
    }

    /** AutoRegisterLoader: signs with md5hex(hash); the client then stores user_hash as its pass. Errors use code 2 (shown). */
    private Object autoRegister(Call c) throws ApiError {
        String device = c.require("device_id");
        String tid = c.require("tid");
        String[] t = registrationTokens.get(device);
        if (usersByDevice.containsKey(device)) throw new ApiError(2, "This device already has a user");
        if (t == null || !t[1].equals(tid)) throw new ApiError(2, "Unknown registration token, please try again");
        String pass = md5Hex(t[0]);
        if (!tokenMatches(c, pass)) throw new ApiError(2, "Invalid registration signature");
        User u;
        synchronized (this) {
            if (usersByDevice.containsKey(device)) throw new ApiError(2, "This device already has a user");
            String nick;
            do nick = "Fan" + (10000 + random.nextInt(90000)); while (usersByName.containsKey(key(nick)));
            u = addUser(nick, pass, c.get("country"), device);
            registrationTokens.remove(device);
        }
        return newUserData(u);
    }

    /** RegisterLoader (GET): user, hash = md5hex(plain password), country. No token. */
    private Object register(Call c) throws ApiError {
        String nick = c.get("user") == null ? "" : c.get("user").trim();
        String hash = c.get("hash");
        AccountMethods.checkNick(nick);
        if (hash == null || hash.isEmpty()) throw new ApiError(122, "Password is too short");
        User u;
        synchronized (this) {
            if (usersByName.containsKey(key(nick))) throw new ApiError(800, "Username is not available");
            u = addUser(nick, hash, c.get("country"), null);
        }
        return newUserData(u);
    }

    private User addUser(String nick, String pass, String country, String device) {
        User u = new User(nextUserId.getAndIncrement(), nick, pass, country == null ? "" : country, device);
        usersByName.put(key(nick), u);
        if (device != null) usersByDevice.put(device, u);
        return u;
    }

    private static JsonObject newUserData(User u) {
        return obj("new_user_id", u.id, "new_user_name", u.name, "user_hash", u.pass);
    }

    private Object settingsGet(Call c) {
        User u = c.user;
        String token = c.get("device_token");
        if (token != null && !token.isEmpty()) u.deviceToken = token;
        // Never subscribed: a day long past (the date the app shows for none), which replaces an end the device saved before.
        return obj("comment_karma", u.commentKarma, "valid_date", u.validTo == null ? "1970-01-01" : u.validTo.toString(),
                "scoring_points", u.scoringPoints, "country", u.country, "start_alert", u.startAlert, "draw_alert", u.drawAlert);
    }

    private Object watchdogPlayers(Call c) {
        JsonArray arr = new JsonArray();
        for (DataSet.Player p : followedPlayers(c.user)) arr.add(obj("player_id", p.id, "first_name", p.first, "last_name", p.last));
        return arr; // ActivityMethods adds the unread counts
    }

    /** The drawer's badges: unplayed matches of followed players and of this week's tournaments; ActivityMethods adds the activities. */
    private Object badges(Call c) {
        int myPlayers = 0, live = 0;
        for (DataSet.Match m : data.matches) {
            if (!m.result.isEmpty()) continue;
            if (c.user.followed.contains(m.p1) || c.user.followed.contains(m.p2)) myPlayers++;
            if (DataSet.weekOffset(data.tournaments.get(m.tournamentId), LocalDate.now()) == 0) live++;
        }
        return obj("my_players", myPlayers, "live_matches", live, "activities", 0);
    }

    /** watchdog_set / watchdog_remove (playerid): result 1 = done (the client acts only on 1). */
    private Object follow(Call c, boolean add) throws ApiError {
        int id = c.require("playerid").matches("\\d{1,9}") ? Integer.parseInt(c.get("playerid")) : -1;
        if (!data.players.containsKey(id)) throw new ApiError(2, "Unknown player " + id);
        if (add) c.user.followed.add(id); else c.user.followed.remove(id);
        return obj("report", add ? "Player added to your players" : "Player removed from your players",
                "popularity", String.valueOf(followers(id)), "result", 1);
    }

    /**
     * Tournaments of last, this and next week in which a followed player plays:
     * {"<tournament id>":{tournament_id,city,country,prize_money,level,surface,indoor,tour,week,singles:{"<player id>":{name,lost,round}}}}.
     */
    private Object myTournaments(Call c) throws ApiError {
        requireSubscription(c.user);
        LocalDate today = LocalDate.now();
        List<DataSet.Tournament> list = new ArrayList<>();
        for (DataSet.Tournament t : data.tournaments.values()) if (Math.abs(DataSet.weekOffset(t, today)) <= 1) list.add(t);
        list.sort(Comparator.comparing((DataSet.Tournament t) -> t.tour).thenComparing(t -> t.startDate));
        JsonObject out = new JsonObject();
        for (DataSet.Tournament t : list) {
            JsonObject singles = new JsonObject();
            for (int pid : new TreeSet<>(c.user.followed)) {
                int bestRound = Integer.MAX_VALUE;
                boolean lost = false;
                for (DataSet.Match m : data.matchesOf(t.id)) {
                    if (!m.involves(pid)) continue;
                    bestRound = Math.min(bestRound, m.round);
                    lost |= m.finished() && m.p2 == pid;
                }
                if (bestRound == Integer.MAX_VALUE) continue;
                singles.add(String.valueOf(pid), obj("name", data.players.get(pid).shortName(), "lost", lost ? 1 : 0,
                        "round", String.valueOf(bestRound)));
            }
            if (singles.size() == 0) continue;
            JsonObject o = obj("tournament_id", String.valueOf(t.id), "city", t.city, "country", t.country,
                    "prize_money", t.prize_money, "level", t.level, "surface", String.valueOf(t.surface),
                    "indoor", String.valueOf(t.indoor), "tour", t.tour, "week", DataSet.weekOffset(t, today));
            o.add("singles", singles);
            out.add(String.valueOf(t.id), o);
        }
        return out;
    }

    /** Players by popularity (data set base + followers here), top 10: [{id,last,first,country,sex,my_player}]. */
    private Object trendingPlayers(Call c) {
        List<DataSet.Player> list = new ArrayList<>(data.players.values());
        list.sort(Comparator.comparingInt((DataSet.Player p) -> -(p.popularity + followers(p.id)))
                .thenComparingInt(p -> p.ranking));
        JsonArray arr = new JsonArray();
        for (DataSet.Player p : list.subList(0, Math.min(10, list.size()))) {
            arr.add(obj("id", String.valueOf(p.id), "last", p.last, "first", p.first, "country", p.country,
                    "sex", p.sex, "my_player", c.user.followed.contains(p.id)));
        }
        return arr;
    }

    List<DataSet.Player> followedPlayers(User u) {
        List<DataSet.Player> out = new ArrayList<>();
        for (int id : u.followed) if (data.players.containsKey(id)) out.add(data.players.get(id));
        out.sort(Comparator.comparing((DataSet.Player p) -> p.last).thenComparing(p -> p.first));
        return out;
    }

    int followers(int playerId) {
        int n = 0;
        for (User u : usersByName.values()) if (u.followed.contains(playerId)) n++;
        return n;
    }

    // ---------------------------------------------------------------- signing

    /** The client's token: md5hex(concatenation of name+value over all fields but token, sorted by name, + pass + SALT). */
    private static String sign(Map<String, String> fields, Set<String> bare, String bareValue, String pass) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (e.getKey().equals("token")) continue;
            sb.append(e.getKey()).append(bare.contains(e.getKey()) ? bareValue : e.getValue());
        }
        return md5Hex(sb.append(pass).append(SALT).toString());
    }

    /** A field sent with no "=" was a null value on the client, which LoginUtils.signParams signed as "null". */
    static boolean tokenMatches(Call c, String pass) {
        String token = c.get("token");
        if (token == null || pass == null) return false;
        return token.equalsIgnoreCase(sign(c.fields, c.bare, "", pass))
                || (!c.bare.isEmpty() && token.equalsIgnoreCase(sign(c.fields, c.bare, "null", pass)));
    }

    static String md5Hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---------------------------------------------------------------- HTTP

    private interface Page { void handle(HttpExchange ex) throws IOException; }

    /** Only the exact path; any failure becomes a 500 on the still open exchange instead of a dropped connection. */
    private HttpHandler guarded(String path, Page page) {
        return ex -> {
            try {
                if (ex.getRequestURI().getPath().equals(path)) page.handle(ex);
                else send(ex, 404, "text/plain; charset=utf-8", "Not found");
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=utf-8", "Server error: " + e);
            } finally {
                ex.close();
            }
        };
    }

    private void handleApi(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Set<String> bare = new HashSet<>();
        parseForm(ex.getRequestURI().getRawQuery(), fields, bare);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields, bare);
        Call c = new Call(fields, bare);
        String name = c.get("method");
        Method m = name == null ? null : methods.get(name);
        JsonObject reply;
        try {
            if (m == null) throw new ApiError(2, name == null ? "No method given" : "Unknown method: " + name);
            JsonElement result = gson.toJsonTree(m.call(c));
            reply = obj("status", "OK");
            reply.add("data", result);
            reply.add("params", c.params);
        } catch (ApiError e) { // error_code only here: the old loaders take its mere presence as an error
            reply = obj("status", "Error", "error_code", e.code, "description", e.getMessage());
            reply.add("params", new JsonObject());
            if (e.data != null) reply.add("data", e.data);
        }
        if (log) System.err.println(ex.getRequestMethod() + " api.php method=" + name + " -> " + reply.get("status").getAsString()
                + (reply.has("error_code") ? " " + reply.get("error_code") : ""));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply));
    }

    /** The replay game's data (old/model/game): no envelope, one-letter keys, p1 ("a") is the winner. */
    private void handleReplay(HttpExchange ex) throws IOException {
        JsonObject matches = new JsonObject();
        JsonObject tournaments = new JsonObject();
        for (DataSet.Match m : data.matches) {
            if (!m.finished()) continue;
            DataSet.Player a = data.players.get(m.p1), b = data.players.get(m.p2);
            matches.add(String.valueOf(m.id), obj("a", a.fullName(), "b", b.fullName(), "c", a.country, "d", b.country,
                    "r", m.result, "s", String.valueOf(m.round), "p", String.valueOf(m.tournamentId)));
            DataSet.Tournament t = data.tournaments.get(m.tournamentId);
            tournaments.add(String.valueOf(t.id), obj("k", t.city, "n", t.level + " " + t.startDate.getYear(),
                    "l", t.country, "m", String.valueOf(t.surface)));
        }
        JsonObject out = new JsonObject();
        out.add("matches", matches);
        out.add("tournaments", tournaments);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out));
    }

    private void handleCoachPage(HttpExchange ex) throws IOException {
        DataSet.Coach c = data.coaches.get(idParam(ex, "coach_id"));
        if (c == null) { send(ex, 404, "text/html; charset=utf-8", html("Coach not found", "<p>No such coach.</p>")); return; }
        String name = c.first_name + " " + c.last_name;
        send(ex, 200, "text/html; charset=utf-8", html(name, "<h1>" + esc(name) + "</h1>"
                + row("Nationality", c.nat) + row("Languages", c.languages) + row("Worked with", c.worked_with)
                + (c.bio == null ? "" : "<p>" + esc(c.bio) + "</p>")));
    }

    private void handleTournamentPage(HttpExchange ex) throws IOException {
        DataSet.Tournament t = data.tournaments.get((int) idParam(ex, "tournament_id"));
        if (t == null) { send(ex, 404, "text/html; charset=utf-8", html("Tournament not found", "<p>No such tournament.</p>")); return; }
        StringBuilder body = new StringBuilder("<h1>" + esc(t.level + " " + t.city) + "</h1>")
                .append(row("Country", t.country)).append(row("Tour", t.tour))
                .append(row("Surface", DataSet.SURFACES[t.surface] + (t.indoor > 0 ? ", indoor" : ", outdoor")))
                .append(row("Prize money", t.prize_money)).append(row("Start", t.startDate.toString()))
                .append("<h2>Matches</h2><ul>");
        for (DataSet.Match m : data.matchesOf(t.id)) {
            String a = data.players.get(m.p1).fullName(), b = data.players.get(m.p2).fullName();
            body.append("<li>").append(DataSet.roundShortcut(m.round)).append(": ")
                    .append(esc(m.finished() ? a + " d. " + b + " " + m.result : a + " vs " + b + " (not played yet)")).append("</li>");
        }
        send(ex, 200, "text/html; charset=utf-8", html(t.level + " " + t.city, body.append("</ul>").toString()));
    }

    private static long idParam(HttpExchange ex, String name) {
        Map<String, String> q = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q, new HashSet<>());
        String v = q.getOrDefault(name, "").trim();
        return v.matches("\\d{1,9}") ? Long.parseLong(v) : -1;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String row(String label, String value) { return "<p><b>" + esc(label) + ":</b> " + esc(value == null ? "" : value) + "</p>"; }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /** Form or query string; later fields win. A field with no "=" is recorded in bare with value "". */
    static void parseForm(String raw, Map<String, String> into, Set<String> bare) {
        if (raw == null || raw.isEmpty()) return;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            if (eq < 0) bare.add(k); else bare.remove(k);
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** obj("a", 1, "b", "x", "c", true) = {"a":1,"b":"x","c":true}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    private static String key(String name) { return name.toLowerCase(Locale.ROOT); }
}
