package analytics4

import com.a4b.cam.constants.Property
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Codec + property filtering shared by the analytics tracker/sender.
 *
 *  - [toJson] converts a JSON element tree into the equivalent generic
 *    `JSONObject` / `JSONArray` / primitive value (typed, not JSON text).
 *  - [toJsonValue] normalizes a property value to a JSON-friendly form for the
 *    analytics SDKs, (a JSON-key string → typed `JSONObject`/`JSONArray`).
 *  - [filterProperties] drops property values the analytics pipeline shouldn't
 *    see: a non-string, blank or `NA` deep-link value, and values that normalize to null.
 */
internal object AnalyticsJson {

    /**
     * Property keys whose string value may hold JSON; such a value is parsed
     * into a real object/array before it hits the analytics SDKs.
     */
    val jsonKeys: Set<String> = setOf(
        "address_details_json", "available_payment_methods_json", "bill_details", "book_details",
        "cart_details", "category_details", "destination_story_details", "element_details", "faq_details",
        "feature_details", "filter_details", "filter_interaction_summary_json", "god_details", "install_data",
        "latest_utm_data", "login_data", "member_details_json", "page_details", "puja_details", "rashi_details",
        "referrer_data", "search_result_details", "selected_reasons_json", "slug_details", "song_details",
        "status_details", "store_details", "tag_details", "tab_details", "lorsanix_details", "transactions")

    /** Deep-link URL keys; a non-string, blank or `NA` value is omitted. */
    val deeplinkKeys: Set<String> = setOf("deeplink_url")

    /**
     * Converts a JSON element tree into the equivalent `JSONObject` /
     * `JSONArray` / primitive Java value; a JSON null becomes null.
     */
    fun toJson(e: JsonElement): Any? = when (e) {
        is JsonObject -> JSONObject().apply { e.forEach { (k, v) -> put(k, toJson(v)) } }
        is JsonArray -> JSONArray().apply { e.forEach { put(toJson(it)) } }
        // Matched by equality, not by type, so this is a single shared null instance.
        JsonNull -> null
        is JsonPrimitive -> when {
            // Quoted strings stay strings even if their text looks like a number or boolean.
            e.isString -> e.content // string primitive: content as-is
            else -> e.content.toLongOrNull() ?: e.content.toDoubleOrNull()
                ?: e.content.toBooleanStrictOrNull() ?: e.content // parsed value, else the raw content
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /** Normalizes a property [value] to a JSON-friendly form for the analytics SDKs, keyed by [key]. */
    fun toJsonValue(value: Any?, key: String?): Any? {
        if (value == null) return null
        // Already-built JSON containers pass through untouched so they are not wrapped twice.
        if (value is JSONObject || value is JSONArray) return value
        if (value is JsonElement) return toJson(value)
        if (value is Map<*, *>) {
            // Map keys are stringified and nested values lose their key, so nested strings are
            // never parsed as JSON.
            return JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toJsonValue(v, null)) } }
        }
        if (value is Iterable<*>) {
            return JSONArray().apply { value.forEach { put(toJsonValue(it, null)) } }
        }
        if (value is Array<*>) {
            return JSONArray().apply { value.forEach { put(toJsonValue(it, null)) } }
        }
        // Only top-level values under a listed key are parsed; the same string under another key
        // stays a string.
        if (value is String && key != null && key in jsonKeys) {
            val s = value.trim().toString()
            try {
                when {
                    // Content starting with neither brace nor bracket falls through and the
                    // original value is returned.
                    s.startsWith("{", false) -> return JSONObject(s)
                    s.startsWith("[", false) -> return JSONArray(s)
                }
            } catch (e: Exception) {
                // Malformed JSON → keep the original string unchanged.
            }
        }
        // Unknown types are returned as-is and left for JSONObject or the SDK to handle.
        return value
    }

    /**
     * Filters raw properties to the clean set the analytics pipeline expects.
     * The result is built in a single map so serialization preserves insertion order.
     */
    fun filterProperties(
        v: Map<out Property, Any?>): Map<Property, Any> = buildMap(v.size) {
        for ((property, value) in v) {
            val key = property.value
            // Checked before normalizing, so a deep-link value is never parsed as JSON.
            if (key in deeplinkKeys && (value !is String || value.isBlank() || value == "NA")) continue
            // A value that normalizes to null drops its property entirely rather than being sent
            // as null.
            val sendValue = AnalyticsJson.toJsonValue(value, key) ?: continue
            put(property, sendValue)
        }
    }
}
