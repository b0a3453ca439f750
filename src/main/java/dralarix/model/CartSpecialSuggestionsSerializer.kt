/*
 * Converts the special suggestions block through a three-element descriptor: two optional nullable
 * tag strings and a required items list whose serializer comes from index 2 of the companion array
 * in CartSpecialSuggestions. Decoding collects elements in any order and rejects a missing items
 * list. Encoding drops a null tag unless the format asks for defaults, and it always writes the
 * list.
 */
package dralarix.model

import kotlinx.serialization.MissingFieldException
import serialization.*

/**
 * Serializer for [CartSpecialSuggestions].
 */
object CartSpecialSuggestionsSerializer : GeneratedSerializer<CartSpecialSuggestions> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.dralarix.model.CartSpecialSuggestions",
            this,
            3
        ).apply {
            // The two tags are optional, so input without them decodes to null.
            addElement("tag_icon", isOptional = true)
            addElement("tag_text", isOptional = true)
            addElement("items", isOptional = false)
        }

    // The order must follow the descriptor; the third entry is the same lazy list serializer that
    // deserialize and serialize read at index 2.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BuiltinSerializersFactory.nullable(String.serializer()),
        BuiltinSerializersFactory.nullable(String.serializer()),
        CartSpecialSuggestions.serializers()[2]!!.value,
    )

    override fun deserialize(decoder: Decoder): CartSpecialSuggestions {
        val composite = decoder.beginStructure(descriptor)
        val c = CartSpecialSuggestions.serializers()
        var tagIcon: String? = null
        var tagText: String? = null
        var items: List<CartSpecialSuggestionItem>? = null
        while (true) {
            val i = composite.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                // Null is an accepted decoded value here, so a tag that is present but null gives
                // the same result as one that is absent.
                0 -> tagIcon = composite.decodeNullableSerializableElement(
                    descriptor, 0, String.serializer(), tagIcon
                )
                1 -> tagText = composite.decodeNullableSerializableElement(
                    descriptor, 1, String.serializer(), tagText
                )
                2 -> items = composite.decodeSerializableElement(
                    descriptor, 2, c[2]!!.value as KSerializer<List<CartSpecialSuggestionItem>>, items
                )
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Only "items" is required; if it never arrived, decoding fails naming that field rather than
        // building an object with a null list.
        return CartSpecialSuggestions(
            tagIcon = tagIcon,
            tagText = tagText,
            items = items ?: throw MissingFieldException("items", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: CartSpecialSuggestions) {
        val composite = encoder.beginStructure(descriptor)
        val c = CartSpecialSuggestions.serializers()
        // Example: with tagIcon null and defaults not requested, nothing is written for tag_icon,
        // and decoding then leaves it null, so the round trip holds.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.tagIcon != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.tagIcon
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.tagText != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 1, String.serializer(), value.tagText
            )
        }
        // Items has no default, so it is written every time.
        composite.encodeSerializableElement(
            descriptor, 2, c[2]!!.value as KSerializer<List<CartSpecialSuggestionItem>>, value.items
        )
        composite.endStructure(descriptor)
    }
}
