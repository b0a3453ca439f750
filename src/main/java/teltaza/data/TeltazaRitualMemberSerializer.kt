/*
 * Converts TeltazaRitualMember, which has a single required name element, between
 * kotlinx.serialization formats. deserialize reads name when present and records it in bit 0 of a
 * mask passed to the constructor. serialize writes name unconditionally, since there is no default
 * to compare against.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TeltazaRitualMemberSerializer : GeneratedSerializer<TeltazaRitualMember> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaRitualMember", this, 1).apply {
            // false marks name as required; at index 0 it is the only element index that
            // deserialize accepts.
            addElement("name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): TeltazaRitualMember {
        val input = decoder.beginStructure(descriptor)
        var name: String? = null
        var seen = 0
        var loop = true
        while (loop) {
            // Any index other than 0, or -1 for done, throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    seen = seen or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // When name was absent, seen is 0 and name is passed as null. This constructor takes the
        // mask before the value.
        return TeltazaRitualMember(
            seen,
            name,
        )
    }

    override fun serialize(encoder: Encoder, value: TeltazaRitualMember) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.endStructure(descriptor)
    }
}
