/*
 * Stand-in for the game's backend server, for tests on this machine's loopback only (127.0.0.1).
 * It stands in for the REST API the app reaches through NetworkEndPoint (master, game, tournament and
 * question clients all served from one origin), the "gameplay" WebSocket and the picture host.
 * Built on OkHttp's MockWebServer: a Dispatcher routes each request through a table of small handlers
 * that read and change the in-memory state below. Answers use the app's envelope
 * {"success":true,"result":...}; errors are {"error":{"code","message"}} with the codes the app maps
 * (98 wrong login, 100 invalid input, 104 session expired, 109 login taken); other refusals carry codes the app
 * shows with the server's message. Questions come from stubs/questions.json (or a classpath resource
 * "/questions.json"), each with the category it is played in. GET generate_204 answers the app's internet check.
 * No store payment exists here: every purchase is refused as unpaid (paid() is the one check; a test may override it).
 */
package com.jaldavan.almedan.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class GameServer {
    public static final int START_GOLD = 100, START_JOKERS = 1, WIN_GOLD = 10, AD_GOLD = 5;
    /** Assistance names the app sends, keyed by the jokerBalance field they draw on. */
    private static final String[][] JOKERS = {{"redemption", "second_chance"}, {"fifty_fifty", "fifty_fifty"}, {"cheat", "correct_anwer"}};
    /** Spend-gold packs: id, family, price, quantity (multiplier for superbooster). */
    private static final Object[][] PACKS = {
            {"5ac0c9e314db13000407ce42", "redemption", 300, 10}, {"5ac0c9e314db13000407cecf", "redemption", 100, 3},
            {"5ac0c9e314db13000407cea5", "redemption", 40, 1}, {"5ac0c9e314db13000407cea3", "fifty_fifty", 500, 10},
            {"5ac0c9e314db13000407cea2", "fifty_fifty", 160, 3}, {"5ac0c9e314db13000407cea1", "fifty_fifty", 60, 1},
            {"5ac0c9e314db13000407cec3", "cheat", 700, 10}, {"5ac0c9e314db13000407cec2", "cheat", 210, 3},
            {"5ac0c9e314db13000407cec1", "cheat", 80, 1}, {"5aca202896687300042a2150", "superbooster", 500, 6},
            {"5aca202896687300042a2151", "superbooster", 400, 5}, {"5aca202896687300042a214f", "superbooster", 300, 4},
            {"5aca202896687300042a214d", "superbooster", 200, 3}, {"5aca202896687300042a214e", "superbooster", 100, 2}};
    /** Gold packs bought with money: sku, coins, second chance, fifty-fifty, correct answer. */
    private static final Object[][] GOLD = {
            {"5ad891d5b3554e00041e3db0", 70000, 20, 20, 20}, {"5ad891d5b3554e00041e3db1", 32500, 11, 11, 11},
            {"5daeea98f3165cfc9a533721", 15000, 6, 6, 6}, {"5ad891d5b3554e00041e3db2", 5500, 4, 4, 4},
            {"5ad891d5b3554e00041e3db3", 2550, 3, 3, 3}, {"5ad891d5b3554e00041e3db4", 1000, 2, 2, 2},
            {"5ad891d5b3554e00041e3db5", 400, 1, 1, 2}};
    private static final int[] LEVELS = {1, 10, 50};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final Gson GSON = new Gson();

    static final class User {
        String id, username = "", userLogin = "", email = "", password, countryCode = "", gender = "", pictureUri = "",
                facebookId = "", googleId = "", phoneNumber = "", deviceToken = "", newPhone, smsCode;
        boolean setupComplete, guest, bot, chatBlocked;
        int coins = START_GOLD, boostX;
        long boostEnds;
        final Map<String, Integer> jokers = new LinkedHashMap<>(), used = new HashMap<>();
        final Set<String> following = new LinkedHashSet<>(), followers = new LinkedHashSet<>(), challenges = new LinkedHashSet<>();
        /** category -> games, wins, correct answers, questions, points, seconds */
        final Map<String, int[]> stats = new HashMap<>();
        final List<Map<String, Object>> history = new ArrayList<>(), notes = new ArrayList<>();
    }

    static final class Game {
        String id, category, createdBy, createdAt, withdrawn;
        int type = 1, status; // status: 0 invited, 1 running, -1 rejected, -2 cancelled
        final String[] players = new String[2], gps = new String[2];
        JsonArray qs;
        final Map<String, Map<String, double[]>> answers = new HashMap<>(); // user -> question -> answerNo, time, correct
        final Set<String> received = new HashSet<>(), completed = new HashSet<>(), finalized = new HashSet<>();

        String other(String uid) { return uid.equals(players[0]) ? players[1] : players[0]; }
        String gp(String uid) { return uid.equals(players[0]) ? gps[0] : gps[1]; }
        Map<String, double[]> ans(String uid) { return answers.computeIfAbsent(uid, k -> new LinkedHashMap<>()); }
    }

    static final class Post { String id, parent, category, user, content, pictureUri, createdAt; int replies; final Map<String, Integer> votes = new HashMap<>(); }

    static final class Conv { String id; String[] users; final List<Map<String, Object>> msgs = new ArrayList<>(); final Set<String> read = new HashSet<>(); }

    static final class Reg { String userId, deviceToken, at; int points, correct, answered; }

    static final class Comp { String id, name, categoryId = ""; long start, end; int target = 50, winners = 3; final Map<String, Reg> regs = new LinkedHashMap<>(); final List<String> winnerIds = new ArrayList<>(); }

    static final class ApiError extends RuntimeException {
        final int http, code;
        ApiError(int http, int code, String message) { super(message); this.http = http; this.code = code; }
    }

    /** A handler result sent as the whole body, not wrapped in the success envelope. */
    static final class Raw { final Object body; Raw(Object body) { this.body = body; } }

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final String verb; final Pattern pattern; final boolean auth; final Handler h;
        Route(String verb, String tpl, boolean auth, Handler h) { this.verb = verb; this.pattern = Pattern.compile(tpl.replace("{}", "([^/]+)")); this.auth = auth; this.h = h; }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final JsonArray questions;
    private String base, minVersion = "0";
    private boolean maintenance;
    private int seq, gameSeq;
    private OkHttpClient client;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, WebSocket> sockets = new HashMap<>();
    private final Map<String, Game> games = new LinkedHashMap<>();
    private final Map<String, String[]> waiting = new LinkedHashMap<>(); // DailyGameId -> user, category, paired game
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Conv> convs = new LinkedHashMap<>();
    private final List<Comp> comps = new ArrayList<>();
    private final Set<String> purchases = new HashSet<>();
    private final List<String> reports = new ArrayList<>();
    private final User bot;

    public GameServer() throws IOException { this(new File("stubs/questions.json")); }

    public GameServer(File questionFile) throws IOException {
        InputStream in = questionFile.exists() ? Files.newInputStream(questionFile.toPath()) : GameServer.class.getResourceAsStream("/questions.json");
        if (in == null) throw new IOException("no question file: " + questionFile);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { questions = JsonParser.parseReader(r).getAsJsonArray(); }
        bot = newUser(null);
        bot.bot = true;
        bot.username = "Bot";
        bot.setupComplete = true;
        long now = now();
        comps.add(comp("Past Cup", now - 10 * DAY, now - 3 * DAY));
        comps.add(comp("Weekly Cup", now - 3600_000L, now + 3 * DAY));
        routes();
    }

    private static final long DAY = 86_400_000L;

    // ---------------------------------------------------------------- lifecycle and test helpers

    /** Starts on 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:1234/ (the WebSocket base is webSocketUrl()). */
    public synchronized String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return handle(request); }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        return base;
    }

    public String url() { return base; }

    public String webSocketUrl() { return base.replace("http://", "ws://"); }

    public void shutdown() throws IOException {
        List<WebSocket> open;
        synchronized (this) { open = new ArrayList<>(sockets.values()); sockets.clear(); }
        for (WebSocket ws : open) ws.close(1001, null);
        server.shutdown();
    }

    /** Versions below this make users/verifyVersion answer false (the app then forces an upgrade). */
    public synchronized void setMinVersion(String version) { minVersion = version; }

    /** While on, every request fails with a "Maintenance" error body. */
    public synchronized void setMaintenance(boolean on) { maintenance = on; }

    /** Creates a registered user with a completed profile and returns a session token for it. */
    public synchronized String addUser(String login, String password) {
        User u = newUser(login);
        u.password = password;
        u.email = login + "@mail.example";
        u.countryCode = "sa";
        u.setupComplete = true;
        return newToken(u);
    }

    /** A valid session token for the user (by id, login or display name). */
    public synchronized String token(String name) { return newToken(must(name)); }

    /** The user as the app reads it from users/me/profile: {user, userData, userBadges}. */
    public synchronized JsonObject user(String name) {
        User u = find(name);
        return u == null ? null : GSON.toJsonTree(profile(u, u)).getAsJsonObject();
    }

    /** The code last sent by SMS to the number the user is verifying (phone/send). */
    public synchronized String smsCode(String name) { return must(name).smsCode; }

    public synchronized int gold(String name) { return must(name).coins; }

    public synchronized void setGold(String name, int gold) { must(name).coins = gold; }

    /** Sets the user's points in a category (as if earned in games there). */
    public synchronized void setPoints(String name, String category, int points) { must(name).stats.computeIfAbsent(category, k -> new int[6])[4] = points; }

    /** The id of the game created last (an invitation, a random or a bot game). */
    public synchronized String lastGame() { String id = null; for (String g : games.keySet()) id = g; return id; }

    public synchronized boolean follows(String name, String other) { return must(name).following.contains(must(other).id); }

    /** Whether the user has the gameplay WebSocket open. */
    public synchronized boolean connected(String name) { return sockets.containsKey(must(name).id); }

    public synchronized List<String> questionReports() { return new ArrayList<>(reports); }

    /** Ends the running tournament now: its top players become its winners and it moves to the history. */
    public synchronized void finishTournament() {
        Comp c = activeComp();
        if (c == null) return;
        c.end = now();
        for (Reg g : standings(c).subList(0, Math.min(c.winners, c.regs.size()))) c.winnerIds.add(g.userId);
    }

    /**
     * Sends one request as another player would (real HTTP against this server), e.g.
     * call(token("bob"), "POST", "gameplay/createDailyGame", "{\"userId\":..}"). Returns the body.
     */
    public String call(String token, String method, String path, String json) throws IOException {
        synchronized (this) { if (client == null) client = new OkHttpClient(); }
        RequestBody body = json == null && (method.equals("GET") || method.equals("DELETE")) ? null
                : RequestBody.create(MediaType.get("application/json; charset=utf-8"), json == null ? "{}" : json);
        Request.Builder b = new Request.Builder().url(base + path).method(method, body);
        if (token != null) b.header("Authorization", token);
        try (Response r = client.newCall(b.build()).execute()) { return r.body().string(); }
    }

    // ---------------------------------------------------------------- HTTP and WebSocket plumbing

    final class Req {
        final HttpUrl url; final String tok; final User me; final String[] p; final Map<String, byte[]> parts = new HashMap<>();
        JsonObject b = new JsonObject();

        Req(RecordedRequest rq, Matcher mt, String tok, User me) {
            this.url = rq.getRequestUrl(); this.tok = tok; this.me = me;
            p = new String[mt.groupCount()];
            for (int i = 0; i < p.length; i++) p[i] = mt.group(i + 1);
            byte[] raw = rq.getBody().readByteArray();
            String ct = String.valueOf(rq.getHeader("Content-Type")), text = new String(raw, StandardCharsets.UTF_8);
            if (ct.startsWith("multipart/")) multipart(ct, raw);
            else if (ct.startsWith("application/x-www-form-urlencoded")) {
                for (String kv : text.split("&")) if (kv.indexOf('=') > 0) b.addProperty(dec(kv.substring(0, kv.indexOf('='))), dec(kv.substring(kv.indexOf('=') + 1)));
            } else if (!text.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) b = e.getAsJsonObject();
            }
        }

        private void multipart(String ct, byte[] raw) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(sep < 0 ? "" : part.substring(0, sep));
                if (!name.find()) continue;
                String data = part.substring(sep + 4);
                byte[] bytes = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, sep).contains("filename=")) parts.put(name.group(1), bytes);
                else b.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        String s(String k) { JsonElement e = b.get(k); return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        double d(String k) { String v = s(k); return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); }
        String q(String k) { return url.queryParameter(k); }
        /** The user named by the body's userId (gameplay calls without Authorization), else the session user. */
        User user() { User u = users.get(s("userId")); if (u == null) u = me; if (u == null) throw new ApiError(404, 404, "user not found"); return u; }
        /** First non-empty body value among the keys (for request bodies whose key names vary). */
        String any(String... keys) { for (String k : keys) if (!empty(s(k))) return s(k); return null; }
    }

    private synchronized MockResponse handle(RecordedRequest rq) {
        try {
            HttpUrl url = rq.getRequestUrl();
            String path = String.join("/", url.pathSegments()), tok = rq.getHeader("Authorization");
            if (path.equals("generate_204")) return new MockResponse().setResponseCode(204);
            if (maintenance) throw new ApiError(503, 503, "Server under Maintenance");
            User me = tok == null ? null : users.get(tokens.get(tok));
            if (path.equals("gameplay") && "websocket".equalsIgnoreCase(rq.getHeader("Upgrade"))) {
                User u = users.get(tokens.get(String.valueOf(rq.getHeader("Sec-WebSocket-Protocol"))));
                if (u == null) throw new ApiError(401, 104, "session expired");
                return new MockResponse().withWebSocketUpgrade(socket(u.id));
            }
            if (path.startsWith("public/") && rq.getMethod().equals("GET")) {
                byte[] img = files.get(path);
                return new MockResponse().setHeader("Content-Type", img == null ? "image/png" : "image/jpeg")
                        .setBody(new okio.Buffer().write(img == null ? PNG : img));
            }
            for (Route rt : routes) {
                Matcher mt = rt.pattern.matcher(path);
                if (!rt.verb.equals(rq.getMethod()) || !mt.matches()) continue;
                if (rt.auth && me == null) throw new ApiError(401, 104, "session expired");
                Object out = rt.h.handle(new Req(rq, mt, tok, me));
                return json(200, out instanceof Raw ? ((Raw) out).body : m("success", true, "result", out));
            }
            throw new ApiError(404, 404, "no route for " + rq.getMethod() + " " + path);
        } catch (ApiError e) {
            return json(e.http, m("error", m("code", e.code, "message", e.getMessage())));
        } catch (Exception e) {
            return json(500, m("error", m("code", 500, "message", String.valueOf(e))));
        }
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    private WebSocketListener socket(final String uid) {
        return new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) { synchronized (GameServer.this) { sockets.put(uid, ws); } }
            @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); gone(uid, ws); }
            @Override public void onClosed(WebSocket ws, int code, String reason) { gone(uid, ws); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { gone(uid, ws); }
        };
    }

    private synchronized void gone(String uid, WebSocket ws) { sockets.remove(uid, ws); }

    /** Sends {"event":..,"data":..} to the user's WebSocket, if it is open. */
    private void push(String uid, String event, Object data) {
        WebSocket ws = sockets.get(uid);
        if (ws != null) ws.send(GSON.toJson(m("event", event, "data", data)));
    }

    private void on(String verb, String tpl, boolean auth, Handler h) { routes.add(new Route(verb, tpl, auth, h)); }

    // ---------------------------------------------------------------- routes (NetworkEndPoint paths)

    private void routes() {
        // account and session
        on("POST", "users/createGuest", false, r -> { User u = newUser(null); u.guest = true; u.username = "Guest" + seq; return login(u, null); });
        on("POST", "users/create", false, r -> login(register(null, r), null));
        on("POST", "users/login", false, this::login);
        on("POST", "users/me/link/email", true, r -> login(register(r.me, r), r.tok));
        on("POST", "users/me/link/google", true, r -> { r.me.googleId = need(r.any("idToken", "googleToken", "token")); r.me.guest = false; return login(r.me, r.tok); });
        // keyed by the access token, the one value both the Facebook login and the link send
        on("POST", "users/me/link", true, r -> { r.me.facebookId = need(r.s("token")); r.me.guest = false; return true; });
        on("POST", "user/forgotPassword", false, r -> { if (byEmail(r.s("email")) == null) throw new ApiError(404, 101, "no user with the email address provided"); return true; });
        on("POST", "phone/send", true, r -> { r.me.newPhone = need(r.s("phoneNumber")); r.me.smsCode = String.valueOf(1000 + new Random().nextInt(9000)); return true; });
        on("POST", "phone/verify", true, r -> {
            if (r.me.smsCode == null || !r.me.smsCode.equals(r.s("code"))) throw new ApiError(400, 400, "invalid verification code");
            r.me.phoneNumber = r.me.newPhone; r.me.smsCode = null;
            return m("user", userJson(r.me, r.me));
        });
        on("POST", "users/verifyVersion", false, r -> compare(r.s("version"), minVersion) >= 0);
        on("POST", "user/token", true, r -> { r.me.deviceToken = r.s("deviceToken"); return m("id", r.me.id + "d", "playerId", r.me.id, "deviceToken", r.me.deviceToken, "deviceName", r.s("deviceName"), "deviceInfo", r.s("deviceInfo")); });
        on("POST", "users/logout", true, r -> { tokens.remove(r.tok); return "logged out"; });
        // profile
        on("GET", "users/me/profile", true, r -> profile(r.me, r.me));
        on("PUT", "users/me", true, r -> { edit(r.me, r); return profile(r.me, r.me); });
        on("PUT", "users/me/image", true, r -> { edit(r.me, r); return r.me.pictureUri; });
        on("GET", "users/{}/profile", true, r -> profile(must(r.p[0]), r.me));
        on("GET", "users/categoryStats/{}", true, r -> stats(r.me, r.p[0]));
        on("GET", "users/achivements", true, r -> achievements(r.me));
        on("GET", "users/assistances/{}", true, r -> { User u = must(r.p[0]); return m("superbooster", booster(u), "myAssistances", userData(u).get("myAssistances")); });
        on("GET", "users/randomImages", true, r -> {
            List<String> pics = new ArrayList<>();
            for (User u : users.values()) if (!u.bot && !empty(u.pictureUri)) pics.add(u.pictureUri);
            for (int i = pics.size(); i < 6; i++) pics.add("public/avatars/random" + i + ".png");
            return Collections.singletonList(m("randomImages", pics));
        });
        on("GET", "users/chatIsBlocked/{}", true, r -> { User u = must(r.p[0]); return m("user", m("chatIsBlocked", u.chatBlocked, "id", u.id, "isReal", !u.bot)); });
        on("POST", "users/chatIsBlocked", true, r -> { r.me.chatBlocked = Boolean.parseBoolean(r.s("chatIsBlocked")); return true; });
        // social
        on("GET", "users/isFriend/{}", true, r -> r.me.following.contains(must(r.p[0]).id));
        on("PUT", "users/{}/follow", true, r -> follow(r.me, must(r.p[0]), true));
        on("DELETE", "users/{}/follow", true, r -> follow(r.me, must(r.p[0]), false));
        on("GET", "users/{}/followers", true, r -> people(r, must(r.p[0]).followers));
        on("GET", "users/{}/followings", true, r -> people(r, must(r.p[0]).following));
        on("GET", "users/topUsers", true, r -> people(r, ranked(null)));
        on("GET", "users/search", true, r -> people(r, users.keySet()));
        on("GET", "users", true, r -> people(r, users.keySet()));
        on("POST", "users/friends/contacts", true, r -> {
            Set<String> wanted = new HashSet<>();
            strings(r.b, wanted);
            List<String> ids = new ArrayList<>();
            for (User u : users.values()) if (wanted.contains(u.email) || wanted.contains(u.phoneNumber)) ids.add(u.id);
            return people(r, ids);
        });
        // rankings
        on("GET", "users/leaderboard/{}", true, r -> {
            List<Object> out = new ArrayList<>();
            for (String id : ranked(r.p[0])) {
                User u = users.get(id);
                if (empty(r.q("countryCode")) || r.q("countryCode").equalsIgnoreCase(u.countryCode))
                    out.add(m("user", m("_id", u.id, "username", u.username, "pictureUri", u.pictureUri, "countryCode", u.countryCode, "gender", u.gender), "points", points(u, r.p[0]), "_id", u.id));
            }
            return page(r, out);
        });
        on("GET", "gameplay/weeklyWinningHistory/all", true, r -> {
            Set<String> cats = new LinkedHashSet<>();
            for (User u : users.values()) cats.addAll(u.stats.keySet());
            List<Object> out = new ArrayList<>();
            for (String c : cats) { List<String> rk = ranked(c); out.add(weekly(users.get(rk.get(0)), c, r.me, rk.size())); }
            return out;
        });
        on("GET", "gameplay/weeklyWinningHistory/{}", true, r -> page(r, weeklyList(r.p[0], r.me)));
        on("GET", "gameplay/weeklyWinning/{}", true, r -> page(r, weeklyList(r.p[0], r.me)));
        on("POST", "gameplay/weeklyWinningRanking/{}", true, r -> {
            User u = r.user();
            List<String> rk = ranked(r.p[0]);
            Map<String, Object> w = weekly(u, r.p[0], r.me, rk.size());
            w.put("rank", String.valueOf(rk.indexOf(u.id) + 1));
            return w;
        });
        // notifications, rewards, history
        on("GET", "user/rewards", true, r -> { r.me.coins += AD_GOLD; return true; });
        on("POST", "user/newNotifications", true, r -> {
            int n = 0;
            for (Map<String, Object> note : r.me.notes) if (empty(r.s("time")) || ((String) note.get("createdAt")).compareTo(r.s("time")) > 0) n++;
            return n;
        });
        on("GET", "user/notifications", true, r -> page(r, r.me.notes));
        on("GET", "games/history", true, r -> page(r, r.me.history));
        on("GET", "games/historyWithFriends/{}", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : r.me.history) if (r.p[0].equals(((Map<?, ?>) h.get("players")).get("id"))) out.add(h);
            return page(r, out);
        });
        // challenge a player (invitation), offline challenges
        on("POST", "gameplay/createDailyGame", false, r -> {
            User a = r.user(), b = find(r.s("rivalId"));
            if (b == null || b == a) return new Raw(fail("player not available"));
            Game g = newGame(a, b, r.s("categoryId"));
            push(b.id, "receiveDailyGame", view(g, b.id));
            Map<String, Object> v = view(g, a.id);
            v.put("message", "invitation sent");
            return v;
        });
        on("POST", "gameplay/acceptDailyGame", false, r -> {
            Game g = games.get(r.s("dailyGame"));
            if (g == null || g.status != 0 || g.type != 1) throw new ApiError(404, 404, "game not available");
            g.status = 1;
            push(g.createdBy, "receiveDailyQuestions", m("Status", 1, "Questions", g.qs));
            return m("Questions", g.qs);
        });
        on("POST", "gameplay/rejectDailyGame", false, r -> {
            Game g = game(r.s("dailyGame"));
            if (g.status != 0) return new Raw(fail("game not available"));
            g.status = -1;
            push(g.createdBy, "rejectDailyGame", view(g, g.createdBy));
            return m("DailyGame", g.id);
        });
        on("POST", "gameplay/cancelDailyGame", false, r -> {
            Game g = game(r.s("dailyGameId"));
            User u = r.user();
            if (g.status == 0) { g.status = -2; push(g.other(u.id), "cancelDailyGame", m("Player", player(u), "DailyGame", g.id)); }
            else if (g.status == 1 && !g.received.contains(u.id)) g.withdrawn = u.id;
            return true;
        });
        on("POST", "gameplay/verifyDailyGame", true, r -> { Game g = game(r.s("dailyGameId")); return m("Status", g.status, "Questions", g.status > 0 ? g.qs : new JsonArray()); });
        on("POST", "gameplay/dailyGameEndingWaiting", true, r -> {
            Game g = game(r.s("dailyGameId"));
            if (g.status == 0) push(g.other(g.createdBy), "cancelDailyGame", m("Player", player(users.get(g.createdBy)), "DailyGame", g.id));
            g.type = 2;
            g.status = 1;
            return m("DailyGame", g.id);
        });
        on("POST", "gameplay/playOffLine", true, r -> {
            Game g = game(r.s("dailyGameId"));
            if (g.type != 2) throw new ApiError(400, 100, "not an offline game");
            return view(g, r.user().id);
        });
        on("GET", "offLineGameRedis", true, r -> m("OffLineGames", r.me.challenges.size()));
        on("GET", "offlineGames", true, r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.me.challenges) {
                Game g = games.get(id);
                User o = users.get(g.other(r.me.id));
                out.add(m("_id", g.id, "category", g.category, "BaseServer", base, "players", m("id", o.id, "username", o.username, "pictureUri", o.pictureUri, "countryCode", o.countryCode)));
            }
            return m("gamesOffline", out);
        });
        on("DELETE", "offlineGames", true, r -> r.me.challenges.remove(r.s("dailyGameId")));
        // random player
        on("POST", "gameplay/createRandomDailyGame", false, r -> {
            User u = r.user();
            for (Map.Entry<String, String[]> w : waiting.entrySet()) {
                String[] v = w.getValue();
                if (v[2] != null || v[0].equals(u.id) || !Objects.equals(v[1], r.s("categoryId"))) continue;
                Game g = newGame(users.get(v[0]), u, v[1]);
                g.status = 1;
                v[2] = g.id;
                push(v[0], "receiveRandDailyQuestions", view(g, v[0]));
                return view(g, u.id);
            }
            String id = id();
            waiting.put(id, new String[]{u.id, r.s("categoryId"), null});
            return m("Questions", new JsonArray(), "isWaitingList", true, "DailyGameId", id, "dailyGameId", id);
        });
        on("POST", "gameplay/gamePreparation", false, r -> {
            String[] w = waiting.get(r.s("dailyGameId"));
            if (w == null || w[2] == null) return m("Questions", new JsonArray(), "isWaitingList", w != null, "DailyGameId", r.s("dailyGameId"));
            waiting.remove(r.s("dailyGameId"));
            return view(games.get(w[2]), r.user().id);
        });
        on("POST", "gameplay/createBotRandomDailyGame", false, r -> {
            String[] w = waiting.remove(String.valueOf(r.s("dailyGameId")));
            User u = r.user();
            if (w != null && w[2] != null) return view(games.get(w[2]), u.id);
            Game g = newGame(u, bot, r.s("categoryId"));
            g.status = 1;
            return view(g, u.id);
        });
        on("POST", "gameplay/cancelRandomDailyGame", false, r -> { waiting.remove(String.valueOf(r.s("dailyGameId"))); return m("DailyGame", r.s("dailyGameId")); });
        on("POST", "gameplay/gameReady", false, r -> m("GameReady", game(r.s("gamePlayerId")).status == 1));
        // playing
        on("POST", "gameplay/answerQuestionDailyGame", true, r -> {
            Game g = game(r.s("dailyGameId"));
            if (g.status != 1 || g.withdrawn != null) return new Raw(m("success", false, "message", "game done", "error", m("code", 0, "message", "game done")));
            String qid = r.s("questionId");
            int no = (int) r.d("answerNo");
            boolean ok = correct(g, qid, no);
            g.ans(r.me.id).put(qid, new double[]{no, r.d("answerTime"), ok ? 1 : 0});
            for (String name : String.valueOf(r.s("assistance")).split(","))
                for (String[] j : JOKERS) if (j[1].equals(name.trim()) && r.me.jokers.get(j[0]) > 0) { r.me.jokers.put(j[0], r.me.jokers.get(j[0]) - 1); r.me.used.merge(j[1], 1, Integer::sum); }
            if (g.type == 1) push(g.other(r.me.id), "answerQuestionOtherPlayer", m("questionId", qid, "answerNo", no, "result", no != -1, "answerTime", r.d("answerTime"), "isCorrect", ok));
            return new Raw(m("success", true, "message", "", "request", qid, "result", m("data", m("id", g.gp(r.me.id), "result", ok ? "correct" : "wrong"))));
        });
        on("POST", "gameplay/inquireQuestion", true, r -> {
            Game g = game(r.s("dailyGameId"));
            String o = g.other(r.me.id);
            if (o.equals(g.withdrawn)) return result(g, r.me.id);
            double[] a = answer(g, o, r.s("questionId"));
            return a == null ? m("questionId", r.s("questionId"), "result", false)
                    : m("questionId", r.s("questionId"), "result", a[0] != -1, "answerNo", (int) a[0], "answerTimer", a[1], "isCorrect", a[2] == 1);
        });
        on("POST", "gameplay/inquireFinalResult", true, r -> result(game(r.s("dailyGameId")), r.me.id));
        on("POST", "gameplay/receptionFinalResult", true, r -> {
            Game g = game(r.s("playerGameId"));
            g.received.add(r.me.id);
            close(g, r.me.id);
            if (g.received.contains(g.other(r.me.id))) close(g, g.other(r.me.id));
            return true;
        });
        on("POST", "gameplay/completeOfflineGame", true, r -> {
            Game g = game(r.s("playerGameId"));
            String o = g.other(r.me.id);
            g.completed.add(r.me.id);
            r.me.challenges.remove(g.id);
            if (!g.completed.contains(o)) users.get(o).challenges.add(g.id);
            else { close(g, r.me.id); close(g, o); }
            return true;
        });
        on("POST", "questions/signal", true, r -> { reports.add(r.s("questionId") + ": " + r.s("note")); return true; });
        // gold
        on("GET", "marketplace/packs/{}/spendcoins", true, r -> spend(r.me, r.p[0], false));
        on("GET", "marketplace/booster/{}/spendcoins", true, r -> spend(r.me, r.p[0], true));
        on("POST", "marketplace/packs/{}/buyPackage", true, r -> {
            Object[] pack = null;
            for (Object[] x : GOLD) if (x[0].equals(r.p[0])) pack = x;
            if (pack == null) throw new ApiError(404, 404, "pack not found");
            String token = String.valueOf(r.any("purchaseToken", "transID"));
            if (!paid(r.p[0], token)) throw new ApiError(402, 402, "purchase not paid");
            if (purchases.add(token)) {
                r.me.coins += (int) pack[1];
                for (int i = 0; i < 3; i++) r.me.jokers.merge(JOKERS[i][0], (int) pack[2 + i], Integer::sum);
            }
            return m("user", userJson(r.me, r.me), "userData", userData(r.me));
        });
        // tournaments
        on("POST", "competition", true, r -> {
            Comp c = activeComp();
            if (c == null) return m("register", false, "started", false);
            long left = now() < c.start ? c.start - now() : c.end - now();
            return m("competition", compJson(c), "register", c.regs.containsKey(r.me.id), "started", now() >= c.start,
                    "time", left / DAY + ":" + left % DAY / 3600_000 + ":" + left % 3600_000 / 60_000);
        });
        on("POST", "infoCompetition/{}", true, r -> {
            Comp c = comp(r.p[0]);
            Map<String, Object> out = compJson(c);
            out.put("level", 1);
            out.put("winners", winners(c));
            return out;
        });
        on("POST", "registrationCompetition", true, r -> {
            Comp c = comp(r.s("competitionId"));
            if (c.end < now()) throw new ApiError(400, 400, "competition ended");
            if (!c.regs.containsKey(r.me.id)) {
                Reg g = new Reg();
                g.userId = r.me.id; g.deviceToken = r.s("deviceToken"); g.at = iso(now());
                c.regs.put(r.me.id, g);
            }
            return m("register", true);
        });
        on("POST", "getCompetitionRegistrationInfo/{}", true, r -> { Comp c = comp(r.p[0]); return c.regs.containsKey(r.me.id) ? regJson(c, c.regs.get(r.me.id)) : m(); });
        on("POST", "getCompetitionRegistrationMyRanking/{}", true, r -> {
            Comp c = comp(r.p[0]);
            Reg g = c.regs.get(r.me.id);
            return m("points", String.valueOf(g == null ? 0 : g.points), "rank", standings(c).indexOf(g) + 1);
        });
        on("GET", "getCompetitionRegistrationRanking/{}", true, r -> { Comp c = comp(r.p[0]); List<Object> out = new ArrayList<>(); for (Reg g : standings(c)) out.add(regJson(c, g)); return page(r, out); });
        on("GET", "competition/history", true, r -> {
            List<Object> out = new ArrayList<>();
            for (int i = comps.size() - 1; i >= 0; i--) {
                Comp c = comps.get(i);
                if (c.end <= now()) out.add(m("id", c.id, "name", c.name, "numberOfWinners", c.winners, "reword", "1000 gold", "startAt", iso(c.start), "endAt", iso(c.end), "winners", winners(c)));
            }
            return page(r, out);
        });
        // comments and replies
        on("GET", "categories/{}/comments", true, r -> {
            List<Post> list = new ArrayList<>();
            for (Post p : posts.values()) if (p.parent == null && p.category.equals(r.p[0])) list.add(p);
            Comparator<Post> by = "hotness".equals(r.q("sortBy")) ? Comparator.comparingInt(this::score) : Comparator.comparing((Post p) -> p.id);
            list.sort("asc".equals(r.q("sortDir")) ? by : by.reversed());
            List<Object> out = new ArrayList<>();
            for (Post p : list) out.add(postJson(p, r.me));
            return page(r, out);
        });
        on("POST", "categories/{}/comments", true, r -> postJson(post(r, r.p[0], null), r.me));
        on("GET", "comments/{}/replies", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Post p : posts.values()) if (r.p[0].equals(p.parent)) out.add(postJson(p, r.me));
            return page(r, out);
        });
        on("POST", "comments/{}/replies", true, r -> { Post c = postById(r.p[0]), p = post(r, c.category, c.id); c.replies++; return postJson(p, r.me); });
        on("PUT", "comments/{}/vote/{}", true, r -> vote(r, r.p[1].equals("up") ? 1 : r.p[1].equals("down") ? -1 : 0));
        on("DELETE", "comments/{}/vote", true, r -> vote(r, 0));
        // conversations
        on("GET", "users/{}/conversation", true, r -> {
            User o = must(r.p[0]);
            if (o == r.me) throw new ApiError(400, 100, "cannot talk to yourself");
            for (Conv c : convs.values()) if (Arrays.asList(c.users).containsAll(Arrays.asList(r.me.id, o.id))) return convJson(c, r.me);
            Conv c = new Conv();
            c.id = id(); c.users = new String[]{r.me.id, o.id};
            convs.put(c.id, c);
            return convJson(c, r.me);
        });
        on("GET", "conversations", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Conv c : convs.values()) if (c.users[0].equals(r.me.id) || c.users[1].equals(r.me.id)) out.add(0, convJson(c, r.me));
            return page(r, out);
        });
        on("GET", "conversations/{}/messages", true, r -> { List<Object> out = new ArrayList<Object>(conv(r).msgs); Collections.reverse(out); return page(r, out); });
        on("POST", "conversations/{}/messages", true, r -> {
            Conv c = conv(r);
            Map<String, Object> msg = m("id", id(), "conversation", c.id, "content", need(r.s("content")), "sender", r.me.id, "createdAt", iso(now()));
            c.msgs.add(msg);
            c.read.clear();
            c.read.add(r.me.id);
            return msg;
        });
        on("PUT", "conversations/{}/read", true, r -> { Conv c = conv(r); c.read.add(r.me.id); return convJson(c, r.me); });
    }

    // ---------------------------------------------------------------- accounts

    private User newUser(String login) {
        User u = new User();
        u.id = id();
        if (login != null) u.userLogin = u.username = login;
        for (String[] j : JOKERS) u.jokers.put(j[0], START_JOKERS);
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private Map<String, Object> login(User u, String token) { return m("token", token == null ? newToken(u) : token, "user", userJson(u, u)); }

    private Object login(Req r) {
        String provider = String.valueOf(r.s("provider"));
        if (provider.equals("local")) {
            String name = r.s("emailOrUserLogin");
            User u = byLogin(name) != null ? byLogin(name) : byEmail(name);
            if (u == null || !String.valueOf(u.password).equals(r.s("password"))) throw new ApiError(401, 98, "wrong password or no user with this userLogin");
            return login(u, null);
        }
        boolean google = provider.equals("google");
        String id = need(r.any("googleToken", "accessToken", "token", "facebookToken"));
        for (User u : users.values()) if (id.equals(google ? u.googleId : u.facebookId)) return login(u, null);
        User u = newUser(null);
        u.username = "Player" + seq;
        if (google) u.googleId = id; else u.facebookId = id;
        return login(u, null);
    }

    /** users/create (u == null) or linking an email account to a guest (u == the session user). */
    private User register(User u, Req r) {
        String login = r.any("username", "userLogin"), email = r.s("email"), pw = r.s("password");
        if (empty(login) || empty(email) || empty(pw)) throw new ApiError(400, 100, "username, email and password are required");
        if (byLogin(login) != null && byLogin(login) != u) throw new ApiError(409, 109, "userLogin already exists");
        if (byEmail(email) != null && byEmail(email) != u) throw new ApiError(409, 409, "email already exists");
        if (u == null) u = newUser(login);
        if (u.guest || empty(u.userLogin)) u.userLogin = login;
        u.email = email;
        u.password = pw;
        u.guest = false;
        return u;
    }

    /** PUT users/me (JSON or multipart) and users/me/image. */
    private void edit(User u, Req r) {
        String login = r.s("userLogin");
        if (!empty(login) && !login.equalsIgnoreCase(u.userLogin)) {
            if (byLogin(login) != null) throw new ApiError(409, 109, "userLogin already exists");
            u.userLogin = login;
        }
        if (r.s("username") != null) u.username = r.s("username");
        if (r.s("countryCode") != null) u.countryCode = r.s("countryCode");
        if (r.s("gender") != null) u.gender = r.s("gender");
        if (!empty(r.s("avatarId"))) u.pictureUri = "public/avatars/" + r.s("avatarId") + ".png";
        if (r.parts.containsKey("picture")) {
            u.pictureUri = "public/uploads/" + id() + ".jpg";
            files.put(u.pictureUri, r.parts.get("picture"));
        }
        if (r.url.encodedPath().endsWith("/me")) u.setupComplete = true;
    }

    private Map<String, Object> follow(User me, User o, boolean on) {
        if (me == o) throw new ApiError(400, 400, "cannot follow yourself");
        if (!on) { me.following.remove(o.id); o.followers.remove(me.id); }
        else if (me.following.add(o.id)) {
            o.followers.add(me.id);
            note(o, "follow", me.username + " follows you", m("id", me.id + o.id, "status", 1, "createdAt", iso(now()),
                    "requestFollow", m("id", me.id, "username", me.username, "pictureUri", me.pictureUri, "countryCode", me.countryCode)));
        }
        return m("id", me.id + o.id, "requestFollow", me.id, "receiveFollow", o.id, "status", on ? 1 : 0, "createdAt", iso(now()));
    }

    private void note(User u, String type, String text, Map<String, Object> params) {
        String at = iso(now());
        u.notes.add(0, m("id", id(), "notifType", type, "playerId", u.id, "text", text, "createdAt", at, "createdAt_str", at, "status", 0, "parameters", GSON.toJson(params)));
    }

    private Map<String, Object> spend(User u, String packId, boolean booster) {
        Object[] pack = null;
        for (Object[] x : PACKS) if (x[0].equals(packId) && booster == x[1].equals("superbooster")) pack = x;
        if (pack == null) throw new ApiError(404, 404, "pack not found");
        if (u.coins < (int) pack[2]) throw new ApiError(400, 110, "not enough coins");
        u.coins -= (int) pack[2];
        if (booster) { u.boostX = (int) pack[3]; u.boostEnds = now() + 30 * 60_000L; }
        else u.jokers.merge((String) pack[1], (int) pack[3], Integer::sum);
        return m("user", userJson(u, u), "userData", userData(u));
    }

    /** Whether the store has the purchase paid: no store payment exists here, so none is. */
    protected boolean paid(String sku, String purchaseToken) { return false; }

    // ---------------------------------------------------------------- games

    private Game newGame(User a, User b, String category) {
        Game g = new Game();
        g.id = id(); g.category = category; g.createdBy = a.id; g.createdAt = iso(now());
        g.players[0] = a.id; g.players[1] = b.id; g.gps[0] = id(); g.gps[1] = id();
        g.qs = new JsonArray();
        // the category's questions; one with fewer than five takes the rest from the others
        List<JsonElement> own = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonElement q : questions) (String.valueOf(category).equals(q.getAsJsonObject().get("category").getAsString()) ? own : rest).add(q);
        for (int i = 0; i < 5; i++) g.qs.add(i < own.size() ? own.get((gameSeq * 5 + i) % own.size()) : rest.get((gameSeq * 5 + i) % rest.size()));
        gameSeq++;
        games.put(g.id, g);
        return g;
    }

    /** A game by its id or by one of its GamePlayer ids. */
    private Game game(String id) {
        if (games.containsKey(id)) return games.get(id);
        for (Game g : games.values()) if (g.gps[0].equals(id) || g.gps[1].equals(id)) return g;
        throw new ApiError(404, 404, "game not found");
    }

    /** The game as one player sees it: Player is the other player, GamePlayer their own. */
    private Map<String, Object> view(Game g, String uid) {
        String o = g.other(uid);
        return m("BaseServer", base, "Player", player(users.get(o)),
                "DailyGame", m("id", g.id, "type", g.type, "status", g.status, "ready", g.status == 1 ? 1 : 0, "category", g.category, "createdBy", g.createdBy, "createdAt", g.createdAt),
                "GamePlayer", gamePlayer(g, uid), "OtherGamePlayer", gamePlayer(g, o), "Questions", g.qs,
                "isWaitingList", false, "DailyGameId", g.id, "dailyGameId", g.id);
    }

    private Map<String, Object> gamePlayer(Game g, String uid) {
        double[] t = tally(g, uid);
        return m("id", g.gp(uid), "player", uid, "game", g.id, "points", (int) t[1], "correctAnswerNo", (int) t[0], "createdAt", g.createdAt, "updatedAt", g.createdAt);
    }

    private Map<String, Object> player(User u) {
        return m("id", u.id, "username", u.username, "countryCode", u.countryCode, "gender", u.gender, "pictureUri", u.pictureUri,
                "isReal", !u.bot, "isOnLine", sockets.containsKey(u.id) || u.bot ? 1 : 0);
    }

    private boolean correct(Game g, String qid, int no) {
        for (JsonElement q : g.qs) {
            JsonArray opts = q.getAsJsonObject().getAsJsonArray("options");
            if (qid.equals(q.getAsJsonObject().get("_id").getAsString()) && no >= 0 && no < opts.size())
                return opts.get(no).getAsJsonObject().get("currectAnswer").getAsBoolean();
        }
        return false;
    }

    /** A player's answer to a question; the bot answers when asked (right on every other question, 4 s and up). */
    private double[] answer(Game g, String uid, String qid) {
        if (users.get(uid).bot && !g.ans(uid).containsKey(qid)) {
            for (int i = 0; i < g.qs.size(); i++) {
                JsonObject q = g.qs.get(i).getAsJsonObject();
                if (!q.get("_id").getAsString().equals(qid)) continue;
                int right = 0, n = q.getAsJsonArray("options").size();
                while (!correct(g, qid, right)) right++;
                int no = i % 2 == 0 ? right : (right + 1) % n;
                g.ans(uid).put(qid, new double[]{no, 4 + i, correct(g, qid, no) ? 1 : 0});
            }
        }
        return g.ans(uid).get(qid);
    }

    /** correct answers and points (15 minus the seconds used, per right answer) */
    private double[] tally(Game g, String uid) {
        double[] t = new double[3];
        for (double[] a : g.ans(uid).values()) {
            t[2] += a[1];
            if (a[2] == 1) { t[0]++; t[1] += 15 - a[1]; }
        }
        t[1] = Math.round(t[1] * 100) / 100.0;
        return t;
    }

    /** The final result for one player: win, lose, draw, or waiting (an offline opponent who has not played yet). */
    private Map<String, Object> result(Game g, String uid) {
        String o = g.other(uid);
        if (users.get(o).bot) for (JsonElement q : g.qs) answer(g, o, q.getAsJsonObject().get("_id").getAsString());
        double[] mine = tally(g, uid), his = tally(g, o);
        String res = g.withdrawn != null ? (g.withdrawn.equals(uid) ? "lose" : "win")
                : g.type == 2 && !g.completed.contains(o) ? "waiting"
                : mine[1] > his[1] ? "win" : mine[1] < his[1] ? "lose" : "draw";
        return m("result", res, "myTotalCorrectAnswer", mine[0], "otherTotalCorrectAnswer", his[0], "myTotalPoints", mine[1],
                "otherTotalPoints", his[1], "isOtherPlayerWithdrawal", o.equals(g.withdrawn));
    }

    /** Books a finished game once per player: history, stats, gold, tournament points, a notification. */
    private void close(Game g, String uid) {
        User u = users.get(uid), o = users.get(g.other(uid));
        Map<String, Object> res = result(g, uid);
        String outcome = (String) res.get("result");
        if (u.bot || outcome.equals("waiting") || !g.finalized.add(uid)) return;
        double[] t = tally(g, uid);
        int pts = (int) Math.round(t[1] * (u.boostEnds > now() ? u.boostX : 1));
        int[] s = u.stats.computeIfAbsent(g.category, k -> new int[6]);
        s[0]++; s[1] += outcome.equals("win") ? 1 : 0; s[2] += (int) t[0]; s[3] += g.qs.size(); s[4] += pts; s[5] += (int) t[2];
        if (outcome.equals("win")) u.coins += WIN_GOLD;
        Comp c = activeComp();
        Reg reg = c == null ? null : c.regs.get(uid);
        if (reg != null && (empty(c.categoryId) || c.categoryId.equals(g.category))) { reg.points += pts; reg.correct += (int) t[0]; reg.answered += g.qs.size(); }
        String other = outcome.equals("win") ? "lose" : outcome.equals("lose") ? "win" : "draw";
        u.history.add(0, m("id", id(), "player", uid, "dailyGameId", g.id, "category", g.category, "createdAt", iso(now()), "type", g.type,
                "players", m("id", o.id, "isWinner", other, "pictureUri", o.pictureUri, "countryCode", o.countryCode, "username", o.username)));
        note(u, "game", "Game against " + o.username + ": " + outcome, m("id", g.id));
    }

    // ---------------------------------------------------------------- tournaments, comments, conversations

    private Comp comp(String name, long start, long end) {
        Comp c = new Comp();
        c.id = id(); c.name = name; c.start = start; c.end = end;
        return c;
    }

    private Comp activeComp() {
        for (Comp c : comps) if (c.end > now()) return c;
        return null;
    }

    private Comp comp(String id) {
        for (Comp c : comps) if (c.id.equals(id)) return c;
        throw new ApiError(404, 404, "competition not found");
    }

    private Map<String, Object> compJson(Comp c) {
        return m("id", c.id, "name", c.name, "categoryId", c.categoryId, "competitionType", "points", "reword", "1000 gold", "details", "Collect points by playing games",
                "startAt", iso(c.start), "endAt", iso(c.end), "sponsorName", "", "sponsorImage", "", "sponsorLogo", "", "shareText", c.name,
                "termesConditionsURL", base + "tc/competition.html", "numberOfWinners", c.winners, "points", c.target,
                "playersCount", c.regs.size(), "playersNo", c.regs.size());
    }

    private Map<String, Object> regJson(Comp c, Reg g) {
        User u = users.get(g.userId);
        return m("id", c.id + g.userId, "userId", g.userId, "userName", u.username, "pictureUri", u.pictureUri, "countryCode", u.countryCode,
                "points", String.valueOf(g.points), "collectPoints", String.valueOf(g.points), "currectAnswersNo", String.valueOf(g.correct),
                "totalAnswerQuestions", String.valueOf(g.answered), "status", "1", "deviceToken", g.deviceToken, "startPlayDate", g.at,
                "expiredDate", iso(c.end), "isWinner", c.winnerIds.contains(g.userId));
    }

    /** Registrations by points, best first. */
    private List<Reg> standings(Comp c) {
        List<Reg> regs = new ArrayList<>(c.regs.values());
        regs.sort((a, b) -> b.points - a.points);
        return regs;
    }

    private List<Object> winners(Comp c) {
        List<Object> out = new ArrayList<>();
        for (String id : c.winnerIds) out.add(regJson(c, c.regs.get(id)));
        return out;
    }

    private Post post(Req r, String category, String parent) {
        Post p = new Post();
        p.id = id(); p.category = category; p.parent = parent; p.user = r.me.id; p.content = r.s("content"); p.createdAt = iso(now());
        if (r.parts.containsKey("picture")) { p.pictureUri = "public/uploads/" + p.id + ".jpg"; files.put(p.pictureUri, r.parts.get("picture")); }
        if (empty(p.content) && p.pictureUri == null) throw new ApiError(400, 400, "content is required");
        posts.put(p.id, p);
        return p;
    }

    private Post postById(String id) {
        if (!posts.containsKey(id)) throw new ApiError(404, 404, "comment not found");
        return posts.get(id);
    }

    private int score(Post p) { int s = 0; for (int v : p.votes.values()) s += v; return s; }

    private Map<String, Object> postJson(Post p, User viewer) {
        int v = p.votes.getOrDefault(viewer.id, 0);
        return m("id", p.id, "content", p.content, "createdAt", p.createdAt, "pictureUri", p.pictureUri, "user", userJson(users.get(p.user), viewer),
                "currentUserVote", v > 0 ? "up" : v < 0 ? "down" : "none", "voteScore", score(p), "replyCount", p.replies);
    }

    private Object vote(Req r, int v) {
        Post p = postById(r.p[0]);
        if (v == 0) p.votes.remove(r.me.id); else p.votes.put(r.me.id, v);
        return postJson(p, r.me);
    }

    private Conv conv(Req r) {
        Conv c = convs.get(r.p[0]);
        if (c == null || !(c.users[0].equals(r.me.id) || c.users[1].equals(r.me.id))) throw new ApiError(404, 404, "conversation not found");
        return c;
    }

    private Map<String, Object> convJson(Conv c, User viewer) {
        String o = c.users[0].equals(viewer.id) ? c.users[1] : c.users[0];
        return m("id", c.id, "users", Arrays.asList(userJson(viewer, viewer), userJson(users.get(o), viewer)),
                "lastMessage", c.msgs.isEmpty() ? null : c.msgs.get(c.msgs.size() - 1), "read", c.msgs.isEmpty() || c.read.contains(viewer.id));
    }

    // ---------------------------------------------------------------- views of users

    private Map<String, Object> profile(User u, User viewer) { return m("user", userJson(u, viewer), "userData", userData(u), "userBadges", badges(u)); }

    private Map<String, Object> userJson(User u, User viewer) {
        boolean boost = u.boostEnds > now();
        return m("id", u.id, "_id", u.id, "username", u.username, "userLogin", u.userLogin, "email", u.email, "countryCode", u.countryCode,
                "gender", u.gender, "pictureUri", u.pictureUri, "facebookId", u.facebookId, "googleId", u.googleId, "phoneNumber", u.phoneNumber,
                "followers", u.followers.size(), "following", u.following.size(), "setupComplete", u.setupComplete, "isGuest", u.guest, "isReal", !u.bot,
                "isOnLine", sockets.containsKey(u.id) ? 1 : 0, "isFriend", viewer != null && viewer.following.contains(u.id),
                "chatIsBlocked", u.chatBlocked, "stats", stats(u, null), "booster", 0,
                "userStatistics", m("coins", u.coins, "incBooster", 0, "superboosterX", booster(u)),
                "superBooster", boost ? m("endsAt", iso(u.boostEnds), "multiplier", u.boostX) : null,
                "userChampion", m("daily", "false", "weekly", String.valueOf(champion(u)), "global", String.valueOf(!ranked(null).isEmpty() && ranked(null).get(0).equals(u.id) && total(u)[4] > 0)),
                "jokerBalance", new LinkedHashMap<>(u.jokers));
    }

    private Map<String, Object> booster(User u) { boolean on = u.boostEnds > now(); return m("value", on ? u.boostX : 0, "active", on); }

    private boolean champion(User u) {
        for (String c : u.stats.keySet()) if (ranked(c).get(0).equals(u.id)) return true;
        return false;
    }

    private int[] total(User u) {
        int[] t = new int[6];
        for (int[] s : u.stats.values()) for (int i = 0; i < 6; i++) t[i] += s[i];
        return t;
    }

    private int points(User u, String cat) { return cat == null ? total(u)[4] : u.stats.containsKey(cat) ? u.stats.get(cat)[4] : 0; }

    private Map<String, Object> stats(User u, String cat) {
        int[] s = cat == null ? total(u) : u.stats.getOrDefault(cat, new int[6]);
        int level = 1 + s[4] / 100, used = 0;
        for (int n : u.used.values()) used += n;
        return m("category", cat == null ? "overall" : cat, "user", u.id, "level", level, "levelNo", level, "points", s[4], "XP", s[4],
                "currentLevelXP", (level - 1) * 100, "nextLevelXP", level * 100, "gamesPlayed", s[0], "totalGamesNo", s[0], "gamesWon", s[1],
                "totalWinGames", s[1], "winningRation", pct(s[1], s[0]), "correctAnswers", s[2], "totalCorrectAnswer", s[2],
                "totalQuestions", s[3], "questionsAnswered", s[3], "goodAnswer", pct(s[2], s[3]), "jokersUsed", used, "time", s[5]);
    }

    private Map<String, Object> userData(User u) {
        int[] s = total(u);
        List<Object> used = new ArrayList<>(), mine = new ArrayList<>();
        for (String[] j : JOKERS) {
            used.add(m("_id", j[1], "count", u.used.getOrDefault(j[1], 0)));
            mine.add(m("id", u.id + j[1], "assistCount", u.jokers.get(j[0]), "assistance", m("name", j[1], "id", j[1])));
        }
        return m("ussedAssistance", used, "myAssistances", mine, "totalGamesNo", s[0], "totalWinGames", s[1], "winningRation", pct(s[1], s[0]),
                "totalCorrectAnswer", s[2], "totalQuestions", s[3], "goodAnswer", pct(s[2], s[3]), "totalWrongAnswer", s[3] - s[2],
                "timeSpentGames", String.format("%d:%02d", s[5] / 60, s[5] % 60));
    }

    /** Achievements counted from the state: games played, games won, players followed; each has three levels. */
    private List<Object> achievements(User u) {
        int[] t = total(u);
        Object[][] kinds = {{"games", "Play games", t[0], "badge_2"}, {"wins", "Win games", t[1], "badge_1"}, {"follow", "Follow players", u.following.size(), ""}};
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < kinds.length; k++) {
            int value = (int) kinds[k][2], next = LEVELS[LEVELS.length - 1];
            for (int l : LEVELS) if (l > value) { next = l; break; }
            out.add(m("id", u.id + kinds[k][0], "player", u.id, "status", value >= next ? 1 : 0, "createdAt", iso(now()), "completedDate", "",
                    "currentValue", value, "nextValue", next, "nextEarnBadge", kinds[k][3], "nextEarnCoins", next * 10,
                    "achive", m("id", kinds[k][0], "name", kinds[k][1], "type", k + 1, "isLevels", true, "firstValue", LEVELS[0], "firstEarnValue", 10)));
        }
        return out;
    }

    private List<Object> badges(User u) {
        int[] t = total(u);
        List<Object> out = new ArrayList<>();
        // by the ids the app has pictures for (filtered_badges_ids)
        if (t[1] >= 1) out.add(m("id", "badge_1", "name", "First win"));
        if (t[0] >= LEVELS[1]) out.add(m("id", "badge_2", "name", "Quiz master"));
        if (champion(u)) out.add(m("id", "badge_23", "name", "Champion"));
        return out;
    }

    /** Real users by points, best first; with a category, only those who played it. */
    private List<String> ranked(String cat) {
        List<String> ids = new ArrayList<>();
        for (User u : users.values()) if (!u.bot && (cat == null || u.stats.containsKey(cat))) ids.add(u.id);
        ids.sort((a, b) -> points(users.get(b), cat) - points(users.get(a), cat));
        return ids;
    }

    private Map<String, Object> weekly(User u, String cat, User viewer, int players) {
        return m("id", u.id + cat, "userId", u.id, "categoryId", cat, "username", u.username, "pictureUri", u.pictureUri, "countryCode", u.countryCode,
                "points", points(u, cat), "playersNumber", players, "isFriend", viewer != null && viewer.following.contains(u.id),
                "isOnLine", sockets.containsKey(u.id) ? 1 : 0, "userChampion", m("daily", "false", "weekly", "true", "global", "false"));
    }

    private List<Object> weeklyList(String cat, User viewer) {
        List<String> rk = ranked(cat);
        List<Object> out = new ArrayList<>();
        for (String id : rk) out.add(weekly(users.get(id), cat, viewer, rk.size()));
        return out;
    }

    /** A user list filtered by ?query= (login or name), without bots and the caller, paged. */
    private List<Object> people(Req r, Collection<String> ids) {
        String query = r.q("query");
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            User u = users.get(id);
            if (u == null || u.bot || u == r.me) continue;
            if (empty(query) || (u.username + " " + u.userLogin).toLowerCase().contains(query.toLowerCase())) out.add(userJson(u, r.me));
        }
        return page(r, out);
    }

    // ---------------------------------------------------------------- small helpers

    private User find(String key) {
        if (key == null) return null;
        if (users.containsKey(key)) return users.get(key);
        for (User u : users.values()) if (!u.bot && (key.equalsIgnoreCase(u.userLogin) || key.equals(u.username))) return u;
        return null;
    }

    private User must(String key) {
        User u = find(key);
        if (u == null) throw new ApiError(404, 404, "user not found");
        return u;
    }

    private User byLogin(String login) {
        for (User u : users.values()) if (!empty(login) && login.equalsIgnoreCase(u.userLogin)) return u;
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (!empty(email) && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private static <T> List<T> page(Req r, List<T> list) {
        int skip = num(r.q("skip"), 0), limit = num(r.q("limit"), list.size());
        return new ArrayList<>(list.subList(Math.min(skip, list.size()), Math.min(list.size(), skip + Math.max(limit, 0))));
    }

    private static void strings(JsonElement e, Set<String> out) {
        if (e.isJsonPrimitive()) out.add(e.getAsString());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) strings(x, out);
        else if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) strings(x.getValue(), out);
    }

    private static Map<String, Object> fail(String message) { return m("success", false, "error", m("code", 0, "message", message)); }

    private static String need(String value) {
        if (empty(value)) throw new ApiError(400, 100, "missing parameter");
        return value;
    }

    private static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0", 0) - num(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    private static int pct(int part, int whole) { return whole == 0 ? 0 : part * 100 / whole; }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private String id() { return String.format("5f0000000000%012x", ++seq); }

    private static long now() { return System.currentTimeMillis(); }

    private static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(ms);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
