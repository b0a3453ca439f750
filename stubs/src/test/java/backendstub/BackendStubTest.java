// Self-test of the backend stand-in (stubs/, not part of the app): drives the sign-in and Mandir
// endpoints over HTTP the way the app's Ktor client calls them.
package backendstub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BackendStubTest {

    private BackendStub stub;
    private final HttpClient http = HttpClient.newHttpClient();
    private int lastStatus;

    @Before
    public void setUp() throws Exception {
        stub = BackendStub.start(0, null, null);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(stub.baseUrl() + path))
                .header("Content-Type", "application/json")
                .header("X-AFB-DEVICE-ID", "device-test")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        lastStatus = r.statusCode();
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private static final String AUTH = "gw3/smbff/external/v1/auth/";

    @Test
    public void phoneOtpSignInKeepsTheGuestsData() throws Exception {
        JsonObject guest = call("POST", AUTH + "guest-login", "{}", null).getAsJsonObject("data").getAsJsonObject("token");
        assertTrue(guest.get("is_guest").getAsBoolean());

        JsonObject shortNumber = call("POST", AUTH + "otp/generate", "{\"country_code\":\"91\",\"phone_number\":\"98765\"}", null);
        assertEquals(400, lastStatus);
        assertEquals("INVALID_PHONE_NUMBER", shortNumber.getAsJsonObject("error").get("code").getAsString());

        call("POST", AUTH + "otp/generate", "{\"country_code\":\"91\",\"phone_number\":\"9876543210\"}", null);
        assertEquals(200, lastStatus);
        String otp = BackendStub.lastOtp("91", "9876543210");
        assertNotNull(otp);
        assertEquals(4, otp.length());

        String wrong = otp.equals("0000") ? "1111" : "0000";
        JsonObject bad = call("POST", AUTH + "otp/verify", "{\"country_code\":\"91\",\"phone_number\":\"9876543210\",\"otp\":\"" + wrong + "\"}", null);
        assertEquals("INVALID_OTP", bad.getAsJsonObject("error").get("code").getAsString());

        JsonObject token = call("POST", AUTH + "otp/verify", "{\"country_code\":\"91\",\"phone_number\":\"9876543210\",\"otp\":\"" + otp + "\"}", null)
                .getAsJsonObject("data").getAsJsonObject("token");
        assertFalse(token.get("is_guest").getAsBoolean());
        assertEquals(guest.get("user_id"), token.get("user_id"));
        assertEquals("9876543210", token.get("phone_number").getAsString());

        // The OTP is used up.
        call("POST", AUTH + "otp/verify", "{\"country_code\":\"91\",\"phone_number\":\"9876543210\",\"otp\":\"" + otp + "\"}", null);
        assertEquals(400, lastStatus);

        String access = token.get("access_token").getAsString();
        call("PATCH", "v1/user/profile", "{\"name\":\"Sita Devi\"}", access);
        JsonObject profile = call("GET", "v1/user/profile", null, access).getAsJsonObject("data");
        assertEquals("Sita Devi", profile.get("name").getAsString());

        String refreshed = call("POST", AUTH + "refresh-token", "{\"refresh_token\":\"" + token.get("refresh_token").getAsString() + "\"}", null)
                .getAsJsonObject("data").getAsJsonObject("token").get("access_token").getAsString();
        call("GET", "v1/user/profile", null, refreshed);
        assertEquals(200, lastStatus);
    }

    @Test
    public void mandirFollowsThePostedGodOrder() throws Exception {
        String access = call("POST", AUTH + "guest-login", "{}", null).getAsJsonObject("data").getAsJsonObject("token")
                .get("access_token").getAsString();
        call("POST", "gw3/smbff/external/v1/mandir/gods/update-order", "{\"gods\":[\"krishna\",\"durga\"]}", access);
        JsonObject page0 = call("GET", "gw3/smbff/external/v1/mandir/gods?page=0", null, access);
        assertEquals("darshan_krishna", page0.getAsJsonObject("data").getAsJsonArray("cards").get(0).getAsJsonObject().get("id").getAsString());
        assertFalse(page0.get("is_last_page").getAsBoolean());
        JsonObject page9 = call("GET", "smbff/external/v1/mandir/gods?page=9", null, access);
        assertEquals(0, page9.getAsJsonObject("data").getAsJsonArray("cards").size());

        call("GET", "gw3/smbff/external/v1/mandir/sync", null, access);
        JsonObject streak = call("GET", "gw4/smbff/external/v1/mandir/streak", null, access).getAsJsonObject("data");
        assertEquals(1, streak.get("streak_count").getAsInt());

        JsonObject unknown = call("POST", "gw3/smbff/external/v1/mandir/gods/update-order", "{\"gods\":[\"zeus\"]}", access);
        assertEquals("UNKNOWN_GOD", unknown.getAsJsonObject("error").get("code").getAsString());
    }
}
