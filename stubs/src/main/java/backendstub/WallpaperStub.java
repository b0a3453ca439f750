// Stand-in for the app's own backend (not part of the app): the wallpaper listing's endpoints
// (app/wallpaper/network/WallpaperHttpService) answered from seed.json's "wallpaper_filters" and
// "wallpapers".
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * screen/wallpapers/filters: the filter chips ({filters: [{filter_id, title}]}).
 * screen/wallpapers?filter_id=&page=&per_page=: one page of the filter's wallpapers as sections
 * ({cards: [section]}): a "grid" section (span_count 2) holding the page's cards, titled with the
 * filter's title on page 1. Filter "all" lists every wallpaper; others list the wallpapers tagged
 * with that filter id.
 */
final class WallpaperStub {

    /** One page: the data object and whether it is the last page. */
    static final class Page {
        final JsonObject data;
        final boolean isLastPage;

        Page(JsonObject data, boolean isLastPage) {
            this.data = data;
            this.isLastPage = isLastPage;
        }
    }

    private WallpaperStub() {
    }

    static JsonObject filters(JsonObject seed) {
        JsonObject d = new JsonObject();
        d.add("filters", seed.getAsJsonArray("wallpaper_filters").deepCopy());
        return d;
    }

    /**
     * Null when filter_id names no filter. Each card's cta opens the wallpaper's details
     * (wallpaper_details?url=, the card's media url with {base} as [base]), as the listing's card
     * tap follows the cta's deeplink.
     */
    static Page page(JsonObject seed, Map<String, String> query, String base) {
        String filterId = query.getOrDefault("filter_id", "");
        JsonObject filter = null;
        for (JsonElement e : seed.getAsJsonArray("wallpaper_filters")) {
            if (e.getAsJsonObject().get("filter_id").getAsString().equals(filterId)) filter = e.getAsJsonObject();
        }
        if (filter == null) return null;
        int page = Math.max(1, number(query, "page", 1));
        int perPage = Math.max(1, number(query, "per_page", seed.get("page_size").getAsInt()));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("wallpapers")) {
            JsonObject w = e.getAsJsonObject();
            if (filterId.equals("all") || w.getAsJsonArray("filters").contains(filter.get("filter_id"))) all.add(w);
        }
        JsonArray cards = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            JsonObject card = all.get(i).deepCopy();
            card.remove("filters");
            card.addProperty("type", "wallpaper");
            String url = card.getAsJsonObject("media").get("url").getAsString().replace("{base}", base);
            JsonObject cta = new JsonObject();
            cta.addProperty("deeplink", "shrineapp://app/wallpaper_details?url=" + URLEncoder.encode(url, StandardCharsets.UTF_8));
            card.add("cta", cta);
            cards.add(card);
        }
        JsonArray sections = new JsonArray();
        if (cards.size() > 0) {
            JsonObject grid = new JsonObject();
            grid.addProperty("type", "grid");
            grid.addProperty("id", filterId + "_" + page);
            grid.addProperty("span_count", 2);
            if (page == 1) {
                JsonObject title = new JsonObject();
                title.add("text", filter.get("title"));
                grid.add("title", title);
            }
            grid.add("cards", cards);
            sections.add(grid);
        }
        JsonObject d = new JsonObject();
        d.add("cards", sections);
        d.addProperty("count", all.size());
        boolean last = page * perPage >= all.size();
        d.addProperty("is_last_page", last);
        return new Page(d, last);
    }

    /**
     * screen/wallpapers/details?url=: the one wallpaper whose media url is the url (as a card, like
     * the listing's); null when no wallpaper has it. Seed urls start with {base}, which is
     * [base] in the answers the app has seen.
     */
    static JsonObject details(JsonObject seed, Map<String, String> query, String base) {
        String url = query.getOrDefault("url", "");
        for (JsonElement e : seed.getAsJsonArray("wallpapers")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject media = w.has("media") ? w.getAsJsonObject("media") : null;
            if (media != null && media.has("url") && media.get("url").getAsString().replace("{base}", base).equals(url)) {
                JsonObject card = w.deepCopy();
                card.remove("filters");
                card.addProperty("type", "wallpaper");
                return card;
            }
        }
        return null;
    }

    private static int number(Map<String, String> query, String key, int fallback) {
        try {
            return Integer.parseInt(query.getOrDefault(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
