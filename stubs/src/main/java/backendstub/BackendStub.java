// Stand-in for the app's own backend (not part of the app, which cannot reach the real one): a small
// HTTP server on 127.0.0.1 serving the endpoints of the start path -- sign-in with phone + OTP, user
// profile and language, launch config, the Mandir home -- from what clients post and from a seed file
// (seed.json) loaded at start. Endpoint list: stubs/ENDPOINTS.md.
//
// Run: java -cp gson.jar:classes backendstub.BackendStub   (port: -Dstub.port / STUB_PORT, default 8089;
// seed: -Dstub.seed / STUB_SEED; saved state: -Dstub.state / STUB_STATE). In a test: BackendStub.start(0, null, null).
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** For mandir/sync, whose cards keep their seed nulls (a card sent with "darshan_info": null). */
    private static final Gson GSON_NULLS = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final long OTP_VALIDITY_MS = 5 * 60 * 1000L;
    private static final long ACCESS_TOKEN_SECONDS = 3600L;
    private static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 3600;
    private static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");

    private static volatile BackendStub current;

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubState state;
    private final TeltazaStub teltaza = new TeltazaStub();
    private final StoriesStub stories = new StoriesStub();
    private final RalmetoStub ralmeto = new RalmetoStub();
    private final PujaStub puja = new PujaStub();
    private final LorviRelStub lorvirel = new LorviRelStub();
    private final DralaRixStub dralarix = new DralaRixStub();
    private final PaymentStub payment = new PaymentStub();
    private final PaywallStub paywall = new PaywallStub();
    private final SearchStub search = new SearchStub();
    private final LiveStub live = new LiveStub();
    private final CoinsStub coins = new CoinsStub();
    private final PostHogStub posthog = new PostHogStub();
    /** The MQTT broker stand-in beside this server (the app's R.string.mqtt_server_uri), where coin credits are told; null if its port was taken. */
    private MqttStub mqtt;
    /** "cc:phone" or "email:x" -> last OTP sent, for tests and the start command. */
    private final Map<String, String> lastOtps = new LinkedHashMap<>();
    /** route -> the Authorization header of the last request to it ("" for none), for tests of the clients' header rules. */
    private final Map<String, String> lastAuthorizations = new java.util.concurrent.ConcurrentHashMap<>();
    /** route -> the query parameters of every request to it, in order, for tests of what the clients add to requests and tests that count them. */
    private final Map<String, List<Map<String, String>>> allQueries = new java.util.concurrent.ConcurrentHashMap<>();

    /** A failed request: HTTP status plus the app's error body {"error":{"code","message"}}. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One parsed request. */
    private static final class Call {
        String method;
        String route;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        String base;
        String deviceId;
        StubState.User user;
    }

    private BackendStub(int port, StubState state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). seedPath/statePath may be null. */
    public static BackendStub start(int port, String seedPath, String statePath) throws IOException {
        StubState st = new StubState(StubState.loadSeed(seedPath), statePath == null ? null : Path.of(statePath));
        BackendStub stub = new BackendStub(port, st);
        stub.server.start();
        try {
            stub.mqtt = MqttStub.start(Integer.parseInt(setting("mqtt.port", "MQTT_PORT", "1883")));
        } catch (IOException e) {
            log("no MQTT broker: " + e.getMessage());
        }
        current = stub;
        log("listening on " + stub.baseUrl());
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's api_base_url: http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (mqtt != null) mqtt.stop();
        if (current == this) current = null;
    }

    /** The last OTP this server sent to the number, or null. */
    public synchronized String lastOtpFor(String countryCode, String phoneNumber) {
        return lastOtps.get(countryCode + ":" + phoneNumber);
    }

    /** The Authorization header the last request to route ("auth/refresh-token", "user/profile"...) carried, "" for none, null if none came. */
    public static String lastAuthorization(String route) {
        BackendStub s = current;
        return s == null ? null : s.lastAuthorizations.get(route);
    }

    /** The query parameters the last request to route carried, or null if none came. */
    public static Map<String, String> lastQuery(String route) {
        BackendStub s = current;
        List<Map<String, String>> all = s == null ? null : s.allQueries.get(route);
        return all == null || all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The query parameters of every request to route so far, in order (empty if none came). */
    public static List<Map<String, String>> queries(String route) {
        BackendStub s = current;
        return s == null ? List.of() : s.allQueries.getOrDefault(route, List.of());
    }

    /** The body of the last paywall order (paywall/place-order) on the server started last in this JVM, or null. */
    public static JsonObject lastPaywallOrder() {
        BackendStub s = current;
        return s == null ? null : s.paywall.lastOrderBody();
    }

    /** Same as lastOtpFor on the server started last in this JVM. */
    public static String lastOtp(String countryCode, String phoneNumber) {
        BackendStub s = current;
        return s == null ? null : s.lastOtpFor(countryCode, phoneNumber);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(setting("stub.port", "STUB_PORT", "8089"));
        BackendStub stub = start(port, setting("stub.seed", "STUB_SEED", null), setting("stub.state", "STUB_STATE", null));
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }

    private static String setting(String property, String env, String fallback) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null || v.isEmpty() ? fallback : v;
    }

    private static void log(String message) {
        System.out.println("[stub] " + message);
        System.out.flush();
    }

    // ── HTTP plumbing ────────────────────────────────────────────────────────

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            Call call = parse(ex);
            if (call.route.startsWith("media/gods/")) {
                out = godImage(call);
                contentType = "image/png";
            } else if (call.route.startsWith("media/music/")) {
                out = MusicAudioStub.audio(state.seed, call.route); require(out != null, 404, "NOT_FOUND", "No song audio " + call.route); contentType = "audio/wav";
            } else if (call.route.startsWith("media/lyrics/")) {
                out = MusicAudioStub.lyrics(state.seed, call.route); require(out != null, 404, "NOT_FOUND", "No song lyrics " + call.route); contentType = "text/plain; charset=utf-8";
            } else if (call.route.startsWith("media/reels/")) {
                out = ReelVideoStub.video(state.seed, call.route); require(out != null, 404, "NOT_FOUND", "No reel video " + call.route); contentType = "video/mp4";
            } else {
                JsonElement result;
                synchronized (this) {
                    result = route(call);
                }
                out = (call.route.equals("mandir/sync") ? GSON_NULLS : GSON).toJson(result).replace("{base}", call.base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("message", e.getMessage());
            JsonObject body = new JsonObject();
            body.add("error", err);
            out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = ("{\"error\":{\"code\":\"INTERNAL\",\"message\":" + GSON.toJson(String.valueOf(e)) + "}}")
                    .getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Call parse(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        path = path.replaceFirst("^gw\\d+/", "").replaceFirst("^smbff/external/", "").replaceFirst("^v1/", "");
        int auth = path.indexOf("auth/");
        if (auth > 0 && !path.startsWith("__stub")) path = path.substring(auth);
        if (path.startsWith("auth/v1/")) path = "auth/" + path.substring("auth/v1/".length());
        c.route = path.replaceFirst("/+$", "");
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                c.query.put(k, v);
            }
        }
        // PostHog's SDK gzips its batches (Content-Encoding: gzip).
        java.io.InputStream in = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding")) ? new java.util.zip.GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            try {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) c.body = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "BAD_REQUEST", "Body is not JSON");
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        c.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        c.deviceId = ex.getRequestHeaders().getFirst("X-AFB-DEVICE-ID");
        if (c.deviceId == null) c.deviceId = ex.getRequestHeaders().getFirst("Device-ID");
        String authz = ex.getRequestHeaders().getFirst("Authorization");
        lastAuthorizations.put(c.route, authz == null ? "" : authz);
        allQueries.computeIfAbsent(c.route, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(new LinkedHashMap<>(c.query));
        if (authz != null && authz.startsWith("Bearer ")) c.user = state.userForToken(authz.substring(7).trim());
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        if (lang != null) c.query.putIfAbsent("__accept_language", lang);
        return c;
    }

    private static JsonObject envelope(JsonElement data, boolean isLastPage) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("is_last_page", isLastPage);
        o.addProperty("message", "success");
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(data, true);
    }

    private static void require(boolean condition, int status, String code, String message) {
        if (!condition) throw new ApiError(status, code, message);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int intParam(Call c, String key, int fallback) {
        try {
            return Integer.parseInt(c.query.getOrDefault(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "BAD_REQUEST", key + " must be a number");
        }
    }

    private boolean isPost(Call c) {
        return c.method.equals("POST") || c.method.equals("PUT") || c.method.equals("PATCH");
    }

    // ── Routing ──────────────────────────────────────────────────────────────

    private JsonElement route(Call c) {
        String r = c.route;
        String[] seg = r.split("/");
        switch (r) {
            case "__stub/health": {
                JsonObject o = new JsonObject();
                o.addProperty("ok", true);
                return o;
            }
            case "__stub/otp": {
                String key = c.query.containsKey("email") ? "email:" + c.query.get("email")
                        : c.query.getOrDefault("country_code", "91") + ":" + c.query.get("phone_number");
                String otp = lastOtps.get(key);
                require(otp != null, 404, "NO_OTP", "No OTP was sent to " + key);
                JsonObject o = new JsonObject();
                o.addProperty("otp", otp);
                return o;
            }
            case "auth/guest-login": return guestLogin(c);
            case "auth/otp/generate": return generateOtp(c);
            case "auth/otp/verify": return verifyOtp(c);
            case "auth/email-otp/generate": return generateEmailOtp(c);
            case "auth/email-otp/verify": return verifyEmailOtp(c);
            case "auth/social-login": return socialLogin(c);
            case "auth/refresh-token": return refreshToken(c);
            case "auth/logout": return logout(c);
            case "auth/deeplink-landing": return deeplinkLanding(c);
            case "languages": return languages(c);
            case "user/language": return updateLanguage(c);
            case "profile/menu": return profileMenu(c);
            case "profile/settings": return profileSettings(c);
            case "experiment": return experiments(c);
            case "mandir/config": return mandirConfig(c);
            case "notification/permission-prompt": return permissionPrompt(c);
            case "referral/users_properties": return referralProperties(c);
            case "referral/config": return referralConfig(c);
            case "referral/new_register_contacts": return registerContacts(c);
            case "membership": return ok(membershipJson(c));
            case "membership/manage": return membershipManage(c);
            case "membership/cancel": return membershipCancel(c);
            case "mandir/gods": return c.query.containsKey("page") ? darshanPage(c) : ok(godsData(c, false));
            case "mandir/gods/selection": return ok(godsData(c, true));
            case "mandir/gods/update-order": return updateGodOrder(c);
            case "mandir/onboarding-steps": return ok(state.seed.get("onboarding_steps"));
            case "mandir/sync": return mandirSync(c);
            case "mandir/streak": return ok(streak(c));
            case "mandir/tasks": return ok(tasks(c));
            case "screen": return screen(c);
            case "screen/wallpapers/filters": return ok(WallpaperStub.filters(state.seed));
            case "screen/wallpapers/details": { JsonObject w = WallpaperStub.details(state.seed, c.query, c.base); require(w != null, 404, "NOT_FOUND", "No wallpaper " + c.query.get("url")); return ok(w); }
            case "screen/wallpapers": {
                WallpaperStub.Page p = WallpaperStub.page(state.seed, c.query, c.base);
                require(p != null, 404, "NOT_FOUND", "No wallpaper filter " + c.query.get("filter_id"));
                return envelope(p.data, p.isLastPage);
            }
            case "reels": { JsonObject d = ReelsStub.feed(state, c.query); return envelope(d, !d.has("last_token")); }
            case "screen/ringtones/filters": return ok(RingtoneStub.filters(state.seed));
            case "screen/ringtones": { JsonObject d = RingtoneStub.page(state, c.query); return envelope(d, d.get("is_last_page").getAsBoolean()); }
            case "screen/status/edit-profile": {
                JsonObject d = state.seed.getAsJsonObject("status_edit_profile").deepCopy();
                d.remove("_about");
                return ok(d);
            }
            case "lanvomex/monthly": {
                JsonObject month = LanvomexStub.monthly(state.seed.get("lanvomex_days"), state.seed.get("lanvomex_festival_entries"), c.query);
                if (state.seed.has("lanvomex_cards")) month.add("cards", state.seed.get("lanvomex_cards")); // a seed's month cards (its banner)
                return ok(month);
            }
            case "lanvomex/daily": return ok(LanvomexStub.daily(state.seed.get("lanvomex_days"), c.query));
            case "mahabhandar/bhakti-content": return bhaktiContent(c);
            case "panchangam/stories": return ok(LanvomexStub.stories(c.query));
            case "panchangam/day": {
                JsonObject d = PanchangamDayStub.day(c.query);
                require(d != null, 400, "BAD_DATE", "Unreadable date");
                if (state.seed.has("panchangam_day_cards")) d.getAsJsonObject("page").getAsJsonArray("cards").addAll(state.seed.getAsJsonArray("panchangam_day_cards")); // a seed's day sections (its timings)
                return ok(d);
            }
            case "atlas/localities": return ok(LanvomexStub.localities(state.seed.get("localities"), c.query));
            case "bffmpeg/external/v1/video/multi-res-m3u8": return ok(multiResM3u8(c));
            case "live/stream": case "live/poll": case "live/menu": return ok(live.route(r, c.query, c.body, state.seed, payment.orderIdsOf(c.user != null ? c.user.userId : "device:" + c.deviceId)));
            case "order-status-tracker": return ok(OrderTrackerStub.tracker(payment.orderIdsOf(c.user != null ? c.user.userId : "device:" + c.deviceId), c.query));
            default:
        }
        try { StatusStub.Result st = StatusStub.route(state.seed, r, c.query, state.seed.get("page_size").getAsInt()); if (st != null) return envelope(st.data, st.isLastPage); } catch (IllegalArgumentException e) { throw new ApiError(400, "BAD_REQUEST", e.getMessage()); }
        try { SearchStub.Result found = search.route(state.seed, r, c.query, state.seed.get("page_size").getAsInt(), c.user != null ? c.user.userId : "device:" + c.deviceId); if (found != null) return envelope(found.data, found.isLastPage); } catch (IllegalArgumentException e) { throw new ApiError(400, "BAD_REQUEST", e.getMessage()); }
        { JsonObject p = puja.route(r, c.query); if (p != null) return p; }
        { JsonObject cb = coins.route(c.method, r); if (cb != null) return ok(cb); }
        { JsonElement ph = posthog.route(c.method, r, c.query, c.body); if (ph != null) return ph; }
        if (r.equals(DralaRixStub.ROUTE)) { try { return ok(dralarix.cart(state.seed, c.method, c.body)); } catch (IllegalArgumentException e) { throw new ApiError(400, "BAD_REQUEST", e.getMessage()); } }
        { JsonElement st = stories.route(state.seed, c.method, r, c.query, c.body); if (st != null) return ok(st); }
        if (r.startsWith("atlas/localities/pin-code/")) { try { return envelope(TeltazaStub.pinCode(state.seed, r.substring("atlas/localities/pin-code/".length())), true); } catch (TeltazaStub.Failure f) { throw new ApiError(f.status, f.code, f.getMessage()); } }
        if (r.equals("teltaza/stores") || r.startsWith("teltaza/stores/")) {
            String userKey = c.user != null ? c.user.userId : "device:" + c.deviceId;
            try {
                JsonElement answer = teltaza.route(c.method, r, c.query, c.body, userKey);
                if (answer != null) return answer;
            } catch (TeltazaStub.Failure f) {
                throw new ApiError(f.status, f.code, f.getMessage());
            }
        }
        if (seg.length == 3 && r.startsWith("lanvomex/festival/")) { JsonObject f = FestivalStub.festival(state.seed, seg[2], c.query); require(f != null, 404, "NOT_FOUND", "No festival " + seg[2]); return ok(f); }
        if (seg.length == 3 && r.startsWith("mahabhandar/library-tags/")) {
            JsonObject tag = LanvomexStub.libraryTag(state.seed.get("library_tags"), seg[2], c.query);
            require(tag != null, 404, "NOT_FOUND", "No tag " + seg[2]);
            return envelope(tag, tag.get("is_last_page").getAsBoolean());
        }
        // mahabhandar/book-collections/{id}: a book collection (Vrat books) or a book's chapters, from the seed's book_collections.
        if (seg.length == 3 && r.startsWith("mahabhandar/book-collections/")) {
            JsonElement all = state.seed.get("book_collections");
            JsonElement collection = all != null && all.isJsonObject() ? all.getAsJsonObject().get(seg[2]) : null;
            require(collection != null, 404, "NOT_FOUND", "No book collection " + seg[2]);
            return ok(collection);
        }
        try { JsonElement lf = lorvirel.route(state.seed, c.method, r, c.body, c.user != null ? c.user.userId : "device:" + c.deviceId); if (lf != null) return ok(lf); } catch (IllegalArgumentException e) { throw new ApiError(r.startsWith("puja/localities/") ? 404 : 400, r.startsWith("puja/localities/") ? "NOT_FOUND" : "BAD_REQUEST", e.getMessage()); }
        if (r.equals("landing")) { JsonObject pl = paywall.landing(c.query.getOrDefault("order_id", ""), c.user != null ? c.user.userId : "device:" + c.deviceId); if (pl != null) return ok(pl); }
        if (PaymentStub.ROUTES.contains(r) || PaymentStub.isVerify(r)) { PaymentStub.Result p = payment.handle(c.method, r, c.query, c.body, c.user != null ? c.user.userId : "device:" + c.deviceId); require(p.error == null, p.status, p.code, p.error); return ok(p.data); }
        if (PaywallStub.ROUTES.contains(r)) { try { return ok(paywall.handle(state.seed, c.method, r, c.query, c.body, c.user != null ? c.user.userId : "device:" + c.deviceId)); } catch (IllegalArgumentException e) { throw new ApiError(400, "BAD_REQUEST", e.getMessage()); } catch (IllegalStateException e) { throw new ApiError(404, "NOT_FOUND", e.getMessage()); } }
        if (PaymentStub.ROUTES.contains(r)) { PaymentStub.Result p = payment.handle(c.method, r, c.query, c.body, c.user != null ? c.user.userId : "device:" + c.deviceId); require(p.error == null, p.status, p.code, p.error); return ok(p.data); }
        if (r.startsWith("music/")) return music(c);
        if (seg.length == 2 && seg[0].equals("user")) return profile(c, seg[1]);
        if (seg.length == 6 && r.startsWith("mandir/gods/") && seg[3].equals("avatars") && seg[5].equals("tools")) {
            return tools(c, seg[2]);
        }
        try { JsonObject rp = ralmeto.route(state.seed, c.method, r, c.body, c.user != null ? c.user.userId : "device:" + c.deviceId); if (rp != null) return ok(rp); } catch (IllegalArgumentException e) { throw new ApiError(404, "NOT_FOUND", e.getMessage()); }
        throw new ApiError(404, "NOT_FOUND", "No endpoint " + c.method + " " + r);
    }

    // ── Video ────────────────────────────────────────────────────────────────

    /**
     * The multi-resolution HLS playlist of the video at "path" (body, or query): the stub keeps no
     * transcoded renditions, so only a path that is itself an .m3u8 playlist has one (itself);
     * any other video answers m3u8_url "" (none; the stub's JSON leaves nulls out, and the app
     * reads a blank URL as none) and the player plays the file as it is. app.flow11.VideoApi puts
     * the path in a GET body, which its HTTP engine leaves out: no path likewise has no playlist.
     */
    private JsonObject multiResM3u8(Call c) {
        String path = c.body != null && c.body.has("path") ? str(c.body, "path") : c.query.getOrDefault("path", "");
        String withoutQuery = path.split("\\?", 2)[0];
        boolean playlist = withoutQuery.toLowerCase().endsWith(".m3u8");
        JsonObject o = new JsonObject();
        o.addProperty("m3u8_url", playlist ? path : "");
        return o;
    }

    // ── Sign-in ──────────────────────────────────────────────────────────────

    private JsonObject tokenResponse(StubState.User u) {
        String access = StubState.randomHex(24);
        String refresh = StubState.randomHex(24);
        state.data.accessTokens.put(access, u.userId);
        state.data.refreshTokens.put(refresh, u.userId);
        state.save();
        return tokenJson(u, access, refresh);
    }

    private JsonObject tokenJson(StubState.User u, String access, String refresh) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject s = new JsonObject();
        s.addProperty("access_token", access);
        s.addProperty("refresh_token", refresh);
        s.addProperty("access_token_expiry", now + ACCESS_TOKEN_SECONDS);
        s.addProperty("refresh_token_expiry", now + REFRESH_TOKEN_SECONDS);
        s.addProperty("country_code", u.countryCode);
        s.addProperty("user_id", u.userId);
        s.addProperty("phone_number", u.phoneNumber);
        s.addProperty("email", u.email);
        s.addProperty("is_guest", u.isGuest);
        JsonObject data = new JsonObject();
        data.add("token", s);
        return ok(data);
    }

    private JsonObject guestLogin(Call c) {
        String device = c.deviceId != null && !c.deviceId.isBlank() ? c.deviceId : "device-unknown";
        String id = state.data.guestByDevice.get(device);
        StubState.User u = id == null ? null : state.data.users.get(id);
        if (u == null) {
            u = state.newUser(true);
            u.deviceId = device;
            u.lastLoginMode = "guest";
            state.data.guestByDevice.put(device, u.userId);
        }
        return tokenResponse(u);
    }

    private static void checkPhone(String cc, String phone) {
        require(cc.matches("\\d{1,4}"), 400, "INVALID_COUNTRY_CODE", "Enter a valid country code");
        boolean valid = cc.equals("91") ? phone.matches("[6-9]\\d{9}") : phone.matches("\\d{6,15}");
        require(valid, 400, "INVALID_PHONE_NUMBER", "Enter a valid mobile number");
    }

    private int otpLength() {
        JsonElement e = state.seed.get("otp_length");
        return e == null ? 4 : e.getAsInt();
    }

    private String issueOtp(String key, String shownTo) {
        StubState.Otp otp = new StubState.Otp();
        otp.code = StubState.randomDigits(otpLength());
        otp.expiresAtMs = System.currentTimeMillis() + OTP_VALIDITY_MS;
        otp.attemptsLeft = 3;
        state.otps.put(key, otp);
        lastOtps.put(key, otp.code);
        log("OTP for " + shownTo + " is " + otp.code);
        return otp.code;
    }

    private void checkOtp(String key, String given) {
        StubState.Otp otp = state.otps.get(key);
        require(otp != null, 400, "OTP_NOT_REQUESTED", "Request an OTP first");
        if (System.currentTimeMillis() > otp.expiresAtMs || otp.attemptsLeft <= 0) {
            state.otps.remove(key);
            throw new ApiError(400, "OTP_EXPIRED", "The OTP has expired, request a new one");
        }
        if (!otp.code.equals(given)) {
            otp.attemptsLeft--;
            throw new ApiError(400, "INVALID_OTP", "Incorrect OTP, " + otp.attemptsLeft + " attempts left");
        }
        state.otps.remove(key);
    }

    private JsonObject generateOtp(Call c) {
        require(isPost(c), 405, "METHOD_NOT_ALLOWED", "Use POST");
        String cc = str(c.body, "country_code").replace("+", "");
        String phone = str(c.body, "phone_number");
        checkPhone(cc, phone);
        issueOtp(cc + ":" + phone, "+" + cc + phone);
        JsonObject d = new JsonObject();
        d.addProperty("country_code", cc);
        d.addProperty("phone_number", phone);
        d.addProperty("otp_length", otpLength());
        d.addProperty("resend_after_seconds", 30);
        return ok(d);
    }

    /** The signed-in account for a login key: existing, else the caller's guest upgraded, else new. */
    private StubState.User accountFor(Call c, String loginKey) {
        String id = state.data.userByLogin.get(loginKey);
        StubState.User u = id == null ? null : state.data.users.get(id);
        if (u != null) return u;
        StubState.User guest = c.user != null && c.user.isGuest ? c.user : null;
        if (guest == null && c.deviceId != null) {
            String gid = state.data.guestByDevice.get(c.deviceId);
            guest = gid == null ? null : state.data.users.get(gid);
        }
        if (guest != null) {
            state.data.guestByDevice.values().remove(guest.userId);
            guest.isGuest = false;
            u = guest;
        } else {
            u = state.newUser(false);
            u.deviceId = c.deviceId;
        }
        state.data.userByLogin.put(loginKey, u.userId);
        return u;
    }

    private JsonObject verifyOtp(Call c) {
        require(isPost(c), 405, "METHOD_NOT_ALLOWED", "Use POST");
        String cc = str(c.body, "country_code").replace("+", "");
        if (cc.isEmpty()) cc = "91";
        String phone = str(c.body, "phone_number");
        checkPhone(cc, phone);
        checkOtp(cc + ":" + phone, str(c.body, "otp"));
        StubState.User u = accountFor(c, cc + ":" + phone);
        u.countryCode = cc;
        u.phoneNumber = phone;
        u.lastLoginMode = "phone_otp";
        return tokenResponse(u);
    }

    private JsonObject generateEmailOtp(Call c) {
        String email = str(c.body, "email").toLowerCase();
        require(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), 400, "INVALID_EMAIL", "Enter a valid email address");
        issueOtp("email:" + email, email);
        JsonObject d = new JsonObject();
        d.addProperty("email", email);
        d.addProperty("otp_length", otpLength());
        return ok(d);
    }

    private JsonObject verifyEmailOtp(Call c) {
        String email = str(c.body, "email").toLowerCase();
        checkOtp("email:" + email, str(c.body, "otp"));
        StubState.User u = accountFor(c, "email:" + email);
        u.email = email;
        u.lastLoginMode = "email";
        return tokenResponse(u);
    }

    private JsonObject socialLogin(Call c) {
        String provider = str(c.body, "provider");
        String idToken = str(c.body, "idToken").isEmpty() ? str(c.body, "id_token") : str(c.body, "idToken");
        String accessToken = str(c.body, "accessToken").isEmpty() ? str(c.body, "access_token") : str(c.body, "accessToken");
        String email = str(c.body, "email").toLowerCase();
        require(!provider.isEmpty(), 400, "INVALID_PROVIDER", "provider is required");
        require(!idToken.isEmpty() || !accessToken.isEmpty(), 400, "INVALID_TOKEN", "idToken or accessToken is required");
        String key = !email.isEmpty() ? "email:" + email
                : provider + ":" + Integer.toHexString((idToken + accessToken).hashCode());
        StubState.User u = accountFor(c, key);
        if (!email.isEmpty()) u.email = email;
        u.lastLoginMode = provider;
        return tokenResponse(u);
    }

    private JsonObject refreshToken(Call c) {
        String refresh = str(c.body, "refresh_token");
        String id = state.data.refreshTokens.get(refresh);
        StubState.User u = id == null ? null : state.data.users.get(id);
        require(u != null, 401, "INVALID_REFRESH_TOKEN", "Session expired, sign in again");
        String access = StubState.randomHex(24);
        state.data.accessTokens.put(access, u.userId);
        state.save();
        return tokenJson(u, access, refresh);
    }

    private JsonObject logout(Call c) {
        StubState.User u = signedIn(c);
        state.data.accessTokens.values().removeIf(id -> id.equals(u.userId));
        state.data.refreshTokens.values().removeIf(id -> id.equals(u.userId));
        state.save();
        JsonObject d = new JsonObject();
        d.addProperty("logged_out", true);
        return ok(d);
    }

    private JsonObject deeplinkLanding(Call c) {
        String resolved = str(c.body, "resolved_deeplink");
        String campaign = str(c.body, "utm_campaign");
        JsonObject d = new JsonObject();
        JsonObject landings = state.seed.getAsJsonObject("campaign_landings");
        if (!resolved.isEmpty()) {
            d.addProperty("deeplink", resolved);
            d.addProperty("landing_type", "deeplink");
        } else if (landings != null && landings.has(campaign)) {
            d = landings.getAsJsonObject(campaign).deepCopy();
        } else {
            d.add("deeplink", JsonNull.INSTANCE);
            d.addProperty("landing_type", "organic");
        }
        return ok(d);
    }

    // ── Profile and language ─────────────────────────────────────────────────

    private StubState.User signedIn(Call c) {
        require(c.user != null, 401, "UNAUTHORIZED", "Sign in first");
        return c.user;
    }

    private JsonObject profileJson(StubState.User u) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", u.userId);
        p.addProperty("name", "");
        p.addProperty("about", "");
        p.addProperty("profile_picture_url", "");
        p.addProperty("language", "hi");
        p.addProperty("content_language", "hi");
        for (Map.Entry<String, JsonElement> e : u.profile.entrySet()) p.add(e.getKey(), e.getValue());
        p.addProperty("phone_number", u.phoneNumber);
        p.addProperty("country_code", u.countryCode);
        p.addProperty("email", u.email);
        p.addProperty("is_guest", u.isGuest);
        p.addProperty("last_login_mode", u.lastLoginMode);
        p.addProperty("created_at", u.createdAt);
        // The same user as the app's models read it: {"user": {...}} (ProfileRepository.loadProfileStats' UserStatsUser, v2 UserDetails)
        JsonObject user = new JsonObject();
        user.addProperty("name", str(p, "name"));
        user.addProperty("email", u.email);
        user.addProperty("contact_number", u.phoneNumber);
        user.addProperty("guest", u.isGuest);
        // days with a mandir visit (mandir/sync): the side menu's stats show it (ProfileMenuLoader)
        user.addProperty("days_active", u.visitDays.size());
        p.add("user", user);
        return p;
    }

    private JsonObject profile(Call c, String which) {
        StubState.User u = signedIn(c);
        require(which.equals("profile") || which.equals(u.userId), 403, "FORBIDDEN", "Not your profile");
        if (c.method.equals("DELETE")) {
            // Account deletion: the user, its sessions and the logins that lead to it go.
            String id = u.userId;
            state.data.users.remove(id);
            state.data.accessTokens.values().removeIf(id::equals);
            state.data.refreshTokens.values().removeIf(id::equals);
            state.data.guestByDevice.values().removeIf(id::equals);
            state.data.userByLogin.values().removeIf(id::equals);
            state.save();
            JsonObject d = new JsonObject();
            d.addProperty("deleted", true);
            return ok(d);
        }
        if (isPost(c)) {
            Set<String> fixed = Set.of("user_id", "phone_number", "country_code", "email", "is_guest", "created_at", "last_login_mode");
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                if (!fixed.contains(e.getKey())) u.profile.add(e.getKey(), e.getValue());
            }
            state.save();
        }
        return ok(profileJson(u));
    }

    /**
     * The side menu (MenuData): the seed's sections; a guest (or no session) gets the login prompt,
     * a signed-in user the header from their stored profile (stats empty: the app fills them from
     * the profile's days_active). No membership card: the stub sells no membership.
     */
    private JsonObject profileMenu(Call c) {
        JsonObject seed = state.seed.getAsJsonObject("profile_menu");
        JsonObject m = new JsonObject();
        StubState.User u = c.user;
        if (u == null || u.isGuest) {
            m.add("menu_login", seed.get("menu_login").deepCopy());
        } else {
            JsonObject p = profileJson(u);
            JsonObject h = new JsonObject();
            h.addProperty("user_name", str(p, "name"));
            h.addProperty("profile_image_url", str(p, "profile_picture_url"));
            h.add("stats", new JsonArray());
            m.add("menu_logged_in_header", h);
            // A member (entitled: only a test's seed makes one) gets the seed's membership card, with the user's name and subscription.
            JsonObject held = membershipJson(c);
            if (held.get("entitled").getAsBoolean() && seed.has("membership")) {
                JsonObject ms = seed.getAsJsonObject("membership").deepCopy();
                ms.getAsJsonObject("card").addProperty("name", str(p, "name"));
                ms.getAsJsonObject("card").addProperty("member_id", str(held, "subscription_id"));
                m.add("membership", ms);
            }
        }
        m.add("menu_items", seed.get("menu_items").deepCopy());
        return ok(m);
    }

    /**
     * The signed-in user's membership (MembershipState): the stub sells no membership and takes no
     * payment, so every user is unpaid (not entitled, no plan, no paywall campaigns).
     */
    private Set<String> languageCodes() {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonElement e : state.seed.getAsJsonArray("languages")) codes.add(str(e.getAsJsonObject(), "code"));
        return codes;
    }

    private JsonObject updateLanguage(Call c) {
        StubState.User u = signedIn(c);
        String lang = str(c.body, "language");
        String content = str(c.body, "content_language");
        require(languageCodes().contains(lang), 400, "UNKNOWN_LANGUAGE", "Unsupported language " + lang);
        u.profile.addProperty("language", lang);
        u.profile.addProperty("content_language", languageCodes().contains(content) ? content : lang);
        state.save();
        return ok(profileJson(u));
    }

    /**
     * The settings page (SettingsServiceHolder.observeSettings; path INVENTED, stubs/retrofit-paths.tsv):
     * {"settings": [group]}, one group with the caller's language (the one stored by user/language,
     * else the language list's default) as a SettingItem {"title","type"}.
     */
    private JsonObject profileSettings(Call c) {
        String selected = c.user != null && c.user.profile.has("language") ? str(c.user.profile, "language") : "hi";
        JsonArray items = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject();
            if (!str(l, "code").equals(selected)) continue;
            JsonObject item = new JsonObject();
            item.add("title", l.get("name") != null ? l.get("name") : l.get("code"));
            item.addProperty("type", "language");
            items.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("type", "language");
        group.add("items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject d = new JsonObject();
        d.add("settings", groups);
        return ok(d);
    }

    private JsonObject languages(Call c) {
        String selected = c.user != null && c.user.profile.has("language")
                ? str(c.user.profile, "language")
                : c.query.getOrDefault("__accept_language", "hi").split("[-,;]")[0].trim();
        JsonArray list = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("selected", str(l, "code").equals(selected));
            list.add(l);
        }
        JsonObject d = new JsonObject();
        d.add("languages", list);
        return ok(d);
    }

    // ── Launch config ────────────────────────────────────────────────────────

    /** Who the caller is for per-client data: the signed-in user, else the device. */
    private String clientKey(Call c) {
        return c.user != null ? c.user.userId : "device:" + (c.deviceId == null ? "unknown" : c.deviceId);
    }

    private JsonObject experiments(Call c) {
        JsonArray chosen = new JsonArray();
        JsonObject seedExp = state.seed.getAsJsonObject("experiments");
        for (JsonElement e : seedExp.getAsJsonArray("running")) {
            JsonObject exp = e.getAsJsonObject();
            JsonArray variants = exp.getAsJsonArray("variants");
            // Each client falls in one variant per experiment, the same on every call.
            int bucket = Math.floorMod((clientKey(c) + "/" + str(exp, "name")).hashCode(), variants.size());
            JsonObject v = new JsonObject();
            v.addProperty("code", str(exp, "name"));
            JsonObject variant = new JsonObject(); // ExperimentItem.variant is an ExperimentVariant {"code"}
            variant.addProperty("code", variants.get(bucket).getAsString());
            v.add("variant", variant);
            chosen.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("experiments", chosen);
        d.add("cache_expiry_seconds", seedExp.get("cache_expiry_seconds"));
        return ok(d);
    }

    private JsonObject mandirConfig(Call c) {
        if (isPost(c) && c.body.size() > 0) {
            if (c.user != null) c.user.mandirConfigRequest = c.body;
            else state.data.deviceConfigRequests.put(c.deviceId == null ? "unknown" : c.deviceId, c.body);
            state.save();
        }
        JsonObject d = state.seed.getAsJsonObject("mandir_config").deepCopy();
        // Onboarding is shown until the user has picked and ordered gods.
        boolean picked = c.user != null && !c.user.godOrder.isEmpty();
        d.addProperty("show_onboarding", d.get("show_onboarding").getAsBoolean() && !picked);
        return ok(d);
    }

    private JsonObject permissionPrompt(Call c) {
        JsonObject seedPrompt = state.seed.getAsJsonObject("notification_prompt");
        boolean granted = c.query.getOrDefault("permission_status", "").toLowerCase().startsWith("grant");
        int sessions = intParam(c, "session_count", 0);
        int shown = intParam(c, "shown_count", 0);
        JsonObject d = new JsonObject();
        d.addProperty("show_prompt", !granted && sessions >= seedPrompt.get("min_sessions").getAsInt()
                && shown < seedPrompt.get("max_shown").getAsInt());
        for (String k : List.of("title", "subtitle", "media", "cta_text")) d.add(k, seedPrompt.get(k));
        return ok(d);
    }

    /**
     * The posted contact_numbers are kept as the caller's shared contacts (the referral page counts
     * them); the answer lists those of them that belong to other accounts of this stub, with their
     * properties: name, join date and, for the contact list and the user info, the days with a
     * mandir visit (mandir/sync).
     */
    private JsonObject referralProperties(Call c) {
        require(isPost(c), 405, "METHOD_NOT_ALLOWED", "Use POST");
        StubState.User u = signedIn(c);
        if (u.referralProperties == null) u.referralProperties = new JsonObject();
        JsonArray posted = c.body.has("contact_numbers") && c.body.get("contact_numbers").isJsonArray()
                ? c.body.getAsJsonArray("contact_numbers") : new JsonArray();
        JsonArray registered = new JsonArray();
        for (JsonElement e : posted) {
            String number = e.isJsonPrimitive() ? e.getAsString() : "";
            if (number.isEmpty()) continue;
            u.referralProperties.addProperty(number, true);
            StubState.User other = accountOf(u, number);
            if (other == null) continue;
            JsonObject props = new JsonObject();
            props.addProperty("user_id", other.userId);
            props.addProperty("username", str(other.profile, "name"));
            props.addProperty("contact_number", number);
            JsonObject joined = new JsonObject();
            joined.addProperty("text", java.time.Instant.ofEpochSecond(other.createdAt).atZone(ZONE).toLocalDate().toString());
            props.add("date_of_join", joined);
            JsonObject days = new JsonObject();
            days.addProperty("property_type", "days_active");
            days.addProperty("count", String.valueOf(other.visitDays.size()));
            days.addProperty("text", other.visitDays.size() + " days active");
            JsonArray list = new JsonArray();
            list.add(days);
            props.add("user_properties_in_contact_list", list);
            props.add("user_properties_in_user_info", list.deepCopy());
            JsonObject r = new JsonObject();
            r.addProperty("is_sm_user", true);
            r.addProperty("phone_number", number);
            r.add("properties", props);
            registered.add(r);
        }
        state.save();
        JsonObject d = new JsonObject();
        d.add("registered_contacts", registered);
        return ok(d);
    }

    /** The other account (not [u], no guest) whose number [number] is (country code + number, or ending in it). */
    private StubState.User accountOf(StubState.User u, String number) {
        for (StubState.User other : state.data.users.values()) {
            if (other == u || other.isGuest || other.phoneNumber.isEmpty()) continue;
            if (number.equals(other.countryCode + other.phoneNumber) || number.endsWith(other.phoneNumber)) return other;
        }
        return null;
    }

    /**
     * The caller's phone book (contact_details: name, phone_num) is kept; the answer lists which of
     * its numbers belong to other accounts of this stub (matched on country code + number).
     */
    private JsonObject registerContacts(Call c) {
        require(isPost(c), 405, "METHOD_NOT_ALLOWED", "Use POST");
        StubState.User u = signedIn(c);
        JsonArray posted = c.body.has("contact_details") && c.body.get("contact_details").isJsonArray()
                ? c.body.getAsJsonArray("contact_details") : new JsonArray();
        u.referralContacts = posted.deepCopy();
        state.save();
        JsonArray registered = new JsonArray();
        for (JsonElement e : posted) {
            if (!e.isJsonObject()) continue;
            String number = str(e.getAsJsonObject(), "phone_num");
            if (number.isEmpty()) continue;
            StubState.User other = accountOf(u, number);
            if (other == null) continue;
            JsonObject props = new JsonObject();
            props.addProperty("user_id", other.userId);
            props.addProperty("username", str(other.profile, "name"));
            props.addProperty("contact_number", number);
            JsonObject r = new JsonObject();
            r.addProperty("is_sm_user", true);
            r.addProperty("phone_number", number);
            r.add("properties", props);
            registered.add(r);
        }
        JsonObject d = new JsonObject();
        d.add("registered_contacts", registered);
        return ok(d);
    }

    /**
     * The referral page from the seed; its one stat, the contacts the caller has shared, is counted
     * from what it posted to referral/users_properties.
     */
    private JsonObject referralConfig(Call c) {
        StubState.User u = signedIn(c);
        JsonObject d = state.seed.getAsJsonObject("referral_config").deepCopy();
        d.remove("_about");
        JsonObject shared = new JsonObject();
        shared.addProperty("property_type", "contacts_shared");
        shared.addProperty("count", String.valueOf(u.referralProperties == null ? 0 : u.referralProperties.size()));
        shared.addProperty("text", String.valueOf(u.referralProperties == null ? 0 : u.referralProperties.size()));
        JsonArray props = new JsonArray();
        props.add(shared);
        d.add("user_properties", props);
        return ok(d);
    }

    /**
     * The caller's membership. The stub has no purchase path (billing answers unpaid), so a user holds
     * one only where a test's seed gives it: seed.memberships, by the user's phone number (a
     * MembershipState with subscription_id and valid_till); it stays entitled until valid_till, and is
     * active until the user posts its cancel, then cancelled. The features that an unpaid user meets the
     * paywall for are the seed's paywall_features (none when the seed names none).
     */
    private JsonObject membershipJson(Call c) {
        StubState.User u = signedIn(c);
        JsonObject memberships = state.seed.getAsJsonObject("memberships");
        JsonElement held = memberships == null ? null : memberships.get(u.phoneNumber);
        JsonObject m = held == null ? new JsonObject() : held.getAsJsonObject().deepCopy();
        if (held == null) {
            m.addProperty("entitled", false);
            m.addProperty("status", "none");
            m.addProperty("can_cancel", false);
        } else {
            boolean cancelled = str(m, "subscription_id").equals(u.cancelledSubscription);
            m.addProperty("entitled", m.has("valid_till") && m.get("valid_till").getAsLong() > System.currentTimeMillis() / 1000);
            m.addProperty("status", cancelled ? "cancelled" : "active");
            m.addProperty("can_cancel", !cancelled);
        }
        if (!m.has("is_trial")) m.addProperty("is_trial", false);
        JsonObject features = state.seed.getAsJsonObject("paywall_features");
        m.add("paywall_features", features == null ? new JsonObject() : features.deepCopy());
        m.add("paywall_campaigns", new JsonArray());
        return m;
    }

    /**
     * The membership manage page: the seed's header, the caller's membership and its status; a membership
     * the caller can cancel gets the seed's cancel link (footer) and cancel flow steps for its subscription.
     */
    private JsonObject membershipManage(Call c) {
        JsonObject d = state.seed.getAsJsonObject("membership_manage").deepCopy();
        d.remove("_about");
        JsonObject m = membershipJson(c);
        d.add("membership", m);
        JsonElement cancelCta = d.remove("cancel_cta");
        JsonElement cancelSteps = d.remove("cancel_steps");
        if (m.get("can_cancel").getAsBoolean()) {
            JsonObject footer = new JsonObject();
            footer.add("cancel_cta", cancelCta);
            d.add("footer", footer);
            JsonObject flow = new JsonObject();
            flow.addProperty("subscription_id", str(m, "subscription_id"));
            flow.add("steps", cancelSteps);
            d.add("cancel_flow", flow);
        }
        // The page tells the caller's membership status (a text widget, in the seed's words for it).
        JsonObject texts = (JsonObject) d.remove("status_texts");
        String status = m.get("status").getAsString();
        if (texts != null && texts.has(status)) {
            JsonObject w = new JsonObject();
            w.addProperty("type", "text");
            w.addProperty("id", "membership_status");
            w.addProperty("text", texts.get(status).getAsString());
            d.getAsJsonArray("widgets").add(w);
        }
        return ok(d);
    }

    /** Cancels the caller's membership named by the posted subscription_id (MembershipCancelData). */
    private JsonObject membershipCancel(Call c) {
        require(isPost(c), 405, "METHOD_NOT_ALLOWED", "Use POST");
        JsonObject m = membershipJson(c);
        require(m.get("can_cancel").getAsBoolean() && str(m, "subscription_id").equals(str(c.body, "subscription_id")),
                400, "NO_ACTIVE_MEMBERSHIP", "There is no membership to cancel");
        c.user.cancelledSubscription = str(m, "subscription_id");
        state.save();
        m = membershipJson(c);
        JsonObject d = new JsonObject();
        d.addProperty("status", "cancelled");
        d.add("valid_till", m.get("valid_till"));
        d.add("membership", m);
        return ok(d);
    }

    // ── Mandir home ──────────────────────────────────────────────────────────

    /** Seed gods in the caller's posted order (unordered ones after, in seed order). */
    private List<JsonObject> orderedGods(Call c) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : state.seed.getAsJsonArray("gods")) byId.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        List<JsonObject> out = new ArrayList<>();
        if (c.user != null) {
            for (String id : c.user.godOrder) if (byId.containsKey(id)) out.add(byId.remove(id));
        }
        out.addAll(byId.values());
        return out;
    }

    private JsonObject godJson(Call c, JsonObject seedGod, boolean first) {
        boolean chosen = c.user != null && c.user.godOrder.contains(str(seedGod, "id"));
        JsonObject g = new JsonObject();
        for (String k : List.of("id", "name", "code", "nav_media", "thumb_media", "god_type")) g.add(k, seedGod.get(k));
        g.addProperty("user_selected", chosen);
        g.addProperty("selected", first);
        return g;
    }

    private JsonObject godsData(Call c, boolean selectionScreen) {
        JsonArray gods = new JsonArray();
        List<JsonObject> ordered = orderedGods(c);
        // The god the app forces (god_id: a mandir link's god, or the god a refresh pins) comes first.
        if (!selectionScreen) ordered.sort(Comparator.comparing(g -> !str(g, "id").equals(c.query.get("god_id"))));
        for (int i = 0; i < ordered.size(); i++) gods.add(godJson(c, ordered.get(i), i == 0 && !selectionScreen));
        JsonObject d = new JsonObject();
        d.add("gods", gods);
        return d;
    }

    private JsonObject darshanCard(JsonObject seedGod) {
        JsonObject card = seedGod.getAsJsonObject("darshan").deepCopy();
        card.addProperty("id", "darshan_" + str(seedGod, "id"));
        card.add("code", seedGod.get("code"));
        JsonObject params = new JsonObject();
        params.addProperty("god_id", str(seedGod, "id"));
        params.addProperty("god_name", str(seedGod, "name"));
        card.add("event_params", params);
        // The darshan's left tools: one per seed tool category, which opens the offerings sheet on it.
        JsonArray tools = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonObject("tools").getAsJsonArray("categories")) {
            JsonObject tool = new JsonObject();
            tool.addProperty("id", str(e.getAsJsonObject(), "code"));
            tool.addProperty("text", str(e.getAsJsonObject(), "name"));
            JsonObject icon = new JsonObject();
            icon.addProperty("type", "PNG");
            icon.addProperty("url", "{base}/media/gods/" + str(seedGod, "id") + ".png?size=64");
            tool.add("icon_media", icon);
            tool.add("cta", new JsonObject());
            tools.add(tool);
        }
        card.add("interactions_left", tools);
        return card;
    }

    /** mandir/gods?page=N: one page of darshan cards; pages count from 0 and run out empty. */
    private JsonObject darshanPage(Call c) {
        int page = intParam(c, "page", 0);
        int size = state.seed.get("page_size").getAsInt();
        List<JsonObject> gods = orderedGods(c);
        JsonArray cards = new JsonArray();
        for (int i = page * size; i >= 0 && i < Math.min(gods.size(), (page + 1) * size); i++) cards.add(darshanCard(gods.get(i)));
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        return envelope(d, (page + 1) * size >= gods.size());
    }

    private JsonObject updateGodOrder(Call c) {
        require(isPost(c), 405, "METHOD_NOT_ALLOWED", "Use POST");
        StubState.User u = signedIn(c);
        require(c.body.has("gods") && c.body.get("gods").isJsonArray(), 400, "BAD_REQUEST", "gods must be a list");
        Set<String> known = new LinkedHashSet<>();
        for (JsonElement e : state.seed.getAsJsonArray("gods")) known.add(str(e.getAsJsonObject(), "id"));
        List<String> order = new ArrayList<>();
        for (JsonElement e : c.body.getAsJsonArray("gods")) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString();
            require(known.contains(id), 400, "UNKNOWN_GOD", "Unknown god " + id);
            if (!order.contains(id)) order.add(id);
        }
        u.godOrder = order;
        state.save();
        JsonObject d = new JsonObject();
        d.add("gods", GSON.toJsonTree(order));
        return ok(d);
    }

    private JsonObject mandirSync(Call c) {
        if (c.user != null) {
            c.user.visitDays.add(LocalDate.now(ZONE).toString());
            state.save();
        }
        JsonArray gods = new JsonArray();
        List<JsonObject> ordered = orderedGods(c);
        for (int i = 0; i < ordered.size(); i++) {
            JsonObject entry = new JsonObject();
            entry.add("tab_data", godJson(c, ordered.get(i), i == 0));
            JsonArray cards = new JsonArray();
            cards.add(darshanCard(ordered.get(i)));
            entry.add("cards", cards);
            gods.add(entry);
        }
        JsonObject d = new JsonObject();
        d.add("gods", gods);
        return ok(d);
    }

    /** Consecutive visit days ending today (or yesterday, when today has no visit yet). */
    private static int currentStreak(Set<String> days) {
        LocalDate day = LocalDate.now(ZONE);
        if (!days.contains(day.toString())) day = day.minusDays(1);
        int n = 0;
        while (days.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static JsonElement fill(JsonElement template, Map<String, String> values) {
        String s = GSON.toJson(template);
        for (Map.Entry<String, String> e : values.entrySet()) s = s.replace("{" + e.getKey() + "}", e.getValue());
        return JsonParser.parseString(s);
    }

    /** Tells the user's MQTT topic (prod/system/message/{userId}) of a credit, as a coin_reward message; counts as text. */
    private void coinReward(String userId, int earned, int total) {
        if (mqtt == null) return;
        JsonObject data = new JsonObject();
        data.addProperty("coins_earned", String.valueOf(earned));
        data.addProperty("total_coins", String.valueOf(total));
        JsonObject m = new JsonObject();
        m.addProperty("type", "coin_reward");
        m.addProperty("timestamp", System.currentTimeMillis());
        m.addProperty("notification_id", "coin_reward_" + java.util.UUID.randomUUID());
        m.addProperty("title", "Coins earned");
        m.addProperty("body", "You earned " + earned + " coins");
        m.addProperty("layout_type", "top_v1");
        m.add("custom_data", data);
        mqtt.publish("prod/system/message/" + userId, GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject streak(Call c) {
        // A task done (task_completed_at posted) earns the seed's task coins.
        if (c.user != null && c.query.containsKey("task_completed_at")) {
            JsonElement taskCoins = state.seed.getAsJsonObject("streak").get("task_coins");
            if (taskCoins != null) coinReward(c.user.userId, taskCoins.getAsInt(), coins.credit(c.user.userId, taskCoins.getAsInt()));
        }
        Set<String> days = c.user == null ? Set.of() : c.user.visitDays;
        int count = currentStreak(days);
        JsonObject d = new JsonObject();
        d.addProperty("total_days", days.size());
        d.addProperty("streak_count", count);
        JsonObject seedStreak = state.seed.getAsJsonObject("streak");
        d.add("streak", fill(seedStreak.get("streak"), Map.of("streak_count", String.valueOf(count))));
        d.add("streak_task", seedStreak.get("streak_task"));
        JsonArray items = new JsonArray();
        LocalDate today = LocalDate.now(ZONE);
        for (int i = 6; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("date", day.toString());
            item.addProperty("label", day.getDayOfWeek().toString().substring(0, 1));
            item.addProperty("is_today", i == 0);
            item.addProperty("completed", days.contains(day.toString()));
            items.add(item);
        }
        d.add("items", items);
        return d;
    }

    /** The today's-tasks response (app: MandirTasksResponse: task_pill, task_list, tasks of MandirTodaysTaskItem, meta_data). */
    private JsonObject tasks(Call c) {
        return state.seed.getAsJsonObject("tasks").deepCopy();
    }

    private JsonObject tools(Call c, String godId) {
        boolean known = false;
        for (JsonElement e : state.seed.getAsJsonArray("gods")) known |= str(e.getAsJsonObject(), "id").equals(godId);
        require(known, 404, "UNKNOWN_GOD", "Unknown god " + godId);
        JsonObject d = state.seed.getAsJsonObject("tools").deepCopy();
        String category = c.query.get("category");
        for (JsonElement e : d.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            cat.addProperty("is_selected", str(cat, "code").equals(category));
        }
        return ok(d);
    }

    /** screen?page_key=K&page_no=N: the seed cards of that page, 1-based pages. */
    private JsonObject screen(Call c) {
        String key = c.query.getOrDefault("page_key", "");
        JsonObject screens = state.seed.getAsJsonObject("screens");
        require(screens.has(key), 404, "UNKNOWN_PAGE", "No screen " + key);
        return cardsPage(c, screens.getAsJsonArray(key));
    }

    /** Page page_no (1-based, page_size cards) of a seed card list, as {"cards": [...]}. */
    private JsonObject cardsPage(Call c, JsonArray all) {
        int page = Math.max(1, intParam(c, "page_no", 1));
        int size = state.seed.get("page_size").getAsInt();
        JsonArray cards = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) cards.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        return envelope(d, page * size >= all.size());
    }

    // ── Music ────────────────────────────────────────────────────────────────

    private JsonElement music(Call c) {
        MusicStub.Result res = MusicStub.handle(state, c.method, c.route, c.query, c.body, c.user);
        require(res != null, 404, "NOT_FOUND", "No endpoint " + c.method + " " + c.route);
        require(res.error == null, res.status, res.code, res.error);
        return envelope(res.data, res.isLastPage);
    }

    /**
     * mahabhandar/bhakti-content?page_no=&date=: the Home tab's Bhakti feed, the seed's bhakti_content
     * cards (server-driven screen elements) in pages of page_size; date is the device's local day (yyyy-MM-dd).
     */
    private JsonObject bhaktiContent(Call c) {
        String date = c.query.getOrDefault("date", "");
        require(date.matches("\\d{4}-\\d{2}-\\d{2}"), 400, "BAD_REQUEST", "date must be yyyy-MM-dd");
        return cardsPage(c, state.seed.getAsJsonArray("bhakti_content"));
    }

    // ── Images ───────────────────────────────────────────────────────────────

    /** media/gods/{id}.png: a picture drawn in the god's seed colours (a halo on a warm ground). */
    private byte[] godImage(Call c) throws IOException {
        String file = c.route.substring("media/gods/".length());
        String id = file.replaceFirst("\\.png$", "");
        JsonObject god = null;
        for (JsonElement e : state.seed.getAsJsonArray("gods")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) god = e.getAsJsonObject();
        }
        require(god != null, 404, "NOT_FOUND", "No image " + file);
        int size = Math.min(1024, Math.max(16, intParam(c, "size", 256)));
        Color ground = Color.decode(str(god, "color"));
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(ground);
        g.fillRect(0, 0, size, size);
        for (int ring = 0; ring < 6; ring++) {
            int d = size * (6 - ring) / 8;
            g.setColor(blend(ground, new Color(0xFFE59C), 0.25f + ring * 0.12f));
            g.fillOval((size - d) / 2, (size - d) / 2 - size / 12, d, d);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Color blend(Color a, Color b, float t) {
        t = Math.min(1f, t);
        return new Color(Math.round(a.getRed() + (b.getRed() - a.getRed()) * t),
                Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * t),
                Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * t));
    }

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }
}
