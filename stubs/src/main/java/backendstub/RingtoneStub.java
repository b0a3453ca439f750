// Stand-in for the app's own backend (not part of the app): the ringtone list
// (screen/ringtones and screen/ringtones/filters, app.ringtone2.RingtoneListScreen) answered from
// seed.json's "ringtones" and "ringtone_filters".
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RingtoneStub {

    private RingtoneStub() {
    }

    /** screen/ringtones/filters: RingtoneFiltersData {filters}, the one with a blank filter_id listing every ringtone. */
    static JsonObject filters(JsonObject seed) {
        JsonObject d = new JsonObject();
        d.add("filters", seed.getAsJsonArray("ringtone_filters").deepCopy());
        return d;
    }

    /**
     * screen/ringtones?page=&filter_id=&ringtone_id=: RingtonePlaylistData {cards, is_last_page, total}.
     * filter_id keeps the ringtones of that category; ringtone_id (the one the screen was opened on)
     * leads the list. Pages are 1-based, page_size long.
     */
    static JsonObject page(StubState state, Map<String, String> query) {
        String filterId = query.get("filter_id");
        String ringtoneId = query.get("ringtone_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("ringtones")) {
            JsonObject r = e.getAsJsonObject();
            if (filterId == null || filterId.isEmpty() || filterId.equals(str(r, "category"))) all.add(r.deepCopy());
        }
        if (ringtoneId != null) {
            for (int i = 0; i < all.size(); i++) {
                if (ringtoneId.equals(str(all.get(i), "id"))) all.add(0, all.remove(i));
            }
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int size = state.seed.get("page_size").getAsInt();
        JsonArray cards = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) cards.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        d.addProperty("is_last_page", page * size >= all.size());
        d.addProperty("total", all.size());
        return d;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
