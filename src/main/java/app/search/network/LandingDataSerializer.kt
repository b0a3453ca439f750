/*
 * Converts LandingData to and from kotlinx.serialization formats as a single optional "cards"
 * element holding a list of LandingCardDto. The list serializer comes from
 * LandingData.childSerializers at index 0, so that entry must stay non-null. A missing element
 * decodes to an empty list, and an empty list is left out when encoding unless the format asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LandingDataSerializer : GeneratedSerializer<LandingData> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.LandingData", this, 1)
        pluginGeneratedSerialDescriptor.addElement("cards", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LandingData.childSerializers[0]!!.value)
    }

    override fun deserialize(decoder: Decoder): LandingData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = LandingData.childSerializers
        // Stays null when "cards" never appears, which the elvis below turns into emptyList.
        var list: List<LandingCardDto>? = null
        var z = true
        while (z) {
            // -1 stops the loop; any index other than 0 ends in UnknownFieldException.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                list = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    0,
                    childSerializers[0]!!.value,
                    list
                )
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return LandingData(list ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: LandingData) {
        encoder.beginStructure(descriptor).apply {
            val childSerializers = LandingData.childSerializers
            // Compares against an empty list by equality, so a list with at least one card is
            // always written, while an empty one is written only when defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 0) || value.cards != emptyList<LandingCardDto>()) {
                encodeSerializableElement(
                    descriptor, 0, childSerializers[0]!!.value, value.cards
                )
            }
            endStructure(descriptor)
        }
    }
}
