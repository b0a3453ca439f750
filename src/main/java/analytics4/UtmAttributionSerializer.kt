/*
 * Converts UtmAttribution to and from a structure of seven string fields with fixed serial names.
 * Serializing writes the elements by index in descriptor order. Deserializing accepts them in any
 * order the decoder yields, records each one in a bitmask, and fails unless all seven appeared.
 * Descriptor indices, bitmask bits and constructor arguments must stay in step, so adding a field
 * needs a new element, a new branch, a new bit and a wider full mask.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package analytics4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

object UtmAttributionSerializer : KSerializer<UtmAttribution> {
    /**
     * The serial name and element names set the wire format, so renaming any of them stops data
     * written under the old names from being read.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.fennevia.common.analytics.UtmAttribution"
    ) {
        element("utm_source", String.serializer().descriptor)
        element("utm_medium", String.serializer().descriptor)
        element("utm_campaign", String.serializer().descriptor)
        element("utm_content", String.serializer().descriptor)
        element("utm_term", String.serializer().descriptor)
        // These two names are capitalized, and input must match them exactly.
        element("Fbclid", String.serializer().descriptor)
        element("Gclid", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: UtmAttribution) {
        encoder.encodeStructure(descriptor) {
            // Each index must match that field's position in the descriptor.
            encodeStringElement(descriptor, 0, value.utmSource)
            encodeStringElement(descriptor, 1, value.utmMedium)
            encodeStringElement(descriptor, 2, value.utmCampaign)
            encodeStringElement(descriptor, 3, value.utmContent)
            encodeStringElement(descriptor, 4, value.utmTerm)
            encodeStringElement(descriptor, 5, value.fbclid)
            encodeStringElement(descriptor, 6, value.gclid)
        }
    }

    /**
     * Opt-in is needed for the internal throwMissingFieldException helper, which the file-level
     * suppress also makes reachable.
     */
    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): UtmAttribution {
        return decoder.decodeStructure(descriptor) {
            // Bit i is set once element i is read; for example, reading only indices 0 and 6
            // leaves seen at 0x41.
            var seen = 0
            // These defaults never reach the result unless every field was read, because the mask
            // check rejects any gaps.
            var utmSource = ""
            var utmMedium = ""
            var utmCampaign = ""
            var utmContent = ""
            var utmTerm = ""
            var fbclid = ""
            var gclid = ""
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        utmSource = decodeStringElement(descriptor, 0)
                        seen = seen or 0x01
                    }
                    1 -> {
                        utmMedium = decodeStringElement(descriptor, 1)
                        seen = seen or 0x02
                    }
                    2 -> {
                        utmCampaign = decodeStringElement(descriptor, 2)
                        seen = seen or 0x04
                    }
                    3 -> {
                        utmContent = decodeStringElement(descriptor, 3)
                        seen = seen or 0x08
                    }
                    4 -> {
                        utmTerm = decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        fbclid = decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        gclid = decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    // DECODE_DONE ends the loop, and any index outside 0..6 is rejected as an
                    // unknown field.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // All seven fields are required
            if (seen != 0x7f) {
                // The fields missing from the message are the bits of 0x7f not set in seen; for
                // example, seen 0x3f reports Gclid as missing.
                throwMissingFieldException(seen, 0x7f, descriptor)
            }

            UtmAttribution(
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmCampaign = utmCampaign,
                utmContent = utmContent,
                utmTerm = utmTerm,
                fbclid = fbclid,
                gclid = gclid
            )
        }
    }
}
