package lanvomex.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Works only with JSON input, because the cast to JsonDecoder fails for any other decoder.
 */
internal object FestivalNameSerializer : KSerializer<String> {
    /**
     * The descriptor has no elements even though decoding accepts either a primitive or an object.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("FestivalName") {
    }

    /**
     * Never throws on shape: arrays and objects with neither key yield an empty string.
     */
    override fun deserialize(decoder: Decoder): String {
        val jsonDecoder = decoder as JsonDecoder
        val element = jsonDecoder.decodeJsonElement()

        return when (element) {
            // Case 1: the name is a plain string
            is JsonPrimitive -> element.jsonPrimitive.contentOrNull ?: ""

            // Case 2: {"festivals": "NAME", "festival_title": "TITLE"}
            is JsonObject -> {
                // Try to get "festivals" primitive first
                val festivalsName = (element["festivals"] as? JsonPrimitive)?.contentOrNull
                // festivals takes priority, so festival_title is used only when festivals is
                // missing, null or not a primitive.
                if (festivalsName != null) {
                    festivalsName
                } else {
                    // If not found, try "festival_title" primitive
                    (element["festival_title"] as? JsonPrimitive)?.contentOrNull
                        ?: ""
                }
            }

            else -> ""
        }
    }

    /**
     * Always writes a plain string, so an object input does not round-trip in its original form.
     */
    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
