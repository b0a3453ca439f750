/*
 * Converts LiveSlotAlternativesV0 to and from any kotlinx.serialization format, with two optional
 * elements, title and data. deserialize accepts the elements in any order, records each one it
 * reads in a bitmask, and hands the mask and the values to the LiveSlotAlternativesV0 constructor
 * that takes that mask. serialize leaves out an element holding its empty value unless the format
 * asks for defaults.
 */
package teltaza.data

import app.navigation2.TextComponent
import app.navigation.TextComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LiveSlotAlternativesV0Serializer : GeneratedSerializer<LiveSlotAlternativesV0> {
    /**
     * The true flag marks each element optional, so input that lacks it still decodes; the order
     * of the addElement calls fixes indices 0 and 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.LiveSlotAlternativesV0", this, 2).apply {
        addElement("title", true)
        addElement("data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TextComponentSerializer.nullable, LiveSlotAlternativesV0.childSerializers[1].value)

    override fun deserialize(decoder: Decoder): LiveSlotAlternativesV0 {
        val c = decoder.beginStructure(descriptor)
        var p0: TextComponent? = null
        var p1: List<*>? = null
        var s = true
        // Bit 1 means title was read and bit 2 means data was read, so input with only data yields
        // 2.
        var fb = 0
        while (s) {
            when (val i = c.decodeElementIndex(descriptor)) {
                -1 -> s = false
                0 -> { p0 = c.decodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, p0); fb = fb or 1 }
                1 -> { p1 = c.decodeSerializableElement(descriptor, 1, LiveSlotAlternativesV0.childSerializers[1].value as DeserializationStrategy<List<*>>, p1); fb = fb or 2 }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(descriptor)
        return LiveSlotAlternativesV0(fb, p0, p1)
    }

    override fun serialize(encoder: Encoder, value: LiveSlotAlternativesV0) {
        val c = encoder.beginStructure(descriptor)
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
        c.encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.title) }
        // data is written when it is non-empty or when defaults are encoded; an empty list is left
        // out.
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.data != emptyList<Any?>()) {
        c.encodeSerializableElement(descriptor, 1, LiveSlotAlternativesV0.childSerializers[1].value as SerializationStrategy<List<*>>, value.data) }
        c.endStructure(descriptor)
    }
}
