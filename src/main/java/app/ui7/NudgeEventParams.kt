package app.ui7

import app.ordertracker.OrderStatusTrackerItemV0
import app.ui6.ActionType
import com.a4b.cam.constants.EventProperty
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Analytics parameters of an order status tracker item, as NudgeTracker reads them from MediaUtils
 * (buildStreamDetailsJson and buildEventProperties of app/ui7/MediaUtils.kt, which stays out of the
 * build), written out in source form.
 */
object NudgeEventParams {

    /** Null for a missing key, a non-primitive value, JSON null or blank content. */
    private fun readString(key: String, map: Map<String, JsonElement>): String? {
        val primitive = map[key] as? JsonPrimitive ?: return null
        if (primitive is JsonNull) return null
        return primitive.content.takeIf { it.isNotBlank() }
    }

    /**
     * The item's details as a JSON string. Every key is always written, with "" for missing values,
     * so the JSON shape stays fixed.
     */
    fun buildAnalyticsParams(item: OrderStatusTrackerItemV0): String {
        val metadata = item.metaData
        // Only string primitives are kept; SKUs are joined with commas and no spaces, and with none
        // left "sku" is written as "".
        val skus = (metadata["sku"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p !is JsonNull }?.content }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(",")
        return buildJsonObject {
            put("name", item.title?.text ?: "")
            put("store_id", readString("store_id", metadata) ?: "")
            put("sku", skus ?: "")
            put("order_id", readString("order_id", metadata) ?: "")
            put("price", readString("price", metadata) ?: "")
            // The metadata key "stream_start_time" is written out as "streaming_time".
            put("streaming_time", readString("stream_start_time", metadata) ?: "")
        }.toString()
    }

    /** Event properties from the item's metadata and CTA. */
    fun buildEventParams(item: OrderStatusTrackerItemV0, liveStatus: String?): Map<EventProperty, String> {
        val metadata = item.metaData
        val cta = item.cta
        return buildMap {
            readString("event_id", metadata)?.let { put(EventProperty.ELEMENT_ID, it) }
            readString("is_live", metadata)?.let { put(EventProperty.IS_LIVE, it) }
            readString("token", metadata)?.let { put(EventProperty.TOKEN_NUMBER, it) }
            // Metadata "live_status" takes precedence; the argument is used only when not blank.
            (readString("live_status", metadata) ?: liveStatus?.takeIf { it.isNotBlank() })
                ?.let { put(EventProperty.LIVE_STATUS, it) }
            val isReminder = ActionType.findByKey(cta?.actionType) == ActionType.SET_REMINDER
            if (cta != null) {
                put(EventProperty.CTA_TYPE, if (isReminder) "Set_Reminder" else "Join_Now")
            }
            // "Live" only for a CTA that is not a reminder; no CTA, or a reminder, gives "None".
            put(EventProperty.CTA_REDIRECT_SCREEN, if (cta != null && !isReminder) "Live" else "None")
        }
    }
}
