/*
 * Hand-written serializer for ReviewMediaPayload with two optional elements: a string type and a
 * nullable ReviewMediaInnerPayload payload. Decoding records the keys it sees in a bitmask and
 * takes values from ReviewMediaPayload() for the rest. Unless the encoder asks for defaults,
 * encoding omits type when it equals "image" and payload when it is null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for ReviewMediaPayload
@OptIn(InternalSerializationApi::class)
object ReviewMediaPayloadSerializer : GeneratedSerializer<ReviewMediaPayload> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.ReviewMediaPayload", this, 2).apply {
            // Optional fields start with true
            addElement("type", true)
            addElement("payload", true)
        }
    /**
     * Type is non-nullable, so it uses the plain String serializer, while payload is wrapped with
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), // type
            ReviewMediaInnerPayloadSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReviewMediaPayload {
        val dec = decoder.beginStructure(descriptor)
        var field1: String? = null
        var field2: ReviewMediaInnerPayload? = null
        var index: Int
        var done = false
        // Bitfields to track which fields were present
        var fieldsPresent = 0

        // Bit 0 marks type and bit 1 marks payload. Indices other than 0, 1 and DECODE_DONE throw
        // UnknownFieldException.
        while (!done) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    field1 = dec.decodeStringElement(descriptor, 0)
                    fieldsPresent = fieldsPresent or (1 shl 0)
                }
                1 -> {
                    field2 = dec.decodeNullableSerializableElement(descriptor, 1, ReviewMediaInnerPayloadSerializer.nullable, field2)
                    fieldsPresent = fieldsPresent or (1 shl 1)
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // field1!! cannot fail when bit 0 is set, because the bit is set only after
        // decodeStringElement assigns a string. Example: input with only payload gives
        // fieldsPresent = 2, so type comes from ReviewMediaPayload().type.
        dec.endStructure(descriptor)

        // Create instance with decoded values, using defaults for missing fields
        return ReviewMediaPayload(
            type = if ((fieldsPresent and (1 shl 0)) != 0) field1!! else ReviewMediaPayload().type,
            payload = if ((fieldsPresent and (1 shl 1)) != 0) field2 else ReviewMediaPayload().payload,
        )
    }

    override fun serialize(encoder: Encoder, value: ReviewMediaPayload) {
        val enc = encoder.beginStructure(descriptor)
        // A type of "image" is left out by default, so decoding it back yields
        // ReviewMediaPayload().type. The round trip keeps "image" only if that is the constructor
        // default.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.type != "image") {
            enc.encodeStringElement(descriptor, 0, value.type)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.payload != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, ReviewMediaInnerPayloadSerializer.nullable, value.payload)
        }
        enc.endStructure(descriptor)
    }
}
