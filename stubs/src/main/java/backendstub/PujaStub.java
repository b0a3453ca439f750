// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The puja pages (puja/pages/{slug}: puja-l1's store list), the puja-l2 product pages
 * (puja/products/{slug}), the package sheet (puja/pages/puja-package-list?store_id=: the packages
 * that the asked store's product page lists) and the astro suggestions (astro-suggestions?cursor=),
 * from backendstub/puja-seed.json. Pages are cut by page_no; puja-l1's filters keep the cards of
 * the asked filter values; suggestions are cut by cursor.
 */
final class PujaStub {

    private final JsonObject seed = loadSeed();

    private static JsonObject loadSeed() {
        InputStream found = PujaStub.class.getResourceAsStream("/backendstub/puja-seed.json");
        try {
            if (found == null) {
                Path fallback = Path.of("stubs/src/main/resources/backendstub/puja-seed.json");
                if (!Files.exists(fallback)) fallback = Path.of("src/main/resources/backendstub/puja-seed.json");
                found = Files.newInputStream(fallback);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backendstub/puja-seed.json is missing", e);
        }
        try (InputStream in = found) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer: {data, is_last_page}; null when the route is not one of these, or names no page. */
    JsonObject route(String route, Map<String, String> query) {
        String[] seg = route.split("/");
        if (route.equals("astro-suggestions")) return suggestions(query.get("cursor"));
        if (route.equals("puja/pages/puja-package-list")) {
            JsonObject sheet = packageSheet(query.get("store_id"));
            return sheet == null ? null : page(sheet, query);
        }
        if (seg.length == 3 && seg[0].equals("puja") && (seg[1].equals("pages") || seg[1].equals("products"))) {
            JsonObject pages = seed.getAsJsonObject(seg[1]);
            JsonElement page = pages == null ? null : pages.get(seg[2]);
            if (page == null) return null;
            return page(page.getAsJsonObject(), query);
        }
        return null;
    }

    /** The package sheet of storeId: a bottom_sheet_puja_package card for each package its product page lists; null for an unknown store. */
    private JsonObject packageSheet(String storeId) {
        JsonObject products = seed.getAsJsonObject("products");
        if (storeId == null || !products.has(storeId)) return null;
        JsonArray packages = new JsonArray();
        for (JsonElement e : products.getAsJsonObject(storeId).getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            String type = card.get("type").getAsString();
            if (type.equals("l2_package_card")) packages.add(card);
            else if (type.equals("l2_package_list")) packages.addAll(card.getAsJsonObject("payload").getAsJsonArray("items"));
        }
        JsonArray cards = new JsonArray();
        for (JsonElement e : packages) {
            JsonObject stored = e.getAsJsonObject();
            JsonObject from = stored.getAsJsonObject("payload");
            JsonObject payload = new JsonObject();
            for (String key : new String[] {"title", "subtitle", "price"}) if (from.has(key)) payload.add(key, from.get(key));
            JsonObject card = new JsonObject();
            card.addProperty("type", "bottom_sheet_puja_package");
            card.add("payload", payload);
            card.add("meta_data", stored.get("meta_data"));
            cards.add(card);
        }
        JsonObject sheet = new JsonObject();
        sheet.addProperty("id", "puja-package-list");
        sheet.addProperty("bottom_sheet", true);
        sheet.add("cards", cards);
        return sheet;
    }

    private JsonObject page(JsonObject stored, Map<String, String> query) {
        int pageSize = seed.get("page_size").getAsInt();
        int pageNo = Math.max(1, Integer.parseInt(query.getOrDefault("page_no", "1")));
        Set<String> filters = new HashSet<>();
        for (String f : query.getOrDefault("filters", "").split(",")) if (!f.isBlank()) filters.add(f.trim());
        JsonArray kept = new JsonArray();
        for (JsonElement e : stored.getAsJsonArray("cards")) {
            JsonObject meta = e.getAsJsonObject().getAsJsonObject("meta_data");
            JsonElement filter = meta == null ? null : meta.get("filter");
            // Cards without a filter value (bars, headers, footers) stay on every filtered page.
            if (filters.isEmpty() || filter == null || filters.contains(filter.getAsString())) kept.add(e);
        }
        int from = Math.min((pageNo - 1) * pageSize, kept.size());
        int to = Math.min(from + pageSize, kept.size());
        JsonArray cards = new JsonArray();
        for (int i = from; i < to; i++) cards.add(kept.get(i));
        boolean last = to >= kept.size();
        JsonObject page = new JsonObject();
        page.addProperty("id", stored.get("id").getAsString());
        page.add("cards", cards);
        page.addProperty("is_last_page", last);
        if (stored.has("meta_data")) page.add("meta_data", stored.get("meta_data"));
        if (stored.has("footer")) page.add("footer", stored.get("footer"));
        JsonObject data = new JsonObject();
        // A bottom sheet is answered under "bottom-sheet", a page under "page".
        data.add(stored.has("bottom_sheet") && stored.get("bottom_sheet").getAsBoolean() ? "bottom-sheet" : "page", page);
        return envelope(data, last);
    }

    private JsonObject suggestions(String cursor) {
        JsonObject stored = seed.getAsJsonObject("astro_suggestions");
        JsonArray all = stored.getAsJsonArray("cards");
        int pageSize = seed.get("page_size").getAsInt();
        int from = 0;
        if (cursor != null && !cursor.isBlank()) from = Math.min(Math.max(0, Integer.parseInt(cursor)), all.size());
        int to = Math.min(from + pageSize, all.size());
        JsonObject section = stored.getAsJsonObject("section").deepCopy();
        JsonArray cards = new JsonArray();
        for (int i = from; i < to; i++) cards.add(all.get(i));
        section.add("cards", cards);
        JsonObject card = new JsonObject();
        card.addProperty("type", "suggested_puja_section");
        card.add("payload", section);
        JsonArray pageCards = new JsonArray();
        pageCards.add(card);
        boolean last = to >= all.size();
        JsonObject meta = new JsonObject();
        if (!last) meta.addProperty("next_cursor", String.valueOf(to));
        JsonObject page = new JsonObject();
        page.addProperty("id", "astro-suggestions");
        page.add("cards", pageCards);
        page.addProperty("is_last_page", last);
        page.add("meta_data", meta);
        JsonObject data = new JsonObject();
        data.add("page", page);
        return envelope(data, last);
    }

    private static JsonObject envelope(JsonElement data, boolean last) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("is_last_page", last);
        o.addProperty("message", "success");
        return o;
    }
}
