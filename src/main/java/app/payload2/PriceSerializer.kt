package app.payload2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializer for the `price` field: writes the price string (empty when null)
 * and reads back the raw content of the JSON primitive.
 */
object PriceSerializer : KSerializer<String?> {

    /**
     * Declared as a primitive string so non-JSON formats encode it as text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("price", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String?) {
        // A null price is written as an empty string, so it decodes back as "" rather than null.
        encoder.encodeString(value ?: "")
    }

    override fun deserialize(decoder: Decoder): String? {
        val jsonDecoder = decoder as? JsonDecoder
        // Returns null when the decoder is not JSON or the element is an object or array.
        val raw = jsonDecoder?.decodeJsonElement() as? JsonPrimitive ?: return null

        // Do not truncate. Keep exactly what was decoded.
        return if (raw.isString) raw.content else raw.content
    }
}
