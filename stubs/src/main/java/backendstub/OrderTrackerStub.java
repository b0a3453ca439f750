// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The order status tracker (gw4/smbff/external/v1/order-status-tracker?is_auto_redirect=
 * &reminder_set_order_ids=) that the home tabs' banner polls (app.engine.suspend.OrderStatusRepository):
 * one tracker item per order the caller placed through PaymentStub, newest last. The stub takes
 * no payment, so every order's state is payment_pending, or reminder_set once the app has sent its
 * id in reminder_set_order_ids. No orders: no items (the app hides the banner and stops polling).
 */
final class OrderTrackerStub {

    private OrderTrackerStub() {}

    /** orderIds: the caller's placed orders, oldest first. */
    static JsonObject tracker(List<String> orderIds, Map<String, String> query) {
        Set<String> reminded = new HashSet<>();
        String ids = query.getOrDefault("reminder_set_order_ids", "");
        if (!ids.isBlank()) reminded.addAll(Arrays.asList(ids.split(",")));

        JsonArray items = new JsonArray();
        for (String orderId : orderIds) {
            boolean isReminded = reminded.contains(orderId);
            JsonObject item = new JsonObject();
            item.addProperty("id", orderId);
            item.addProperty("state", isReminded ? "reminder_set" : "payment_pending");
            item.add("title", text(orderId));
            item.add("subtitle", text(isReminded ? "reminder_set" : "payment_pending"));
            JsonObject meta = new JsonObject();
            meta.addProperty("order_id", orderId);
            item.add("meta_data", meta);
            JsonObject params = new JsonObject();
            params.addProperty("order_id", orderId);
            item.add("event_params", params);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        // While there are orders the app polls again after this many seconds.
        JsonObject meta = new JsonObject();
        if (!orderIds.isEmpty()) meta.addProperty("poll_after_seconds", "30");
        out.add("meta_data", meta);
        return out;
    }

    private static JsonObject text(String value) {
        JsonObject t = new JsonObject();
        t.addProperty("text", value);
        return t;
    }
}
