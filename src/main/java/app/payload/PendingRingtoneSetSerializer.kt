/*
 * Reads and writes PendingRingtoneSet as a two-element structure: song at index 0 and
 * created_at_ms at index 1. The descriptor fixes those indices, and childSerializers lists the
 * element serializers in the same order. deserialize accepts the elements in whatever order the
 * decoder yields them and records each one in a bitmask. It then fails if either element is
 * missing, because both are declared non-optional. serialize always writes both elements in index
 * order, with no default or null checks.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payload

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PendingRingtoneSetSerializer : GeneratedSerializer<PendingRingtoneSet> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ringtone.network.model.PendingRingtoneSet", this, 2).apply {
            addElement("song", isOptional = false)
            addElement("created_at_ms", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BannerPayload.Companion.serializer(), Long.Companion.serializer())

    override fun deserialize(decoder: Decoder): PendingRingtoneSet {
        val composite = decoder.beginStructure(descriptor)
        var song: BannerPayload? = null
        var createdAtMs = 0L
        // Bit 0x1 marks song and bit 0x2 marks createdAtMs. Reading only song leaves 1, and 1 and
        // 3 = 1 ≠ 3, so the missing-field check throws.
        var bitmask = 0
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Passes the earlier song as the previous value, so a repeated key is decoded
                    // with that value available to the serializer.
                    song = composite.decodeSerializableElement(descriptor, 0, BannerPayload.Companion.serializer(), song)
                    bitmask = bitmask or 0x1
                }
                1 -> {
                    createdAtMs = composite.decodeLongElement(descriptor, 1)
                    bitmask = bitmask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required
        if (3 != (bitmask and 3)) throwMissingFieldException(bitmask, 3, descriptor)
        // The mask check above guarantees that song was decoded, so the non-null assertion cannot
        // fail here.
        return PendingRingtoneSet(
            song = song!!,
            createdAtMs = createdAtMs,
        )
    }

    override fun serialize(encoder: Encoder, value: PendingRingtoneSet) {
        val modulesFlow = encoder.beginStructure(descriptor)
        modulesFlow.encodeSerializableElement(descriptor, 0, BannerPayload.Companion.serializer(), value.song)
        modulesFlow.encodeLongElement(descriptor, 1, value.createdAtMs)
        modulesFlow.endStructure(descriptor)
    }
}
