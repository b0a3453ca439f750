package story

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Collects the media URLs of a raw card JSON object (MandirSyncWorker's media prefetch), as
 * shared/StoryDetailsBuilder.kt's collectMediaUrl/collectReactionMediaUrls do.
 */
object StoryDetailsBuilder {
    /** Adds the "url" of the media object under [key]; an absent key, url or a blank url adds nothing. */
    fun addMediaUrl(json: JsonObject, key: String, urls: MutableSet<String>) {
        val element = json[key] ?: return
        val url = (element as? JsonObject)?.get("url")?.jsonPrimitive?.contentOrNull ?: return
        if (url.isBlank()) return
        urls.add(url)
    }

    /** Adds the icon and effect media URLs of each interaction in the list under [key]. */
    fun addMediaUrlList(json: JsonObject, key: String, urls: MutableSet<String>) {
        val element = json[key] ?: return
        for (item in element.jsonArray) {
            val interaction = item as? JsonObject ?: continue
            addMediaUrl(interaction, "icon_media", urls)
            addMediaUrl(interaction, "fx_media", urls)
        }
    }
}
