package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The status endpoints: screen/status/filters (the filter chips) and screen/status (one page of a
 * filter's statuses, the asked status_id first). Both come from the seed's "status" key.
 */
final class StatusStub {

    /** An answer: the data and whether it is the last page. */
    static final class Result {
        final JsonElement data;
        final boolean isLastPage;

        Result(JsonElement data, boolean isLastPage) {
            this.data = data;
            this.isLastPage = isLastPage;
        }
    }

    private StatusStub() {}

    /** Serves route; null when the route is not a status endpoint. */
    static Result route(JsonObject seed, String route, Map<String, String> query, int pageSize) {
        JsonObject status = seed.getAsJsonObject("status");
        switch (route) {
            case "screen/status/filters": {
                JsonObject d = new JsonObject();
                d.add("filters", status.getAsJsonArray("filters").deepCopy());
                return new Result(d, true);
            }
            case "screen/status": return page(status, query, pageSize);
            default: return null;
        }
    }

    /**
     * Page `page` (0-based, pageSize statuses) of the statuses of filter_id (all statuses without
     * one), the status status_id moved to the front; {"cards", "count", "is_last_page"}.
     */
    private static Result page(JsonObject status, Map<String, String> query, int pageSize) {
        String filterId = query.get("filter_id");
        String statusId = query.get("status_id");
        int page;
        try {
            page = Math.max(0, Integer.parseInt(query.getOrDefault("page", "0")));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("page must be a number");
        }
        List<JsonObject> cards = new ArrayList<>();
        JsonObject asked = null;
        for (JsonElement e : status.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            boolean inFilter = filterId == null || filterId.isEmpty()
                    || (card.has("filter_ids") && card.getAsJsonArray("filter_ids").contains(new com.google.gson.JsonPrimitive(filterId)));
            if (statusId != null && card.has("id") && statusId.equals(card.get("id").getAsString())) asked = card;
            else if (inFilter) cards.add(card);
        }
        if (asked != null) cards.add(0, asked);
        int from = Math.min(cards.size(), page * pageSize);
        int to = Math.min(cards.size(), from + pageSize);
        JsonArray out = new JsonArray();
        for (JsonObject card : cards.subList(from, to)) {
            JsonObject c = card.deepCopy();
            c.remove("filter_ids");
            out.add(c);
        }
        boolean last = to >= cards.size();
        JsonObject d = new JsonObject();
        d.add("cards", out);
        d.addProperty("count", cards.size());
        d.addProperty("is_last_page", last);
        return new Result(d, last);
    }
}
