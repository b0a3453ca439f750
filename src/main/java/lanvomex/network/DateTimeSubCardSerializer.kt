/*
 * Reads and writes DateTimeSubCard as a three-element structure whose elements, in order
 * description, end_time and header, fix the indexes 0 to 2 used throughout. Decoding loops over
 * whatever element indexes the format reports, records each one read in a bit mask, and fills
 * unread fields with the data class defaults. Encoding writes a field only when it differs from
 * its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DateTimeSubCardSerializer : GeneratedSerializer<DateTimeSubCard> {
    /**
     * Every element is optional, so input that omits any of the three keys still decodes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.DateTimeSubCard") {
        element("description", String.serializer().descriptor, isOptional = true)
        element("end_time", String.serializer().descriptor, isOptional = true)
        element("header", String.serializer().descriptor, isOptional = true)
    }

    /**
     * Order must match the descriptor's element indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): DateTimeSubCard {
        var index: Int
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // bit i marks element i as read; unread elements take their default
        var mask = 0
        var description: String? = null
        var endTime: String? = null
        var header: String? = null
        var nextIndex = true
        while (nextIndex) {
            // Returns -1 once the structure has no more elements, which ends the loop.
            index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                // Each else binds to the nearest if: index 2 reaches the innermost else (header),
                // 1 the middle one (endTime), 0 the outer one (description); any other index
                // throws.
                if (index != 0) if (index != 1) if (index != 2) throw UnknownFieldException(index)
                else {
                    header = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                else {
                    endTime = composite.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                else {
                    description = composite.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
            }
            else nextIndex = false
        }
        composite.endStructure(descriptor)
        // The !! cannot fail, because a mask bit is set only right after its variable gets a
        // non-null string. Example: input with only end_time gives mask 2, so description and
        // header fall back to empty.
        return DateTimeSubCard(
            description = if ((mask and 1) == 0) "" else description!!,
            endTime = if ((mask and 2) == 0) "" else endTime!!,
            header = if ((mask and 4) == 0) "" else header!!
        )
    }

    override fun serialize(encoder: Encoder, value: DateTimeSubCard) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: with an empty header and a format that does not encode defaults, element 2 is
        // left out entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.description != "") composite.encodeStringElement(descriptor, 0, value.description)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.endTime != "") composite.encodeStringElement(descriptor, 1, value.endTime)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.header != "") composite.encodeStringElement(descriptor, 2, value.header)
        composite.endStructure(descriptor)
    }
}
