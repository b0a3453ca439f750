/*
 * Hand-written serializer for PujaProcessFooterItemPayload with one optional string element, text.
 * Unlike the bitmask serializers, decoding uses a null local as the marker for an absent key. This
 * works because a decoded string is never null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for PujaProcessFooterItemPayload
@OptIn(InternalSerializationApi::class)
object PujaProcessFooterItemPayloadSerializer : GeneratedSerializer<PujaProcessFooterItemPayload> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.PujaProcessFooterItemPayload", this, 1).apply {
            // Optional fields start with true
            addElement("text", true)

        }
    /**
     * The plain String serializer is used because text is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()

        )
    }

    override fun deserialize(decoder: Decoder): PujaProcessFooterItemPayload {
        val dec = decoder.beginStructure(descriptor)
        var field1: String? = null
        var index: Int
        var done = false
        // A repeated text key overwrites the earlier value. Any index other than 0 or DECODE_DONE
        // throws UnknownFieldException.
        while (!done) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    field1 = dec.decodeStringElement(descriptor, 0)
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Missing text falls back to the constructor default, read from a fresh
        // PujaProcessFooterItemPayload().
        dec.endStructure(descriptor)
        // Use decoded value or fallback to default from constructor if not serialized
        return PujaProcessFooterItemPayload(
            text = field1 ?: PujaProcessFooterItemPayload().text,
        )
    }

    override fun serialize(encoder: Encoder, value: PujaProcessFooterItemPayload) {
        val enc = encoder.beginStructure(descriptor)
        // Text equal to the constructor default is skipped unless defaults are requested. Decoding
        // then restores that same default, so a round trip keeps the value.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.text != "") {
            enc.encodeStringElement(descriptor, 0, value.text)
        }
        enc.endStructure(descriptor)
    }
}
