/*
 * Reads streak data out of JSON objects leniently: missing or wrongly typed fields become null or
 * empty values instead of throwing. parseItems maps the items array to StreakDayItem values, and
 * parseDeeplink reads one call to action. Both go through readString for each field.
 */
package app.mqtt

import app.messages.MediaKind
import app.messages.StreakCta
import app.messages.StreakDayItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class PayloadParser2(
    val json: Json,
) {
    fun parseItems(obj: JsonObject): List<StreakDayItem> {
        val items = obj["items"] as? JsonArray ?: return emptyList()
        // Entries that are not objects or that lack an info object are dropped, so the list can be
        // shorter than the array.
        return items.mapNotNull { element ->
            val item = element as? JsonObject ?: return@mapNotNull null
            val info = item["info"] as? JsonObject ?: return@mapNotNull null
            val bonusIcon = item["bonus_icon"] as? JsonObject
            // Each field is looked up under its snake_case key first, then under its camelCase
            // key.
            val attachmentType =
                readString(info, "attachment_type")
                    ?: readString(info, "attachmentType")
            // orEmpty applies only to the camelCase fallback, so the path is never null even when
            // both keys are absent.
            val attachmentPath =
                readString(info, "attachment_path")
                    ?: readString(info, "attachmentPath")
                    .orEmpty()
            val label = readString(item, "label").orEmpty()
            val bonusIconUrl =
                bonusIcon?.let { readString(it, "attachment_path") }
                    ?: bonusIcon?.let { readString(it, "attachmentPath") }
            StreakDayItem(
                MediaKind.Companion.fromExtension(attachmentType),
                attachmentPath,
                label,
                bonusIconUrl,
            )
        }
    }

    fun parseDeeplink(
        obj: JsonObject,
        key: String,
    ): StreakCta? {
        val deeplink = obj[key] as? JsonObject ?: return null
        // A missing text makes the whole call to action null, while a missing deeplink still
        // yields a StreakCta with a null url.
        val text = readString(deeplink, "text") ?: return null
        val url = readString(deeplink, "deeplink")
        return StreakCta(text, url)
    }

    /**
     * A JSON null gives null through contentOrNull, and so do objects and arrays, since they are
     * not primitives.
     */
    fun readString(
        obj: JsonObject,
        key: String,
    ) = (obj[key] as? JsonPrimitive)?.contentOrNull
}
