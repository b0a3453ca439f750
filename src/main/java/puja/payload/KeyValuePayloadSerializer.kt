/*
 * Hand-written serializer that maps a KeyValuePayload to two optional nullable TitleComponent
 * elements, key at index 0 and value at index 1. Deserialization loops over the indices the
 * decoder reports and marks each key it sees in a bitmask. It then builds the result, taking
 * values from KeyValuePayload() for keys that were not seen. Serialization writes a field only if
 * it is non-null or the encoder wants defaults. The descriptor, childSerializers and both methods
 * share the same index numbering.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for KeyValuePayload
@OptIn(InternalSerializationApi::class)
object KeyValuePayloadSerializer : GeneratedSerializer<KeyValuePayload> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.KeyValuePayload", this, 2).apply {
            // Optional fields start with true
            addElement("key", true)
            addElement("value", true)
        }
    /**
     * Both elements use the same nullable TitleComponent serializer, listed in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TitleComponentSerializer.nullable, // key
            TitleComponentSerializer.nullable // value
        )
    }

    override fun deserialize(decoder: Decoder): KeyValuePayload {
        val dec = decoder.beginStructure(descriptor)
        var field1: TitleComponent? = null
        var field2: TitleComponent? = null
        var index: Int
        var done = false
        // Bitfields to track which fields were present
        var fieldsPresent = 0

        // Bit 0 marks key and bit 1 marks value. Any index other than 0, 1 or DECODE_DONE throws
        // UnknownFieldException.
        while (!done) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    field1 = dec.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer.nullable, field1)
                    fieldsPresent = fieldsPresent or (1 shl 0)
                }
                1 -> {
                    field2 = dec.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer.nullable, field2)
                    fieldsPresent = fieldsPresent or (1 shl 1)
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input with only value yields fieldsPresent = 2. Value is then taken from the
        // input and key from KeyValuePayload().key.
        dec.endStructure(descriptor)

        // Create instance with decoded values, using defaults for missing fields
        return KeyValuePayload(
            key = if ((fieldsPresent and (1 shl 0)) != 0) field1 else KeyValuePayload().key,
            value = if ((fieldsPresent and (1 shl 1)) != 0) field2 else KeyValuePayload().value,
        )
    }

    override fun serialize(encoder: Encoder, value: KeyValuePayload) {
        val enc = encoder.beginStructure(descriptor)
        // A null key is skipped unless the encoder asks for defaults. The same test follows for
        // value.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.key != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer.nullable, value.key)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer.nullable, value.value)
        }
        enc.endStructure(descriptor)
    }
}
