// Stand-in for the app's own backend (not part of the app): the festival detail page
// (app/continuation/LanvomexFestivalApi.fetchFestival) answered from seed.json's "lanvomex_festivals".
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * GET lanvomex/festival/{id}?date=: LorsanixDetailDataWrapper ({page: {id, cards, bg_color,
 * meta_data}}), the seed's page for the festival id in the model's card shape (detail-header,
 * date-navigator, media-carousel, section). When a date is asked, the detail header's subtitle
 * names that date. An unknown id answers null (the caller reports 404).
 */
final class FestivalStub {
    private FestivalStub() {
    }

    static JsonObject festival(JsonObject seed, String rawId, Map<String, String> query) {
        String id = URLDecoder.decode(rawId, StandardCharsets.UTF_8);
        JsonElement all = seed.get("lanvomex_festivals");
        JsonElement entry = all != null && all.isJsonObject() ? all.getAsJsonObject().get(id) : null;
        if (entry == null || !entry.isJsonObject()) return null;
        JsonObject page = entry.getAsJsonObject().deepCopy();
        page.addProperty("id", id);
        String date = query.getOrDefault("date", "").trim();
        JsonArray cards = page.has("cards") ? page.getAsJsonArray("cards") : new JsonArray();
        if (!date.isEmpty()) {
            for (JsonElement card : cards) {
                JsonObject o = card.getAsJsonObject();
                if (!"detail-header".equals(o.get("type").getAsString()) || !o.has("payload")) continue;
                JsonObject subtitle = new JsonObject();
                subtitle.addProperty("text", date);
                o.getAsJsonObject("payload").add("subtitle", subtitle);
            }
        }
        page.add("cards", cards);
        JsonObject data = new JsonObject();
        data.add("page", page);
        return data;
    }
}
