/*
 * Converts StoryProductDto to and from a six-field structure whose keys are sku_id, title,
 * image_url, price, mrp and discount. skuId and imageUrl travel as plain strings, while title,
 * price, mrp and discount go through StoryTextDtoSerializer. Every field is optional and nullable.
 * Writing omits null fields unless the encoder asks for defaults, and reading leaves absent ones
 * null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dashboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object StoryProductDtoSerializer : GeneratedSerializer<StoryProductDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.stories.model.StoryProductDto", this, 6).apply {
            addElement("sku_id", true)
            addElement("title", true)
            addElement("image_url", true)
            addElement("price", true)
            addElement("mrp", true)
            addElement("discount", true)
        }
    /**
     * Entries follow element indexes 0 to 5, pairing sku_id, title, image_url, price, mrp and
     * discount with their serializers; reordering either this array or the addElement calls breaks
     * that pairing.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StoryTextDtoSerializer.nullable, StringSerializer.nullable, StoryTextDtoSerializer.nullable, StoryTextDtoSerializer.nullable, StoryTextDtoSerializer.nullable)
    override fun serialize(encoder: Encoder, value: StoryProductDto) {
        val _desc = descriptor
        val output = encoder.beginStructure(_desc)
        // Each check writes a field when it is non-null or defaults are requested. For example, a
        // product with only price set, encoded without defaults, yields just the price key.
        if (output.shouldEncodeElementDefault(_desc, 0) || value.skuId != null) output.encodeNullableSerializableElement(_desc, 0, StringSerializer, value.skuId)
        if (output.shouldEncodeElementDefault(_desc, 1) || value.title != null) output.encodeNullableSerializableElement(_desc, 1, StoryTextDtoSerializer, value.title)
        if (output.shouldEncodeElementDefault(_desc, 2) || value.imageUrl != null) output.encodeNullableSerializableElement(_desc, 2, StringSerializer, value.imageUrl)
        if (output.shouldEncodeElementDefault(_desc, 3) || value.price != null) output.encodeNullableSerializableElement(_desc, 3, StoryTextDtoSerializer, value.price)
        if (output.shouldEncodeElementDefault(_desc, 4) || value.mrp != null) output.encodeNullableSerializableElement(_desc, 4, StoryTextDtoSerializer, value.mrp)
        if (output.shouldEncodeElementDefault(_desc, 5) || value.discount != null) output.encodeNullableSerializableElement(_desc, 5, StoryTextDtoSerializer, value.discount)
        output.endStructure(_desc)
    }
    override fun deserialize(decoder: Decoder): StoryProductDto {
        val _desc = descriptor
        val input = decoder.beginStructure(_desc)
        var i = 1
        var f0: String? = null
        var f1: StoryTextDto? = null
        var f2: String? = null
        var f3: StoryTextDto? = null
        var f4: StoryTextDto? = null
        var f5: StoryTextDto? = null
        // Keys may arrive in any order; the loop ends at -1, and any index above 5 throws
        // UnknownFieldException.
        while (i != 0) {
            when (val elindex = input.decodeElementIndex(_desc)) {
                -1 -> i = 0
                // Each branch hands the slot's current value to the decoder and stores what it
                // returns in that slot.
                0 -> f0 = input.decodeNullableSerializableElement(_desc, 0, StringSerializer, f0)
                1 -> f1 = input.decodeNullableSerializableElement(_desc, 1, StoryTextDtoSerializer, f1)
                2 -> f2 = input.decodeNullableSerializableElement(_desc, 2, StringSerializer, f2)
                3 -> f3 = input.decodeNullableSerializableElement(_desc, 3, StoryTextDtoSerializer, f3)
                4 -> f4 = input.decodeNullableSerializableElement(_desc, 4, StoryTextDtoSerializer, f4)
                5 -> f5 = input.decodeNullableSerializableElement(_desc, 5, StoryTextDtoSerializer, f5)
                else -> throw UnknownFieldException(elindex)
            }
        }
        input.endStructure(_desc)
        // Arguments are passed by position in element-index order. An input holding only title and
        // price keys leaves f0, f2, f4 and f5 null.
        return StoryProductDto(f0, f1, f2, f3, f4, f5)
    }
}
