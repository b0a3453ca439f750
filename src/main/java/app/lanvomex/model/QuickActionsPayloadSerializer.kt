/*
 * Turns a QuickActionsPayload into an items list and an auto_open flag and back. The list
 * serializer comes from slot 0 of QuickActionsPayload.lazySerializers, read with !! in all three
 * methods, so that slot must be filled before any of them runs or a NullPointerException is
 * thrown.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object QuickActionsPayloadSerializer : GeneratedSerializer<QuickActionsPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.QuickActionsPayload", this, 2).apply {
        addElement("items", true)
        addElement("auto_open", true)
    }
    override fun serialize(encoder: Encoder, value: QuickActionsPayload) {
        val output = encoder.beginStructure(descriptor)
        val typeSerial0 = QuickActionsPayload.lazySerializers[0]!!.value
        // The list is compared by equality, so an empty list is omitted unless defaults are
        // requested, while a one-item list is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<QuickActionItem>()) {
            output.encodeSerializableElement(descriptor, 0, typeSerial0, value.items)
        }
        // The flag is written only when true or when defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.autoOpen) {
            output.encodeBooleanElement(descriptor, 1, value.autoOpen)
        }
        output.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerial0 = QuickActionsPayload.lazySerializers[0]!!.value
        return arrayOf(
typeSerial0,
Boolean.serializer()
        )
    }
    override fun deserialize(decoder: Decoder): QuickActionsPayload {
        val input = decoder.beginStructure(descriptor)
        var bit0 = 0
        var local0: List<QuickActionItem>? = null
        var local1 = false
        var index: Int
        // The list serializer is fetched once, before the loop, and reused for every items element
        // met.
        val typeSerial0 = QuickActionsPayload.lazySerializers[0]!!.value
        loop@ while (true) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, typeSerial0, local0)
                    bit0 = bit0 or 1
                }
                1 -> {
                    local1 = input.decodeBooleanElement(descriptor, 1)
                    bit0 = bit0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A missing items key becomes an empty list and a missing auto_open stays false, the same
        // values the serializer omits when encoding.
        return QuickActionsPayload(local0 ?: emptyList(), local1)
    }
}
