// The plugin's descriptor class is internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for CartSectionItem over seven indexed elements. The descriptor, childSerializers,
 * deserialize and serialize all rely on the same indices and must change together.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartSectionItemSerializer : GeneratedSerializer<CartSectionItem> {

    /**
     * The first four keys, id through price, are required. quantity, is_quantity_editable and
     * verification_text may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartSectionItem", this, 7).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("price_display", false)
        addElement("price", false)
        addElement("quantity", true)
        addElement("is_quantity_editable", true)
        addElement("verification_text", true)
    }

    /**
     * The order matches the descriptor indices, and only verification_text is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Double.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
        )
    }

    /**
     * Gathers keys in any order into locals, then checks that all four required ones arrived
     * before building the item.
     */
    override fun deserialize(decoder: Decoder): CartSectionItem {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var title: String? = null
        var priceDisplay: String? = null
        // 0.0 is a placeholder that the required-field check ensures is replaced.
        var price = 0.0
        // An absent quantity means 1 and an absent is_quantity_editable means true. serialize
        // omits exactly these values, so both places must agree.
        var quantity = 1
        var isQuantityEditable = true
        var verificationText: String? = null
        var continueDecoding = true
        // Bit i is set once element i has been read
        var seen = 0
        while (continueDecoding) {
            val i = composite.decodeElementIndex(descriptor)
            when (i) {
                -1 -> continueDecoding = false
                0 -> id = composite.decodeStringElement(descriptor, 0)
                1 -> title = composite.decodeStringElement(descriptor, 1)
                2 -> priceDisplay = composite.decodeStringElement(descriptor, 2)
                3 -> price = composite.decodeDoubleElement(descriptor, 3)
                4 -> quantity = composite.decodeIntElement(descriptor, 4)
                5 -> isQuantityEditable = composite.decodeBooleanElement(descriptor, 5)
                // verification_text alone accepts an explicit JSON null, and the current local is
                // passed as the previous value.
                6 -> verificationText = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), verificationText)
                else -> throw UnknownFieldException(i)
            }
            if (i != -1) {
                // Index -1 is excluded, so shifts range over 0 to 6 and the mask fits in the low
                // seven bits.
                seen = seen or (1 shl i)
            }
        }
        composite.endStructure(descriptor)
        // id, title, price_display and price have no default value
        if ((seen and 0xF) != 0xF) {
            throwMissingFieldException(seen, 0xF, descriptor)
        }
        // The !! calls cannot fail once bits 0, 1 and 2 are confirmed set.
        return CartSectionItem(
            id = id!!,
            title = title!!,
            priceDisplay = priceDisplay!!,
            price = price,
            quantity = quantity,
            isQuantityEditable = isQuantityEditable,
            verificationText = verificationText
        )
    }

    /**
     * The four required elements are written unconditionally. Optional ones are written only when
     * they differ from the decode defaults or when the format asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: CartSectionItem) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.title)
        composite.encodeStringElement(descriptor, 2, value.priceDisplay)
        composite.encodeDoubleElement(descriptor, 3, value.price)
        // quantity is skipped when it equals 1, the value deserialize assumes for an absent key.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.quantity != 1) {
            composite.encodeIntElement(descriptor, 4, value.quantity)
        }
        // This test is the reverse of the other boolean checks: is_quantity_editable is written
        // only when false, since true is its decoded default.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || !value.isQuantityEditable) {
            composite.encodeBooleanElement(descriptor, 5, value.isQuantityEditable)
        }
        // A null verification_text is omitted, and decoding an absent key gives null again.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.verificationText != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.verificationText)
        }
        composite.endStructure(descriptor)
    }
}
