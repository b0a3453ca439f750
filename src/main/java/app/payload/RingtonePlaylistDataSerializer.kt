/*
 * Maps RingtonePlaylistData to three elements: required cards, optional is_last_page and optional
 * total. The cards list serializer is read from the companion's lazy array, where only slot 0 is
 * filled, which is why that slot is asserted non-null. deserialize reads elements in any order,
 * sets bits 0x1, 0x2 and 0x4 as each index arrives, and fails only when cards never appears. A
 * missing is_last_page or total stays null. serialize always writes cards and adds each nullable
 * field only when it is non-null or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payload

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RingtonePlaylistDataSerializer : GeneratedSerializer<RingtonePlaylistData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ringtone.network.model.RingtonePlaylistData", this, 3).apply {
            addElement("cards", isOptional = false)
            addElement("is_last_page", isOptional = true)
            addElement("total", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 1 and 2 of the cached array are null, so only slot 0 may be dereferenced. The
        // nullable Boolean and Int serializers are built here instead.
        val lazies = RingtonePlaylistData.cachedChildSerializers
        return arrayOf(
            lazies[0]!!.value,
            Boolean.Companion.serializer().nullable,
            Int.Companion.serializer().nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RingtonePlaylistData {
        val composite = decoder.beginStructure(descriptor)
        val lazies = RingtonePlaylistData.cachedChildSerializers
        var cards: List<StoredRingtone>? = null
        var reading = true
        // Bit 0x1 marks cards, 0x2 marks is_last_page and 0x4 marks total. Only bit 0x1 is checked
        // after the loop.
        var bitmask = 0
        var isLastPage: Boolean? = null
        var total: Int? = null
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    cards = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        lazies[0]!!.value as DeserializationStrategy<List<StoredRingtone>>,
                        cards,
                    )
                    bitmask = bitmask or 0x1
                }
                1 -> {
                    // An explicit null and a missing key both end as null. Only the bitmask tells
                    // them apart, and nothing reads that bit afterwards.
                    isLastPage = composite.decodeNullableSerializableElement(descriptor, 1, Boolean.Companion.serializer(), isLastPage)
                    bitmask = bitmask or 0x2
                }
                2 -> {
                    total = composite.decodeNullableSerializableElement(descriptor, 2, Int.Companion.serializer(), total)
                    bitmask = bitmask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the cards check, so the whole object is consumed before a
        // missing-field error is raised.
        composite.endStructure(descriptor)
        // cards is required
        if (1 != (bitmask and 1)) throwMissingFieldException(bitmask, 1, descriptor)
        // The cards assertion relies on the check above. Input with only is_last_page and total
        // gives bitmask 0x6, and 0x6 and 1 = 0 ≠ 1, so it throws first.
        return RingtonePlaylistData(
            cards = cards!!,
            isLastPage = isLastPage,
            total = total,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RingtonePlaylistData) {
        val modulesFlow = encoder.beginStructure(descriptor)
        val lazies = RingtonePlaylistData.cachedChildSerializers
        // cards is written unconditionally because it is required on decode. Omitting it would
        // make the output unreadable by deserialize.
        modulesFlow.encodeSerializableElement(descriptor, 0, lazies[0]!!.value as SerializationStrategy<List<StoredRingtone>>, value.cards)
        // Example: isLastPage = null and total = 40, without defaults requested, writes only cards
        // and total. Decoding that output gives isLastPage = null again.
        if (modulesFlow.shouldEncodeElementDefault(descriptor, 1) || value.isLastPage != null)
            modulesFlow.encodeNullableSerializableElement(descriptor, 1, Boolean.Companion.serializer(), value.isLastPage)
        if (modulesFlow.shouldEncodeElementDefault(descriptor, 2) || value.total != null)
            modulesFlow.encodeNullableSerializableElement(descriptor, 2, Int.Companion.serializer(), value.total)
        modulesFlow.endStructure(descriptor)
    }
}
