/*
 * Reads and writes SunriseSunsetCard as title, sunrise_sunset and help_text at indexes 0, 1 and 2,
 * all optional. The list element's serializer is the one the card's companion array holds at index
 * 1, shared by the descriptor, the child serializers, decoding and encoding. Decoding tracks which
 * elements appeared in a bit mask and substitutes the data class defaults, an empty title, an
 * empty list or null help text, for any missing; encoding skips values equal to those defaults
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SunriseSunsetCardSerializer : GeneratedSerializer<SunriseSunsetCard> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.SunriseSunsetCard") {
        element("title", String.serializer().descriptor, isOptional = true)
        // Unlike help_text, this element's descriptor is not made nullable, matching the non-null
        // items field.
        element("sunrise_sunset", SunriseSunsetCard.serializers[1]!!.value.descriptor, isOptional = true)
        element("help_text", HelpText.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        SunriseSunsetCard.serializers[1]!!.value,
        HelpText.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): SunriseSunsetCard {
        var index: Int
        val serializers = SunriseSunsetCard.serializers
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // bit i marks element i as read; unread elements take their default
        var mask = 0
        var title: String? = null
        var items: List<SunriseSunsetItem>? = null
        var helpText: HelpText? = null
        var nextIndex = true
        while (nextIndex) {
            index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                // Dangling elses bind innermost first: 2 is help text, 1 the list, 0 the title;
                // any other index throws.
                if (index != 0) if (index != 1) if (index != 2) throw UnknownFieldException(index)
                else {
                    helpText = composite.decodeNullableSerializableElement(descriptor, 2, HelpText.serializer(), helpText)
                    mask = mask or 0x4
                }
                else {
                    // Non-nullable decode with the list read so far as the previous value; the
                    // result is cast back to List<SunriseSunsetItem>.
                    items = composite.decodeSerializableElement(descriptor, 1, (serializers[1]!!.value as DeserializationStrategy<*>), items) as List<SunriseSunsetItem>?
                    mask = mask or 0x2
                }
                else {
                    title = composite.decodeStringElement(descriptor, 0)
                    mask = mask or 0x1
                }
            }
            else nextIndex = false
        }
        composite.endStructure(descriptor)
        // Example: input holding only a title gives mask 0x1, so items becomes emptyList() and
        // helpText null.
        return SunriseSunsetCard(
            title = if ((mask and 0x1) == 0) "" else title!!,
            items = if ((mask and 0x2) == 0) emptyList() else items!!,
            helpText = if ((mask and 0x4) == 0) null else helpText
        )
    }

    override fun serialize(encoder: Encoder, value: SunriseSunsetCard) {
        val serializers = SunriseSunsetCard.serializers
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != "") composite.encodeStringElement(descriptor, 0, value.title)
        // Content equality means any empty list is treated as the default and omitted unless
        // defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<SunriseSunsetItem>()) composite.encodeSerializableElement(descriptor, 1, (serializers[1]!!.value as SerializationStrategy<List<SunriseSunsetItem>>), value.items)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.helpText != null) composite.encodeNullableSerializableElement(descriptor, 2, HelpText.serializer(), value.helpText)
        composite.endStructure(descriptor)
    }
}
