/*
 * Converts ReferralBonus to and from kotlinx.serialization formats by hand, with optional title,
 * subtitle and cards elements. The file-level suppression gives access to the library's internal
 * serializer types. Decoding collects fields in the order the format reports them, sets one mask
 * bit for each field seen, and passes the mask and values to the ReferralBonus constructor.
 * Encoding writes each field unless it equals its default and the format skips defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ReferralBonusSerializer : GeneratedSerializer<ReferralBonus> {
    /**
     * Indices 0 to 2 must line up with childSerializers, the when branches and the encode calls.
     * Every element is optional, so any subset may appear.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralBonus", this, 3).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("cards", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 2 of lazySerializers supplies the cards list serializer, and deserialize and
        // serialize read that same slot.
        val lazy = ReferralBonus.lazySerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            lazy[2].value
        )
    }

    override fun deserialize(decoder: Decoder): ReferralBonus {
        val desc = descriptor
        val output = decoder.beginStructure(desc)
        val lazy = ReferralBonus.lazySerializers
        var loop = true
        // one bit per field that was present in the input
        var bits = 0
        var title: String? = null
        var subtitle: String? = null
        var cards: List<ReferralBonusCard>? = null
        while (loop) {
            // -1 means the format has no more elements. Any index past 2 throws
            // UnknownFieldException.
            when (val index = output.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    title = output.decodeNullableSerializableElement(desc, 0, String.serializer(), title) as String?
                    bits = bits or 1
                }

                1 -> {
                    subtitle = output.decodeNullableSerializableElement(desc, 1, String.serializer(), subtitle) as String?
                    bits = bits or 2
                }

                2 -> {
                    // Cards use the non-null element call, while title and subtitle use the
                    // nullable one.
                    cards = output.decodeSerializableElement(desc, 2, lazy[2].value as DeserializationStrategy<List<ReferralBonusCard>>, cards) as List<ReferralBonusCard>?
                    bits = bits or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(desc)
        // Example: input with title and cards only gives 1 or 4, which is a mask of 5, and
        // subtitle stays null.
        return ReferralBonus(bits, title, subtitle, cards)
    }

    override fun serialize(encoder: Encoder, value: ReferralBonus) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val lazy = ReferralBonus.lazySerializers
        if (output.shouldEncodeElementDefault(desc, 0) || value.title != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.subtitle != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.subtitle)
        }
        // Cards count as default when they equal an empty list, so an empty list is written only
        // if the format encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 2) || value.cards != emptyList<ReferralBonusCard>()) {
            output.encodeSerializableElement(desc, 2, lazy[2].value as SerializationStrategy<List<ReferralBonusCard>>, value.cards)
        }
        output.endStructure(desc)
    }
}
