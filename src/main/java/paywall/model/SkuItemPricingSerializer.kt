/*
 * Reads and writes SkuItemPricing as two optional, nullable TextComponent elements: price at index
 * 0 and strike_price at index 1. Decoding loops over element indices in input order and builds the
 * pricing from whatever it found, leaving missing elements null. Encoding skips a null element
 * unless the format asks for defaults. The indices in the descriptor, childSerializers and the
 * decode branches must agree.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer para SkuItemPricing
internal object SkuItemPricingSerializer : GeneratedSerializer<SkuItemPricing> {
    /**
     * Both elements are optional, so an empty structure decodes to a pricing with both fields
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.SkuItemPricing", this, 2).apply {
        addElement("price", true)
        addElement("strike_price", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TextComponentSerializer.nullable,
            TextComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SkuItemPricing {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var fieldsSet = 0
        var price: TextComponent? = null
        var strikePrice: TextComponent? = null
        var notCompleted = true
        while (notCompleted) {
            // DECODE_DONE ends the loop, and an index other than 0 or 1 throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> notCompleted = false
                0 -> {
                    // The current value is passed as previousValue, so a repeated key goes through
                    // the same call again along with what was already read.
                    price = composite.decodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, price)
                    fieldsSet = fieldsSet or 0x1
                }
                1 -> {
                    strikePrice = composite.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, strikePrice)
                    fieldsSet = fieldsSet or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return SkuItemPricing(
            price = price,
            strikePrice = strikePrice
        )
    }

    override fun serialize(encoder: Encoder, value: SkuItemPricing) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // With defaults off, a pricing that has a price but no strike_price writes only the price
        // element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.price != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.price)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.strikePrice != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.strikePrice)
        }
        output.endStructure(descriptor)
    }
}
