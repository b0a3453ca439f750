/*
 * Serializes ZodiacPromotions as two optional elements: a String title at index 0 and a list of
 * ZodiacPromotionItem at index 1. The list serializer comes from slot 1 of
 * ZodiacPromotions.lazySerializers, which must be non-null for the !! reads, and the same instance
 * serves all three methods. Decoding starts from the same defaults that serialize compares
 * against, so a value equal to its default is dropped on output unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object ZodiacPromotionsSerializer : GeneratedSerializer<ZodiacPromotions> {
    /**
     * The element names title and promotions are the serial keys. Both are optional, so either may
     * be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.ZodiacPromotions", this, 2).also { pluginClassDesc ->
        pluginClassDesc.addElement("title", true)
        pluginClassDesc.addElement("promotions", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            ZodiacPromotions.lazySerializers[1]!!.value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ZodiacPromotions {
        val inputStructure = decoder.beginStructure(descriptor)
        var title = ""
        var promotions: List<ZodiacPromotionItem> = emptyList()
        var shouldDecode = true
        while (shouldDecode) {
            // A repeated promotions key passes the list decoded so far as previousValue, and an
            // unexpected index throws UnknownFieldException.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                (-1) -> shouldDecode = false
                (0) -> title = inputStructure.decodeStringElement(descriptor, 0)
                (1) -> promotions = inputStructure.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = ZodiacPromotions.lazySerializers[1]!!.value as DeserializationStrategy<List<ZodiacPromotionItem>>, previousValue = promotions)
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure.endStructure(descriptor)
        // Arguments are positional and must follow the constructor order, title then promotions.
        return ZodiacPromotions(title, promotions)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ZodiacPromotions) {
        val outputStructure = encoder.beginStructure(descriptor)
        if (outputStructure.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
            outputStructure.encodeStringElement(descriptor, 0, value.title)
        }
        // Lists compare structurally, so a list with any items is written even when the format
        // skips defaults.
        if (outputStructure.shouldEncodeElementDefault(descriptor, 1) || value.promotions != emptyList<ZodiacPromotionItem>()) {
            outputStructure.encodeSerializableElement(descriptor, 1, ZodiacPromotions.lazySerializers[1]!!.value as SerializationStrategy<List<ZodiacPromotionItem>>, value.promotions)
        }
        outputStructure.endStructure(descriptor)
    }
}
