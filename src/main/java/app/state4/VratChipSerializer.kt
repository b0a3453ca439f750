/*
 * Custom kotlinx.serialization serializer that maps FastItem to and from a class structure named
 * "vrat_chip" with seven elements. The descriptor fixes element indexes 0 to 6, and both serialize
 * and deserialize address elements only by those indexes. An element's position in the descriptor,
 * in the encode calls and in the decode branches must therefore change together. The file
 * suppresses INVISIBLE_REFERENCE and opts into internal API so that it can call
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException
import app.navigation2.CtaComponent

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object VratChipSerializer : KSerializer<FastItem> {
    /**
     * id and label are declared non-optional. The other five are optional, so an encoder may leave
     * them out and a decoder may never receive them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("vrat_chip") {
        element("id",          serialDescriptor<String>())
        element("label",       serialDescriptor<String>())
        element("icon_url",    serialDescriptor<String?>(), isOptional = true)
        element("cta",         serialDescriptor<CtaComponent?>(), isOptional = true)
        element("date",        serialDescriptor<String?>(), isOptional = true)
        element("bgColor",     serialDescriptor<String?>(), isOptional = true)
        element("cornerRadius",serialDescriptor<Int?>(),    isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: FastItem) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.label)
            // Each optional element is written only when it differs from its default of null, or
            // when the format reports through shouldEncodeElementDefault that defaults should be
            // encoded. For example, a chip with no icon omits icon_url under default settings.
            if (shouldEncodeElementDefault(descriptor, 2) || value.iconUrl != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.iconUrl)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
                encodeNullableSerializableElement(descriptor, 3, CtaComponent.serializer(), value.cta)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.date != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.date)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.bgColor != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.bgColor)
            }
            // cornerRadius defaults to 0
            if (shouldEncodeElementDefault(descriptor, 6) || value.cornerRadius != 0) {
                // The check is against 0, so a radius of 0 is normally skipped. A null radius is
                // not equal to 0, so it is written as an explicit null.
                encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.cornerRadius)
            }
        }
    }

    /**
     * Reads elements in whatever order the decoder yields them until DECODE_DONE. The bits of seen
     * mark the required fields: 1 for id and 2 for label.
     */
    override fun deserialize(decoder: Decoder): FastItem = decoder.decodeStructure(descriptor) {
        var seen = 0
        // These empty starting values never reach a returned item, because the check below throws
        // before construction if either field was not read.
        var id = ""
        var label = ""
        var icon: String? = null
        var cta: CtaComponent? = null
        var date: String? = null
        var bgColor: String? = null
        // Starting at 0 makes an absent cornerRadius decode to 0, matching what serialize omits.
        // An explicit null in the input still decodes to null.
        var cornerRadius: Int? = 0

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    label = decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                // Each optional element accepts null from the input. If a key appears more than
                // once, the later decode overwrites the variable.
                2 -> icon = decodeNullableSerializableElement(descriptor, i, String.serializer(), icon)
                3 -> cta = decodeNullableSerializableElement(descriptor, i, CtaComponent.serializer(), cta)
                4 -> date = decodeNullableSerializableElement(descriptor, i, String.serializer(), date)
                5 -> bgColor = decodeNullableSerializableElement(descriptor, i, String.serializer(), bgColor)
                6 -> cornerRadius = decodeNullableSerializableElement(descriptor, i, Int.serializer(), cornerRadius)
                else -> throw UnknownFieldException(i)
            }
        }
        // id and label are required
        if ((seen and 0b11) != 0b11) {
            // Worked example: input with only id gives seen = 1. Since 1 and 0b11 is 1, not 0b11,
            // the call throws and reports label, the element whose bit is missing from the mask.
            throwMissingFieldException(seen, 0b11, descriptor)
        }
        // The item is built only after both required fields are confirmed, using the defaults
        // above for any optional element that never appeared.
        FastItem(
            id = id,
            label = label,
            iconUrl = icon,
            cta = cta,
            date = date,
            bgColor = bgColor,
            cornerRadius = cornerRadius
        )
    }
}
