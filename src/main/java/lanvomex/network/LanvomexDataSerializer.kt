// Serializer in the plugin-generated shape; it needs the library's internal descriptor and exception types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package lanvomex.network

import kotlinx.serialization.ExperimentalSerializationApi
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
 * Reads and writes LanvomexData as two optional elements, the card list at index 0 and the
 * nullable metadata at index 1.
 */
object LanvomexDataSerializer : GeneratedSerializer<LanvomexData> {
    /**
     * The element indices here line up with the branches in deserialize and with
     * LanvomexData.serializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.fennevia.features.lanvomex.network.LanvomexData", generatedSerializer = this, elementsCount = 2).apply {
        addElement("cards", isOptional = true)
        addElement("meta_data", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: LanvomexData) {
        val output = encoder.beginStructure(descriptor)
        // The list is compared by content with an empty list, so a non-empty cards list is always
        // written, while an empty one is left out unless the output asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.cards != emptyList<LanvomexCard>()) output.encodeSerializableElement(
            descriptor,
            0,
            LanvomexData.serializers[0].value,
            value.cards
        )
        // Null metadata counts as the default and is skipped in the same way.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.metaData != null) output.encodeNullableSerializableElement(descriptor, 1, MetaDataSerializer, value.metaData)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LanvomexData {
        val dec = decoder.beginStructure(descriptor)
        // Absent keys keep these defaults; for example, a payload with only meta_data decodes to
        // an empty card list.
        var cards = emptyList<LanvomexCard>()
        var metaData: MetaData? = null
        while (true) {
            // Loops until the decoder returns -1, and each branch passes the value read so far as
            // the previous value; any other index throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> cards = dec.decodeSerializableElement(descriptor, 0, LanvomexData.serializers[0].value, cards)
                1 -> metaData = dec.decodeNullableSerializableElement(descriptor, 1, MetaDataSerializer, metaData)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return LanvomexData(cards, metaData)
    }

    /**
     * Entry order mirrors the descriptor, and the metadata slot is wrapped as nullable because
     * metaData may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LanvomexData.serializers[0].value, MetaDataSerializer.nullable)
}
