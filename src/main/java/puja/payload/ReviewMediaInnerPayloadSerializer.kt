/*
 * Converts a ReviewMediaInnerPayload to and from a single optional "url" string element at index
 * 0. Decoding leaves url null until the key appears and then falls back to an empty string.
 * Encoding skips an empty url unless the format asks for defaults. So {} decodes to url "", and
 * that value encodes back to {} under the default Json settings.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReviewMediaInnerPayloadSerializer : GeneratedSerializer<ReviewMediaInnerPayload> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.ReviewMediaInnerPayload", this, 1).apply {
            addElement("url", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer())

        override fun deserialize(decoder: Decoder): ReviewMediaInnerPayload {
            val dec = decoder.beginStructure(descriptor)
            var url: String? = null
            var loop = true
            while (loop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    // If the key appears twice, the later string replaces the earlier one.
                    0 -> url = dec.decodeStringElement(descriptor, 0)
                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(descriptor)
            // A missing "url" key gives url "".
            return ReviewMediaInnerPayload(url = url ?: "")
        }

        override fun serialize(encoder: Encoder, value: ReviewMediaInnerPayload) {
            val enc = encoder.beginStructure(descriptor)
            // A non-empty url is always written. An empty one is written only when defaults are
            // encoded.
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.url != "") {
                enc.encodeStringElement(descriptor, 0, value.url)
            }
            enc.endStructure(descriptor)
        }
    }
