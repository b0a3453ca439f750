// Stand-in for the app's own backend (not part of the app): the coin balance that
// mandir.coins.ClientHolder.getCoinBalance reads (path INVENTED, stubs/retrofit-paths.tsv).
package backendstub;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * coins/balance/{userId}: {user: {total_coins}}, the user's balance. Each user's balance starts at 0;
 * the only coin action kept is a task done (mandir/streak with task_completed_at), credited the seed's
 * streak.task_coins; BackendStub then tells the user's MQTT topic a coin_reward through its broker stand-in.
 */
final class CoinsStub {

    static final String PREFIX = "coins/balance/";

    private final Map<String, Integer> balances = new ConcurrentHashMap<>();

    /** Adds [coins] to the user's balance (a task done, posted to mandir/streak); the new balance. */
    int credit(String userId, int coins) {
        return balances.merge(userId, coins, Integer::sum);
    }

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
