// Stand-in for the app's own backend (not part of the app): the reels feed (reels,
// reels.ReelScreens.reelDetailScreen, app.network2.ReelsApi) answered from seed.json's "reels".
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReelsStub {

    private ReelsStub() {
    }

    /**
     * reels?collection_id=&reel_id=&last_token=: ReelsFeed {"items":[Reel],"last_token"} (items are
     * the reels themselves, as app.reels.ReelsFeed decodes them for app.network2.ReelsApi).
     * collection_id keeps the reels of that collection; reel_id (the one opened) leads the feed;
     * last_token is the offset of the next page (absent on the last page). Pages are page_size long.
     * The last page carries seed.reels_transition as its "transition" (the page shown after its reels).
     */
    static JsonObject feed(StubState state, Map<String, String> query) {
        String collectionId = query.get("collection_id");
        String reelId = query.get("reel_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("reels")) {
            JsonObject r = e.getAsJsonObject();
            JsonElement collection = r.get("collection");
            String cid = collection != null && collection.isJsonObject() ? str(collection.getAsJsonObject(), "id") : null;
            if (collectionId == null || collectionId.isEmpty() || collectionId.equals(cid)) all.add(r.deepCopy());
        }
        if (reelId != null) {
            for (int i = 0; i < all.size(); i++) {
                if (reelId.equals(str(all.get(i), "reel_id"))) all.add(0, all.remove(i));
            }
        }
        int from;
        try {
            from = Math.max(0, Integer.parseInt(query.getOrDefault("last_token", "0")));
        } catch (NumberFormatException e) {
            from = 0;
        }
        int size = state.seed.get("page_size").getAsInt();
        int to = Math.min(all.size(), from + size);
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) items.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("items", items);
        if (to < all.size()) d.addProperty("last_token", String.valueOf(to));
        else if (state.seed.has("reels_transition")) d.add("transition", state.seed.get("reels_transition").deepCopy());
        return d;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
