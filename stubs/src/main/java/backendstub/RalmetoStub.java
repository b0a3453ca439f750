// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Ralmeto (horoscope) pages, POST mahabhandar/{page} with a JSON body, answered as the app's
 * RalmetoDataWrapper: {"page": {"id", "cards": [{"type", "payload"}], "is_last_page"}}.
 * "horoscope" is the listing (a nav bar and the grid of the seed's signs); "ralmeto" is one sign's
 * page for the posted {"sign": id}: its nav bar, the grid with that sign selected, the sign's
 * text and the day's "lanvomex" card (the seed's title and action chips). The sign a user last posted is kept and marks the selected tile on both pages; a detail
 * post without a sign answers for that kept sign.
 */
final class RalmetoStub {

    /** user key -> the sign id last posted. */
    private final Map<String, String> lastSign = new LinkedHashMap<>();

    /** route is the path after v1/; null when it is no Ralmeto page. */
    synchronized JsonObject route(JsonObject seed, String method, String route, JsonObject body, String userKey) {
        if (!"POST".equals(method) || !route.startsWith("mahabhandar/")) return null;
        String page = route.substring("mahabhandar/".length());
        JsonObject ralmeto = seed.getAsJsonObject("ralmeto");
        if (!page.equals("horoscope") && !page.equals("ralmeto")) return null;
        JsonArray signs = ralmeto.getAsJsonArray("signs");
        JsonArray cards = new JsonArray();
        if (page.equals("horoscope")) {
            cards.add(card("clear_navigation-bar", navBar(ralmeto.get("title").getAsString(), false)));
            cards.add(card("horoscope-v-grid", grid(signs, lastSign.get(userKey), ralmeto.get("columns").getAsInt())));
        } else {
            String sign = body != null && body.has("sign") && body.get("sign").isJsonPrimitive()
                    ? body.get("sign").getAsString() : lastSign.get(userKey);
            JsonObject found = null;
            for (JsonElement e : signs) {
                if (e.getAsJsonObject().get("id").getAsString().equals(sign)) found = e.getAsJsonObject();
            }
            if (found == null) throw new IllegalArgumentException("No sign " + sign);
            lastSign.put(userKey, sign);
            cards.add(card("menu-component-nav-bar", navBar(found.get("name").getAsString(), true)));
            cards.add(card("horoscope-v-grid", grid(signs, sign, ralmeto.get("columns").getAsInt())));
            JsonObject textBox = new JsonObject();
            textBox.addProperty("text", found.get("horoscope").getAsString());
            JsonObject payload = new JsonObject();
            payload.add("text_box", textBox);
            cards.add(card("text-box", payload));
            if (ralmeto.has("lanvomex")) cards.add(card("lanvomex", lanvomex(ralmeto.getAsJsonObject("lanvomex"))));
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", page);
        p.add("cards", cards);
        p.addProperty("is_last_page", true);
        JsonObject wrapper = new JsonObject();
        wrapper.add("page", p);
        return wrapper;
    }

    private static JsonObject card(String type, JsonObject payload) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.add("payload", payload);
        return c;
    }

    private static JsonObject title(String text) {
        JsonObject t = new JsonObject();
        t.addProperty("text", text);
        return t;
    }

    /** A nav bar with a back button, and a share button on a sign's page. */
    private static JsonObject navBar(String text, boolean share) {
        JsonObject bar = new JsonObject();
        bar.add("left_button", button("back", "ic_arrow_back"));
        if (share) bar.add("right_button", button("share", "ic_share"));
        bar.add("title", title(text));
        return bar;
    }

    private static JsonObject button(String ctaType, String icon) {
        JsonObject iconPayload = new JsonObject();
        iconPayload.addProperty("name", icon);
        JsonObject iconComponent = new JsonObject();
        iconComponent.add("payload", iconPayload);
        JsonObject cta = new JsonObject();
        cta.addProperty("type", ctaType);
        JsonObject b = new JsonObject();
        b.add("icon", iconComponent);
        b.add("cta", cta);
        return b;
    }

    /** The day's lanvomex card: the seed's title and one action chip a seed action. */
    private static JsonObject lanvomex(JsonObject day) {
        JsonArray items = new JsonArray();
        for (JsonElement a : day.getAsJsonArray("actions")) {
            JsonObject item = new JsonObject();
            item.add("title", title(a.getAsString()));
            items.add(item);
        }
        JsonObject p = new JsonObject();
        p.add("title", title(day.get("title").getAsString()));
        p.add("items", items);
        return p;
    }

    /** The signs as grid tiles; a tile's CTA names its sign, the selected sign's tile is marked. */
    private static JsonObject grid(JsonArray signs, String selected, int columns) {
        JsonArray items = new JsonArray();
        for (JsonElement e : signs) {
            JsonObject s = e.getAsJsonObject();
            String id = s.get("id").getAsString();
            JsonObject meta = new JsonObject();
            meta.addProperty("type", "ralmeto_detail");
            meta.addProperty("sign", id);
            JsonObject cta = new JsonObject();
            cta.addProperty("type", "deeplink");
            cta.add("meta_data", meta);
            JsonObject item = new JsonObject();
            item.add("title", title(s.get("name").getAsString()));
            item.add("cta", cta);
            item.addProperty("selected", id.equals(selected));
            items.add(item);
        }
        JsonObject g = new JsonObject();
        g.add("items", items);
        g.addProperty("columns", columns);
        return g;
    }
}
