/*
 * Reads and writes CartSuggestionItem by element index. id, title and price are required, and six
 * optional elements have defaults that match the data class: null original_price, quantity 0,
 * is_quantity_editable false, max_count 1, null cta and currency_symbol ₹. serialize always writes
 * the three required strings and writes an optional element only when its value differs from that
 * default or the format asks for defaults. deserialize seeds locals with the same defaults, fills
 * them from whatever elements the decoder returns, checks the required bits of a seen mask, and
 * then constructs the item. Each default appears in three places (the data class, the skip tests
 * and the seeded locals), and all three must stay equal.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CartSuggestionItemSerializer : GeneratedSerializer<CartSuggestionItem> {
    /**
     * Indices 0 to 2 are the required strings, so the required mask 0b111 covers exactly the first
     * three bits.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartSuggestionItem", this, 9).also {
            it.addElement("id", false)
            it.addElement("title", false)
            it.addElement("price", false)
            it.addElement("original_price", true)
            it.addElement("quantity", true)
            it.addElement("is_quantity_editable", true)
            it.addElement("max_count", true)
            it.addElement("cta", true)
            it.addElement("currency_symbol", true)
        }

    /**
     * Positions line up with the descriptor: three strings, a nullable original_price, an Int, a
     * Boolean and another Int, a nullable cta through CartCtaSerializer, and a non-null
     * currency_symbol string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Int.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        CartCtaSerializer.nullable,
        String.serializer()
    )

    override fun serialize(
        encoder: Encoder,
        value: CartSuggestionItem
    ) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            encodeStringElement(desc, 0, value.id)
            encodeStringElement(desc, 1, value.title)
            encodeStringElement(desc, 2, value.price)
            if (shouldEncodeElementDefault(desc, 3) || value.originalPrice != null) {
                encodeNullableSerializableElement(desc, 3, String.serializer(), value.originalPrice)
            }
            // A quantity of 0 is left out, while a quantity of 3 is written as an Int element.
            if (shouldEncodeElementDefault(desc, 4) || value.quantity != 0) encodeIntElement(desc, 4, value.quantity)
            if (shouldEncodeElementDefault(desc, 5) || value.isQuantityEditable != false) encodeBooleanElement(
                desc,
                5,
                value.isQuantityEditable
            )
            // max_count is skipped only when it is 1, so a maxCount of 0 is still written and
            // decodes back as 0 rather than 1.
            if (shouldEncodeElementDefault(desc, 6) || value.maxCount != 1) encodeIntElement(desc, 6, value.maxCount)
            if (shouldEncodeElementDefault(desc, 7) || value.cta != null) encodeNullableSerializableElement(
                desc,
                7,
                CartCtaSerializer,
                value.cta
            )
            // The symbol is compared with the ₹ default by string equality, so any other symbol is
            // written and read back in place of the default.
            if (shouldEncodeElementDefault(
                    desc,
                    8
                ) || value.currencySymbol != "₹"
            ) encodeStringElement(desc, 8, value.currencySymbol)
        }
    }

    override fun deserialize(decoder: Decoder): CartSuggestionItem {
        val desc = descriptor
        var id: String? = null
        var title: String? = null
        var price: String? = null
        var originalPrice: String? = null
        var quantity = 0
        var isQuantityEditable = false
        var maxCount = 1
        var cta: CartCta? = null
        var currencySymbol = "₹"
        // For input with id, title, price and quantity, seen becomes 0b10111, which passes the
        // 0b111 check.
        var seen = 0
        decoder.decodeStructure(desc) {
            var stop = false
            while (!stop) {
                // The order of elements does not matter, and an index outside 0 to 8 raises
                // UnknownFieldException.
                when (val idx = decodeElementIndex(desc)) {
                    DECODE_DONE -> stop = true
                    0 -> {
                        id = decodeStringElement(desc, 0)
                        seen = seen or (1 shl 0)
                    }

                    1 -> {
                        title = decodeStringElement(desc, 1)
                        seen = seen or (1 shl 1)
                    }

                    2 -> {
                        price = decodeStringElement(desc, 2)
                        seen = seen or (1 shl 2)
                    }

                    3 -> {
                        originalPrice = decodeNullableSerializableElement(desc, 3, String.serializer(), originalPrice)
                        seen = seen or (1 shl 3)
                    }

                    4 -> {
                        quantity = decodeIntElement(desc, 4)
                        seen = seen or (1 shl 4)
                    }

                    5 -> {
                        isQuantityEditable = decodeBooleanElement(desc, 5)
                        seen = seen or (1 shl 5)
                    }

                    6 -> {
                        maxCount = decodeIntElement(desc, 6)
                        seen = seen or (1 shl 6)
                    }

                    7 -> {
                        // cta is decoded through CartCtaSerializer, with the current local passed
                        // as the previous value.
                        cta = decodeNullableSerializableElement(desc, 7, CartCtaSerializer, cta)
                        seen = seen or (1 shl 7)
                    }

                    8 -> {
                        currencySymbol = decodeStringElement(desc, 8)
                        seen = seen or (1 shl 8)
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // id, title and price are required
        if (seen and 0b111 != 0b111) throwMissingFieldException(
            seen,
            0b111,
            desc
        )
        // After the mask check, the three !! operands are known to be set. The remaining arguments
        // carry decoded values or the seeded defaults.
        return CartSuggestionItem(
            id = id!!,
            title = title!!,
            price = price!!,
            originalPrice = originalPrice,
            quantity = quantity,
            isQuantityEditable = isQuantityEditable,
            maxCount = maxCount,
            cta = cta,
            currencySymbol = currencySymbol
        )
    }
}
