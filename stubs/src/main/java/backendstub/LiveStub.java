// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live darshan stream of a booked order (app.livestream.LiveStreamApi, live.LiveStreamScreen):
 * gw4/smbff/external/v1/live/stream?order_id=&event_id=&store_id= answers the screen (seed key
 * "live_stream": the event, its header/menu/overlay screens) with the caller's orders (placed
 * through PaymentStub) as the event's orders and its status nudge; live/poll (POST {event_id,
 * items:[{token, order_id}]}) keeps the posted tokens per event and answers the event's status and
 * each posted ticket's state; live/menu?order_ids= answers the order details of the asked orders,
 * the FAQ and call support. The stub takes no payment, so a ticket's state is payment_pending.
 */
final class LiveStub {

    /** event id -> the items of its last poll, as posted. */
    private final Map<String, JsonArray> polled = new HashMap<>();

    synchronized JsonObject route(String route, Map<String, String> query, JsonObject body, JsonObject seed, List<String> orderIds) {
        JsonObject live = seed.getAsJsonObject("live_stream");
        JsonObject event = live.getAsJsonObject("event");
        switch (route) {
            case "live/stream": return stream(live, event, query, orderIds);
            case "live/poll": return poll(live, event, body);
            default: return menu(live, query, orderIds);
        }
    }

    private static JsonObject stream(JsonObject live, JsonObject event, Map<String, String> query, List<String> orderIds) {
        JsonObject data = event.deepCopy();
        // An asked event/store id names the event; the caller's orders are its orders.
        String eventId = query.getOrDefault("event_id", "");
        if (!eventId.isBlank()) data.addProperty("event_id", eventId);
        String storeId = query.getOrDefault("store_id", "");
        if (!storeId.isBlank()) data.addProperty("store_id", storeId);
        JsonArray ids = new JsonArray();
        for (String id : orderIds) ids.add(id);
        data.add("order_id", ids);

        JsonObject screen = live.getAsJsonObject("live_screen").deepCopy();
        JsonObject nudge = new JsonObject();
        nudge.addProperty("widget_id", "live_nudge");
        JsonArray items = new JsonArray();
        for (int i = 0; i < orderIds.size(); i++) items.add(ticketItem(i + 1, orderIds.get(i)));
        nudge.add("items", items);
        screen.add("live_nudge", nudge);

        JsonObject out = new JsonObject();
        out.add("live_data", data);
        out.add("live_screen", screen);
        for (String key : new String[] {"loading_screen", "paused_screen", "stream_ended_screen", "sudden_end_screen", "polling"}) {
            if (live.has(key)) out.add(key, live.get(key).deepCopy());
        }
        return out;
    }

    private JsonObject poll(JsonObject live, JsonObject event, JsonObject body) {
        String eventId = body.has("event_id") ? body.get("event_id").getAsString() : "";
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items").deepCopy() : new JsonArray();
        polled.put(eventId, items);

        String status = event.get("status").getAsString();
        JsonObject liveStatus = new JsonObject();
        liveStatus.addProperty("status", status);
        JsonArray tickets = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("id", "tok_" + item.get("token").getAsInt());
            t.addProperty("state", "payment_pending");
            t.addProperty("status_text", "payment_pending");
            t.addProperty("order_id", item.get("order_id").getAsString());
            tickets.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("live_status", liveStatus);
        out.addProperty("next_poll_interval_sec", live.get("poll_interval_sec").getAsInt());
        // Ended and cancelled streams stop the app's polling.
        out.addProperty("stop_polling", status.equals("completed") || status.equals("cancelled"));
        out.add("live_nudge_status", tickets);
        return out;
    }

    private static JsonObject menu(JsonObject live, Map<String, String> query, List<String> orderIds) {
        String asked = query.getOrDefault("order_ids", "");
        JsonArray orders = new JsonArray();
        for (String id : orderIds) {
            if (!asked.isBlank() && !asked.equals(id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("order_id", id);
            o.add("skus", new JsonArray());
            JsonArray rows = new JsonArray();
            rows.add(id);
            rows.add("payment_pending");
            o.add("rows", rows);
            orders.add(o);
        }
        JsonObject details = new JsonObject();
        details.addProperty("id", "order_details");
        details.add("orders", orders);
        JsonObject out = new JsonObject();
        out.add("order_details", details);
        out.add("faq_section", live.get("faq_section").deepCopy());
        out.add("call_support", live.get("call_support").deepCopy());
        return out;
    }

    private static JsonObject ticketItem(int token, String orderId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", "tok_" + token);
        item.addProperty("state", "payment_pending");
        JsonObject title = new JsonObject();
        title.addProperty("text", orderId);
        item.add("title", title);
        JsonObject subtitle = new JsonObject();
        subtitle.addProperty("text", "payment_pending");
        item.add("subtitle", subtitle);
        JsonObject meta = new JsonObject();
        meta.addProperty("order_id", orderId);
        item.add("meta_data", meta);
        JsonObject params = new JsonObject();
        params.addProperty("order_id", orderId);
        item.add("event_params", params);
        return item;
    }
}
