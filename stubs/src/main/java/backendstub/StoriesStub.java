// Stand-in for the app's own backend (not part of the app): the stories screen's endpoints
// (shared.StoriesScreenRoute through app.stories.network.StoriesApi), answered from seed.json's "story_posts".
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoriesStub {

    /** post id -> reaction type -> count: what the app has posted to story/posts/counts. */
    private final Map<String, Map<String, Integer>> reactions = new LinkedHashMap<>();


    /**
     * GET story/posts?tutorial=: StoriesPostsData {"posts":[StoryPostDto]}, the seeded posts whose
     * "tutorial" equals the parameter, by "order", each with the reaction counts posted so far.
     * PATCH story/posts/counts {"reactions":[{"id","reaction_counts":[{"type","count"}]}]}: adds each
     * count to its post, answers {"ok":true}. Null for any other route.
     */
    synchronized JsonElement route(JsonObject seed, String method, String route, Map<String, String> query, JsonObject body) {
        if (route.equals("story/posts") && method.equals("GET")) return posts(seed, Boolean.parseBoolean(query.getOrDefault("tutorial", "false")));
        if (route.equals("story/posts/counts") && method.equals("PATCH")) return addCounts(body);
        return null;
    }

    private JsonObject posts(JsonObject seed, boolean tutorial) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("story_posts")) {
            JsonObject p = e.getAsJsonObject();
            boolean isTutorial = p.has("tutorial") && p.get("tutorial").getAsBoolean();
            if (isTutorial == tutorial) found.add(p.deepCopy());
        }
        found.sort(Comparator.comparingInt(p -> p.has("order") ? p.get("order").getAsInt() : Integer.MAX_VALUE));
        JsonArray posts = new JsonArray();
        for (JsonObject p : found) {
            String id = p.get("id").getAsString();
            JsonArray counts = new JsonArray();
            for (Map.Entry<String, Integer> c : reactions.getOrDefault(id, Map.of()).entrySet()) {
                JsonObject count = new JsonObject();
                count.addProperty("type", c.getKey());
                count.addProperty("count", c.getValue());
                counts.add(count);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.add("reaction_counts", counts);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject patch = new JsonObject();
            patch.add("reactions", items);
            JsonArray reactionCounts = new JsonArray();
            reactionCounts.add(patch);
            p.add("reaction_counts", reactionCounts);
            posts.add(p);
        }
        JsonObject data = new JsonObject();
        data.add("posts", posts);
        return data;
    }

    private JsonObject addCounts(JsonObject body) {
        if (body == null || !body.has("reactions")) throw new IllegalArgumentException("reactions is required");
        for (JsonElement e : body.getAsJsonArray("reactions")) {
            JsonObject item = e.getAsJsonObject();
            Map<String, Integer> counts = reactions.computeIfAbsent(item.get("id").getAsString(), k -> new LinkedHashMap<>());
            for (JsonElement c : item.getAsJsonArray("reaction_counts")) {
                JsonObject count = c.getAsJsonObject();
                if (!count.has("type") || count.get("type").isJsonNull()) continue;
                int n = count.has("count") && !count.get("count").isJsonNull() ? count.get("count").getAsInt() : 0;
                counts.merge(count.get("type").getAsString(), n, Integer::sum);
            }
        }
        JsonObject ack = new JsonObject();
        ack.addProperty("ok", true);
        return ack;
    }
}
