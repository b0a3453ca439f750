package app.analytics7

import org.json.JSONObject

/** JSON helpers for the attribution payload (AttributionReporter). */
object CollectorHelper {
    /** An empty value adds no key. */
    fun putIfNotEmpty(json: JSONObject, key: String, value: String) {
        if (value.isNotEmpty()) json.put(key, value)
    }

    /** Each deeplink parameter goes in under prefix + its name, e.g. "LastDeeplinkParams_utm_source". */
    fun putDeeplinkParams(json: JSONObject, params: JSONObject, prefix: String) {
        params.keys().forEach { key -> putIfNotEmpty(json, prefix + key, params.optString(key, "")) }
    }
}
