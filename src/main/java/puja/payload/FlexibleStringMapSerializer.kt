package puja.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * FlexibleStringMapSerializer - Handles JSON where map values might be objects or strings.
 *
 * A value may be a plain string or an object carrying a "text" field.
 *
 * This serializer extracts string values from either format.
 */
internal object FlexibleStringMapSerializer : KSerializer<Map<String, String>> {
    /**
     * No elements are declared; decoding works only with a JSON decoder, while encoding goes
     * through the plain map serializer.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "FlexibleStringMap"
    )

    private val mapSerializer = MapSerializer(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Map<String, String> {
        // Non-JSON input, and anything other than an object, yields an empty map.
        val jsonDecoder = decoder as? JsonDecoder ?: return emptyMap()
        val element = jsonDecoder.decodeJsonElement()

        if (element !is JsonObject) return emptyMap()

        // Example: {"a":"x","b":{"text":"y"},"c":[1]} becomes a=x, b=y, c=[1]. A JSON null becomes
        // the string "null", and an object without a text primitive becomes its JSON text. The
        // lambda never returns null, so no entry is dropped.
        return element.mapNotNull { (key, value) ->
            val stringValue = when (value) {
                is JsonPrimitive -> value.content
                is JsonObject -> {
                    // Prefer the nested text field
                    (value["text"] as? JsonPrimitive)?.content
                        ?: value.toString()
                }
                else -> value.toString()
            }
            key to stringValue
        }.toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        // Output is always a plain string map, so object values read in are written back as
        // strings.
        mapSerializer.serialize(encoder, value)
    }
}
