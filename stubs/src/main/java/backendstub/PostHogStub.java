// Stand-in for PostHog's capture API (not the app's backend): the app's PostHog SDK (posthog-android
// 3.10, started in MainApplication.initializeThirdPartySdks with R.string.posthog_host) sends here.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * batch: {api_key, batch: [event...], sent_at}; each event is kept under its distinct_id.
 * decide/?v=3: {api_key, distinct_id, ...} -> the feature flags this stand-in holds for that id
 * (none unless set through __stub/posthog/flags), with their payloads.
 * __stub/posthog/events?distinct_id=: the events kept for an id (all ids when none given).
 * __stub/posthog/flags (POST {distinct_id, flags: {key: value}}): sets the flags decide answers.
 */
final class PostHogStub {

    private final Map<String, JsonArray> events = new LinkedHashMap<>();
    private final Map<String, JsonObject> flags = new LinkedHashMap<>();

    /** Null when the route is not PostHog's. */
    JsonElement route(String method, String route, Map<String, String> query, JsonObject body) {
        switch (route) {
            case "batch": {
                if (!method.equals("POST") || body == null || !body.has("batch")) return null;
                int kept = 0;
                for (JsonElement e : body.getAsJsonArray("batch")) {
                    if (!e.isJsonObject()) continue;
                    JsonElement id = e.getAsJsonObject().get("distinct_id");
                    events.computeIfAbsent(id == null || id.isJsonNull() ? "" : id.getAsString(), k -> new JsonArray()).add(e);
                    kept++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", 1);
                o.addProperty("kept", kept);
                return o;
            }
            case "decide": {
                if (!method.equals("POST")) return null;
                JsonElement id = body == null ? null : body.get("distinct_id");
                JsonObject held = flags.get(id == null || id.isJsonNull() ? "" : id.getAsString());
                JsonObject values = new JsonObject();
                JsonObject payloads = new JsonObject();
                if (held != null) {
                    for (Map.Entry<String, JsonElement> f : held.entrySet()) values.add(f.getKey(), f.getValue());
                }
                JsonObject o = new JsonObject();
                o.add("featureFlags", values);
                o.add("featureFlagPayloads", payloads);
                o.addProperty("errorsWhileComputingFlags", false);
                o.addProperty("sessionRecording", false);
                return o;
            }
            case "__stub/posthog/events": {
                String id = query.get("distinct_id");
                if (id != null) return events.getOrDefault(id, new JsonArray());
                JsonObject all = new JsonObject();
                for (Map.Entry<String, JsonArray> e : events.entrySet()) all.add(e.getKey(), e.getValue());
                return all;
            }
            case "__stub/posthog/flags": {
                if (!method.equals("POST") || body == null || !body.has("flags") || !body.get("flags").isJsonObject()) return null;
                JsonElement id = body.get("distinct_id");
                flags.put(id == null || id.isJsonNull() ? "" : id.getAsString(), body.getAsJsonObject("flags"));
                return body.getAsJsonObject("flags");
            }
            default:
                return null;
        }
    }
}
