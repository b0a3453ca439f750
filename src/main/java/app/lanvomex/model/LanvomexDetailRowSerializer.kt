/*
 * Turns a LanvomexDetailRow into a three-element structure and back, with one nullable
 * TitleComponent per element. The descriptor fixes each element's name and index, and serialize,
 * deserialize and childSerializers all address elements by those same indices 0, 1 and 2, so
 * reordering one without the others mismatches fields.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for LanvomexDetailRow with three optional TitleComponent fields, all
 * keyed by their serial names.
 */
@OptIn(InternalSerializationApi::class)
object LanvomexDetailRowSerializer : GeneratedSerializer<LanvomexDetailRow> {
    /**
     * Marking every element optional with true lets input omit any of the three keys without a
     * decode error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.LanvomexDetailRow", this, 3).apply {
        addElement("label", true)
        addElement("value", true)
        addElement("sub_value", true)
    }
    override fun serialize(encoder: Encoder, value: LanvomexDetailRow) {
        val output = encoder.beginStructure(descriptor)
        // An element is written when the format asks for defaults or the field is non-null; with
        // defaults off, a row with only value set writes just the value key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.label)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.value)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.subValue != null) {
            output.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.subValue)
        }
        output.endStructure(descriptor)
    }
    /**
     * Order must match the descriptor indices; each serializer is nullable because all three
     * fields may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable
    )
    override fun deserialize(decoder: Decoder): LanvomexDetailRow {
        val input = decoder.beginStructure(descriptor)
        var bit0 = 0
        var local0: TitleComponent? = null
        var local1: TitleComponent? = null
        var local2: TitleComponent? = null
        var index: Int
        loop@ while (true) {
            // decodeElementIndex yields indices in input order and -1 when the structure ends; a
            // key seen twice is decoded again with the earlier value passed in.
            index = input.decodeElementIndex(descriptor)
            // Any index outside 0..2 aborts decoding with UnknownFieldException.
            when (index) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, local0)
                    bit0 = bit0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, local1)
                    bit0 = bit0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, local2)
                    bit0 = bit0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements never seen stay null, matching the constructor defaults.
        return LanvomexDetailRow(local0, local1, local2)
    }
}
