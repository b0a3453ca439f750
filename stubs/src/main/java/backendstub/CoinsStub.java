// Stand-in for the app's own backend (not part of the app): the coin balance that
// mandir.coins.ClientHolder.getCoinBalance reads (path INVENTED, stubs/retrofit-paths.tsv).
package backendstub;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * coins/balance/{userId}: {user: {total_coins}}, the user's balance. The stub keeps no coin
 * actions, so each user's balance starts at 0 and stays as this map holds it.
 */
final class CoinsStub {

    static final String PREFIX = "coins/balance/";

    private final Map<String, Integer> balances = new ConcurrentHashMap<>();

    /** Null when the route is not a balance read. */
    JsonObject route(String method, String route) {
        String[] seg = route.split("/");
        if (!method.equals("GET") || seg.length != 3 || !route.startsWith(PREFIX) || seg[2].isEmpty()) return null;
        JsonObject user = new JsonObject();
        user.addProperty("total_coins", balances.computeIfAbsent(seg[2], k -> 0));
        JsonObject d = new JsonObject();
        d.add("user", user);
        return d;
    }
}
