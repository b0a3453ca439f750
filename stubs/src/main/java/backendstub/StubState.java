// Stand-in for the app's backend (not part of the app): what the replacement server keeps in memory
// -- users, sessions, OTPs, posted settings -- and the seed data it loads at start. Optionally saved
// to a JSON file after every change (system property stub.state / env STUB_STATE).
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StubState {

    /** One account: a guest (per device) or a signed-in user (per phone number, email or provider). */
    static final class User {
        String userId;
        boolean isGuest;
        String deviceId;
        String countryCode = "";
        String phoneNumber = "";
        String email = "";
        String lastLoginMode = "";
        long createdAt;
        /** Fields posted to user/profile and user/language (name, about, language...). */
        JsonObject profile = new JsonObject();
        /** God ids in the order posted to mandir/gods/update-order. */
        List<String> godOrder = new ArrayList<>();
        /** Days (yyyy-MM-dd) on which mandir/sync was called. */
        Set<String> visitDays = new LinkedHashSet<>();
        JsonObject mandirConfigRequest;
        JsonObject referralProperties;
        /** contact_details last posted to referral/new_register_contacts. */
        JsonArray referralContacts;
        /** Song ids posted to music/favourite/add, oldest first (remove takes them out). */
        List<String> favouriteSongs = new ArrayList<>();
        /** alarmId -> the last AlarmEditItem posted to music/alarm/edit. */
        Map<String, JsonObject> songAlarms = new LinkedHashMap<>();
        /** The subscription id posted to membership/cancel (the user's seeded membership, cancelled). */
        String cancelledSubscription;
    }

    static final class Otp {
        String code;
        long expiresAtMs;
        int attemptsLeft;
    }

    /** Persisted part. */
    static final class Data {
        Map<String, User> users = new LinkedHashMap<>();
        /** access token -> user id */
        Map<String, String> accessTokens = new LinkedHashMap<>();
        /** refresh token -> user id */
        Map<String, String> refreshTokens = new LinkedHashMap<>();
        /** device id -> guest user id */
        Map<String, String> guestByDevice = new LinkedHashMap<>();
        /** "cc:phone" or "email:x" or "provider:key" -> user id */
        Map<String, String> userByLogin = new LinkedHashMap<>();
        /** device id -> last MandirExperimentRequest posted before sign-in */
        Map<String, JsonObject> deviceConfigRequests = new LinkedHashMap<>();
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Map<String, Otp> otps = new LinkedHashMap<>();
    Data data = new Data();
    private final Path stateFile;

    StubState(JsonObject seed, Path stateFile) throws IOException {
        this.seed = seed;
        this.stateFile = stateFile;
        if (stateFile != null && Files.exists(stateFile)) {
            try (Reader r = Files.newBufferedReader(stateFile, StandardCharsets.UTF_8)) {
                Data loaded = GSON.fromJson(r, Data.class);
                if (loaded != null) data = loaded;
            }
        }
    }

    /** Seed from a file path when given, else the copy packaged beside these classes. */
    static JsonObject loadSeed(String path) throws IOException {
        if (path != null && !path.isEmpty()) {
            try (Reader r = Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = StubState.class.getResourceAsStream("/backendstub/seed.json");
        if (in == null) {
            Path fallback = Path.of("stubs/src/main/resources/backendstub/seed.json");
            if (!Files.exists(fallback)) fallback = Path.of("src/main/resources/backendstub/seed.json");
            in = Files.newInputStream(fallback);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    synchronized void save() {
        if (stateFile == null) return;
        try {
            Files.writeString(stateFile, GSON.toJson(data), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("[stub] could not save state: " + e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    User newUser(boolean guest) {
        User u = new User();
        u.userId = "u_" + randomHex(6);
        u.isGuest = guest;
        u.createdAt = System.currentTimeMillis() / 1000;
        data.users.put(u.userId, u);
        return u;
    }

    User userForToken(String accessToken) {
        if (accessToken == null) return null;
        String id = data.accessTokens.get(accessToken);
        return id == null ? null : data.users.get(id);
    }
}
