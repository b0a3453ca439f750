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
 * Serializer for CartAddOnItem built on the internal GeneratedSerializer interface. The
 * descriptor, childSerializers, deserialize and serialize all address the same fifteen element
 * indices, so adding, removing or reordering a key means changing all four places together.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartAddOnItemSerializer : GeneratedSerializer<CartAddOnItem> {

    /**
     * The serial name, the count 15 and the order of the addElement calls fix each key's index.
     * Passing this lets the descriptor take its element descriptors from childSerializers. The
     * boolean says whether the key may be absent from input, and only item_id, title and price are
     * marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartAddOnItem", this, 15).apply {
        addElement("item_id", false)
        addElement("title", false)
        addElement("subtitle", true)
        addElement("read_more_text", true)
        addElement("item_image_url", true)
        addElement("price", false)
        addElement("original_price", true)
        addElement("discount_tag", true)
        addElement("quantity", true)
        addElement("add_on_max_count", true)
        addElement("is_deliverable", true)
        addElement("deliverable_icon", true)
        addElement("deliverable_text", true)
        addElement("cta", true)
        addElement("currency_symbol", true)
    }

    /**
     * The order must match the descriptor indices. Quantity, add_on_max_count, is_deliverable and
     * currency_symbol are non-nullable, so an explicit JSON null for them fails to decode.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer(),
            Double.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            CartCtaSerializer.nullable,
            String.serializer(),
        )
    }

    /**
     * Reads keys in whatever order the decoder yields them and stores each in a local. It then
     * checks the required ones before building the item. An optional key that is absent keeps the
     * starting value set below.
     */
    override fun deserialize(decoder: Decoder): CartAddOnItem {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var readMoreText: String? = null
        var imageUrl: String? = null
        // 0.0 is only a placeholder, because the required-field check below ensures price was
        // actually read before the item is built.
        var price = 0.0
        var originalPrice: Double? = null
        var discountTag: String? = null
        // These starting values are what the item gets when a key is absent: quantity 0, max count
        // 1, not deliverable and the ₹ symbol. serialize compares against the same values to
        // decide what to omit, so the two must change together.
        var quantity = 0
        var maxCount = 1
        var isDeliverable = false
        var deliverableIcon: String? = null
        var deliverableText: String? = null
        var cta: CartCta? = null
        var currencySymbol = "₹"
        var continueDecoding = true
        // Bit i is set once element i has been read
        var seen = 0
        // Loops until the decoder reports the end of the object. A key that appears twice is
        // decoded again and the later value wins, and its bit is simply set again.
        while (continueDecoding) {
            // -1 is the decoder's done marker. Any index outside 0..14 is rejected with
            // UnknownFieldException.
            val i = composite.decodeElementIndex(descriptor)
            when (i) {
                -1 -> continueDecoding = false
                0 -> id = composite.decodeStringElement(descriptor, 0)
                1 -> title = composite.decodeStringElement(descriptor, 1)
                // Nullable elements accept an explicit JSON null as well as a string. The current
                // local is passed in as the previous value.
                2 -> subtitle = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), subtitle)
                3 -> readMoreText = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), readMoreText)
                4 -> imageUrl = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), imageUrl)
                5 -> price = composite.decodeDoubleElement(descriptor, 5)
                6 -> originalPrice = composite.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), originalPrice)
                7 -> discountTag = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), discountTag)
                8 -> quantity = composite.decodeIntElement(descriptor, 8)
                9 -> maxCount = composite.decodeIntElement(descriptor, 9)
                10 -> isDeliverable = composite.decodeBooleanElement(descriptor, 10)
                11 -> deliverableIcon = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), deliverableIcon)
                12 -> deliverableText = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), deliverableText)
                // cta is read with CartCtaSerializer, the same serializer that serialize uses for
                // index 13.
                13 -> cta = composite.decodeNullableSerializableElement(descriptor, 13, CartCtaSerializer, cta)
                14 -> currencySymbol = composite.decodeStringElement(descriptor, 14)
                else -> throw UnknownFieldException(i)
            }
            // The bit is set only for real element indices, because 1 shl -1 would set the sign
            // bit and corrupt the mask.
            if (i != -1) {
                seen = seen or (1 shl i)
            }
        }
        // endStructure runs before validation, so a missing field is reported only after the whole
        // object has been consumed.
        composite.endStructure(descriptor)
        // id, title and price have no default value
        if ((seen and 0x23) != 0x23) {
            throwMissingFieldException(seen, 0x23, descriptor)
        }
        // The !! on id and title cannot fail here, because bits 0 and 1 being set means
        // decodeStringElement assigned both.
        return CartAddOnItem(
            id = id!!,
            title = title!!,
            subtitle = subtitle,
            readMoreText = readMoreText,
            imageUrl = imageUrl,
            price = price,
            originalPrice = originalPrice,
            discountTag = discountTag,
            quantity = quantity,
            maxCount = maxCount,
            isDeliverable = isDeliverable,
            deliverableIcon = deliverableIcon,
            deliverableText = deliverableText,
            cta = cta,
            currencySymbol = currencySymbol
        )
    }

    /**
     * item_id, title and price are always written. Each optional element is written only when it
     * differs from the deserializer's starting value, or when shouldEncodeElementDefault says the
     * format wants defaults. Decoding the output therefore restores the same item.
     */
    override fun serialize(encoder: Encoder, value: CartAddOnItem) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.title)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.readMoreText != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.readMoreText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.imageUrl)
        }
        composite.encodeDoubleElement(descriptor, 5, value.price)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.originalPrice != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.originalPrice)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.discountTag != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.discountTag)
        }
        // A quantity of 0 and a max count of 1 are left out, because decoding an absent key
        // restores exactly those values.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.quantity != 0) {
            composite.encodeIntElement(descriptor, 8, value.quantity)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.maxCount != 1) {
            composite.encodeIntElement(descriptor, 9, value.maxCount)
        }
        // is_deliverable is written only when true, since false is its decoded default.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.isDeliverable) {
            composite.encodeBooleanElement(descriptor, 10, value.isDeliverable)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.deliverableIcon != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.deliverableIcon)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.deliverableText != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.deliverableText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.cta != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, CartCtaSerializer, value.cta)
        }
        // This literal must stay identical to the starting value in deserialize. Otherwise an
        // omitted symbol would decode to a different value.
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.currencySymbol != "₹") {
            composite.encodeStringElement(descriptor, 14, value.currencySymbol)
        }
        composite.endStructure(descriptor)
    }
}
