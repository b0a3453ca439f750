// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The paywall endpoints that app.network.paywall.PaywallClient calls (gw4/smbff/external/v1/...):
 * GET paywall?service=&paywall_type=&store_id=&god_id=... answers the paywall page for that
 * paywall type from the seed's paywall_pages (else its "default"), with the query's params laid
 * over the page config's meta_data (the params the app reads back: service, store_id, item_id,
 * charge_type...); POST paywall/place-order keeps the posted order and answers it with its payment
 * info; landing?order_id= of such an order answers it unpaid. No payment is ever taken (the payment SDKs are stand-ins that never report one), so every
 * paywall order stays unpaid and the membership answer is not changed by it. An order of an item with a
 * seeded live slot status sheet (paywall_live_slot_sheets, by item id) is answered with that sheet too.
 */
final class PaywallStub {

    static final Set<String> ROUTES = Set.of("paywall", "paywall/place-order");

    /** A placed paywall order: what was posted and who posted it; never paid. */
    private static final class Order {
        String orderId;
        String userKey;
        JsonObject body;
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private long nextId = 1;

    /** The answer's data, or throws IllegalArgumentException (400) / IllegalStateException (404). */
    synchronized JsonElement handle(JsonObject seed, String method, String route, Map<String, String> query, JsonObject body, String userKey) {
        if (route.equals("paywall/place-order")) {
            if (!method.equals("POST")) throw new IllegalArgumentException("place-order takes POST");
            return placeOrder(seed, body, userKey);
        }
        return page(seed, query);
    }

    /** The orders userKey placed on a paywall, oldest first (all unpaid). */
    synchronized List<String> orderIdsOf(String userKey) {
        List<String> ids = new ArrayList<>();
        for (Order o : orders.values()) if (o.userKey.equals(userKey)) ids.add(o.orderId);
        return ids;
    }

    /** The body of the last order placed on a paywall, or null if none was placed. */
    synchronized JsonObject lastOrderBody() {
        Order last = null;
        for (Order o : orders.values()) last = o;
        return last == null ? null : last.body.deepCopy();
    }

    /** The landing of a paywall order userKey placed (unpaid, no success page), or null if the paywall placed no such order. */
    synchronized JsonObject landing(String orderId, String userKey) {
        Order o = orders.get(orderId);
        if (o == null || !o.userKey.equals(userKey)) return null;
        JsonObject out = new JsonObject();
        out.addProperty("order_id", o.orderId);
        out.addProperty("payment_status", "unpaid");
        return out;
    }

    private static JsonObject page(JsonObject seed, Map<String, String> query) {
        JsonElement pages = seed.get("paywall_pages");
        if (pages == null || !pages.isJsonObject()) throw new IllegalStateException("No paywall pages");
        String type = query.getOrDefault("paywall_type", "");
        JsonElement page = pages.getAsJsonObject().get(type.isBlank() ? "default" : type);
        if (page == null) page = pages.getAsJsonObject().get("default");
        if (page == null || !page.isJsonObject()) throw new IllegalStateException("No paywall page " + type);
        JsonObject out = page.getAsJsonObject().deepCopy();
        JsonObject config = out.has("page_config") && out.get("page_config").isJsonObject() ? out.getAsJsonObject("page_config") : new JsonObject();
        JsonObject meta = config.has("meta_data") && config.get("meta_data").isJsonObject() ? config.getAsJsonObject("meta_data") : new JsonObject();
        // The asked-for params win over the seed's, so the page answers for the service/store asked.
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getValue().isBlank()) meta.addProperty(e.getKey(), e.getValue());
        }
        config.add("meta_data", meta);
        out.add("page_config", config);
        return out;
    }

    private JsonObject placeOrder(JsonObject seed, JsonObject body, String userKey) {
        if (body == null || body.size() == 0) throw new IllegalArgumentException("The order body is required");
        JsonElement items = body.has("item_ids") ? body.get("item_ids") : body.get("itemIds");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) throw new IllegalArgumentException("item_ids is required");
        Order o = new Order();
        o.orderId = "paywall_order_" + nextId++;
        o.userKey = userKey;
        o.body = body.deepCopy();
        orders.put(o.orderId, o);
        JsonObject info = new JsonObject();
        info.addProperty("rz_order_id", "rzp_" + o.orderId);
        // A fake key id: the stand-in is not Razorpay and takes no payment; the app only hands it to Checkout.
        info.addProperty("rz_app_key", "rzp_test_standin_not_a_key");
        info.addProperty("payment_id", "pay_" + o.orderId);
        info.addProperty("payment_gateway", "razorpay");
        info.addProperty("callback_time", 300);
        JsonObject out = new JsonObject();
        out.addProperty("order_id", o.orderId);
        out.addProperty("booking_id", nextId - 1);
        out.add("payment_info", info);
        // Nothing is paid, so nothing is granted: the order stays unpaid.
        out.addProperty("payment_status", "unpaid");
        // An item whose live slot can't be booked now (the seed's paywall_live_slot_sheets, by item id) answers
        // with that slot's status sheet, which the app shows in place of the payment.
        JsonElement sheets = seed.get("paywall_live_slot_sheets");
        if (sheets != null && sheets.isJsonObject()) {
            for (JsonElement item : items.getAsJsonArray()) {
                JsonElement sheet = sheets.getAsJsonObject().get(item.getAsString());
                if (sheet != null) { out.add("live_slot_status_bottomsheet", sheet.deepCopy()); break; }
            }
        }
        return out;
    }
}
