/*
 * Answers the search routes from the seed: route dispatches by path, landing wraps seed lists into
 * visible cards, and results keeps the catalog items that contain every word of the query and
 * match the source, then pages them. Each call to results moves the trimmed query to the end of
 * that user's history, and suggestions reads that history newest first. route is synchronized
 * because both share the history map. A search with an empty q or a non-numeric page_no raises
 * IllegalArgumentException.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The search endpoints (gw3/smbff/external/v1/search, search/landing, search/suggestions) and the
 * Pitru Paksha sheet (gw4/.../pitru-paksha). The catalog, tags and sheet are the seed's "search"
 * and "pitru_paksha_sheet" keys; results and suggestions are worked out from the query, and each
 * user's searches are kept and offered again as suggestions.
 */
final class SearchStub {

    /** An answer: the data and whether it is the last page. */
    static final class Result {
        final JsonElement data;
        final boolean isLastPage;

        Result(JsonElement data, boolean isLastPage) {
            this.data = data;
            this.isLastPage = isLastPage;
        }
    }

    /** user key -> the queries searched, latest last, each once. */
    private final Map<String, List<String>> history = new LinkedHashMap<>();

    /** Serves route for the user [userKey]; null when the route is not a search endpoint. */
    synchronized Result route(JsonObject seed, String route, Map<String, String> query, int pageSize, String userKey) {
        JsonObject search = seed.getAsJsonObject("search");
        switch (route) {
            case "search/landing": return new Result(landing(search), true);
            case "search/suggestions": return new Result(suggestions(search, query, userKey), true);
            case "search": return results(search, query, pageSize, userKey);
            case "pitru-paksha": {
                JsonObject sheet = seed.getAsJsonObject("pitru_paksha_sheet").deepCopy();
                sheet.remove("_about");
                return new Result(sheet, true);
            }
            default: return null;
        }
    }

    private static JsonObject card(String type, String key, JsonElement value) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("visible", true);
        c.add(key, value);
        return c;
    }

    /** The landing cards: popular tags, feature tabs, flow tags and (when the seed has one) the banner. */
    private static JsonObject landing(JsonObject search) {
        JsonArray cards = new JsonArray();
        cards.add(card("popular_tags", "popular_tags", search.get("popular_tags").deepCopy()));
        cards.add(card("feature_tabs", "feature_tabs", search.get("feature_tabs").deepCopy()));
        JsonObject flow = new JsonObject();
        flow.addProperty("title", "Explore");
        flow.add("tags", search.get("flow_tags").deepCopy());
        cards.add(card("flow_tags_widget", "flow_tags_widget", flow));
        if (search.has("banner")) cards.add(card("banner", "banner", search.get("banner").deepCopy()));
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        return d;
    }

    private static boolean matchesSource(JsonObject item, String source) {
        String s = source == null ? "" : source.toLowerCase(Locale.ROOT);
        if (s.isEmpty() || s.equals("all")) return true;
        return item.get("service_type").getAsString().equalsIgnoreCase(s);
    }

    private static boolean matches(JsonObject item, String q) {
        String text = (item.get("title").getAsString() + " " + item.get("subtitle").getAsString() + " "
                + item.get("location").getAsString()).toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) return false;
        }
        return true;
    }

    /** Earlier searches of this user, then catalog titles, that contain q (at most 8). */
    private JsonObject suggestions(JsonObject search, Map<String, String> query, String userKey) {
        String q = query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        List<String> texts = new ArrayList<>();
        if (q.length() >= 3) {
            List<String> past = history.getOrDefault(userKey, new ArrayList<>());
            for (int i = past.size() - 1; i >= 0; i--) {
                if (past.get(i).toLowerCase(Locale.ROOT).contains(q) && !texts.contains(past.get(i))) texts.add(past.get(i));
            }
            for (JsonElement e : search.getAsJsonArray("catalog")) {
                JsonObject item = e.getAsJsonObject();
                String title = item.get("title").getAsString();
                if (matchesSource(item, query.get("source")) && title.toLowerCase(Locale.ROOT).contains(q) && !texts.contains(title)) texts.add(title);
            }
        }
        JsonArray list = new JsonArray();
        for (String t : texts.subList(0, Math.min(8, texts.size()))) {
            JsonObject s = new JsonObject();
            s.addProperty("text", t);
            list.add(s);
        }
        JsonObject d = new JsonObject();
        d.add("suggestions", list);
        return d;
    }

    /** One page of catalog items matching q (and source), as search_list_item_small cards. */
    private Result results(JsonObject search, Map<String, String> query, int pageSize, String userKey) {
        String q = query.getOrDefault("q", "").trim();
        if (q.isEmpty()) throw new IllegalArgumentException("q is required");
        int page;
        try {
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page_no", "1")));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("page_no must be a number");
        }
        List<String> past = history.computeIfAbsent(userKey, k -> new ArrayList<>());
        past.remove(q);
        past.add(q);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : search.getAsJsonArray("catalog")) {
            JsonObject item = e.getAsJsonObject();
            if (matchesSource(item, query.get("source")) && matches(item, q)) hits.add(item);
        }
        JsonArray cards = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(hits.size(), page * pageSize); i++) {
            JsonObject item = hits.get(i);
            JsonObject small = new JsonObject();
            small.addProperty("title", item.get("title").getAsString());
            small.addProperty("subtitle", item.get("subtitle").getAsString());
            JsonObject image = new JsonObject();
            image.addProperty("type", "image");
            image.addProperty("url", item.get("image_url").getAsString());
            small.add("store_image_url", image);
            small.addProperty("store_location", item.get("location").getAsString());
            small.addProperty("deeplink", item.get("deeplink").getAsString());
            small.addProperty("store_id", item.get("id").getAsString());
            JsonObject date = new JsonObject();
            date.addProperty("title", item.get("date").getAsString());
            small.add("date", date);
            small.addProperty("service_type", item.get("service_type").getAsString());
            cards.add(card("search_list_item_small", "search_list_item_small", small));
        }
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        d.addProperty("is_last_page", page * pageSize >= hits.size());
        return new Result(d, page * pageSize >= hits.size());
    }
}
