/*
 * Converts CartFavoriteItem to and from a structured format through the library's internal
 * GeneratedSerializer API, with eleven elements whose descriptor indices drive childSerializers,
 * the decode switch and the write order together. deserialize gathers every field into nullable
 * locals and records presence in readMask. It then passes the mask with all the values to the
 * CartFavoriteItem constructor and does no required-field check here. serialize writes required
 * fields unconditionally and skips optional ones holding their default unless the encoder requests
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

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
object CartFavoriteItemSerializer : GeneratedSerializer<CartFavoriteItem> {
    override val descriptor: SerialDescriptor =
        run {
            // Of the eleven elements, id, title, price and cta are marked required; the other
            // seven may be absent.
            val pd = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartFavoriteItem", this, 11)
            pd.addElement("id", false)
            pd.addElement("title", false)
            pd.addElement("description", true)
            pd.addElement("read_more_text", true)
            pd.addElement("price", false)
            pd.addElement("original_price", true)
            pd.addElement("image_url", true)
            pd.addElement("badge_text", true)
            pd.addElement("badge_icon_url", true)
            pd.addElement("cta", false)
            pd.addElement("currency_symbol", true)
            pd
        }

    override fun childSerializers(): Array<KSerializer<*>> {
      val str = StringSerializer
      val nullStr = str.nullable
      // cta is the only nested object and uses CartCtaSerializer; currency_symbol is optional but
      // not nullable, so it gets the plain String serializer.
      return arrayOf(str, str, nullStr, nullStr, str, nullStr, nullStr, nullStr, nullStr, CartCtaSerializer, str)
    }

    override fun deserialize(decoder: Decoder): CartFavoriteItem {
        val dec = decoder.beginStructure(descriptor)
        var reading = 1
        var id: String? = null; var title: String? = null; var description: String? = null; var readMoreText: String? = null
        var price: String? = null; var originalPrice: String? = null; var imageUrl: String? = null; var badgeText: String? = null
        var badgeIconUrl: String? = null; var cta: CartCta? = null; var currencySymbol: String? = null
        // Each index sets bit 1 shl index; for example, price at index 4 sets 16 and
        // currency_symbol at index 10 sets 1024.
        var readMask = 0

        while (reading != 0) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> reading = 0
                0 -> { id = dec.decodeStringElement(descriptor, 0); readMask = readMask or 1 }
                1 -> { title = dec.decodeStringElement(descriptor, 1); readMask = readMask or 2 }
                // Nullable fields go through decodeNullableSerializableElement so that an explicit
                // null decodes to null.
                2 -> { description = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description); readMask = readMask or 4 }
                3 -> { readMoreText = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, readMoreText); readMask = readMask or 8 }
                4 -> { price = dec.decodeStringElement(descriptor, 4); readMask = readMask or 16 }
                5 -> { originalPrice = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, originalPrice); readMask = readMask or 32 }
                6 -> { imageUrl = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, imageUrl); readMask = readMask or 64 }
                7 -> { badgeText = dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer, badgeText); readMask = readMask or 128 }
                8 -> { badgeIconUrl = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, badgeIconUrl); readMask = readMask or 256 }
                9 -> { cta = dec.decodeSerializableElement(descriptor, 9, CartCtaSerializer, cta); readMask = readMask or 512 }
                // Unlike the other optional fields, currency_symbol is read as a plain string,
                // matching its non-null type.
                10 -> { currencySymbol = dec.decodeStringElement(descriptor, 10); readMask = readMask or 1024 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // readMask is the first argument, so the constructor learns which fields appeared; an
        // input with only id, title, price and cta gives 1+2+16+512 = 531.
        return CartFavoriteItem(readMask, id, title, description, readMoreText, price, originalPrice, imageUrl, badgeText, badgeIconUrl, cta, currencySymbol)
    }

    override fun serialize(encoder: Encoder, value: CartFavoriteItem) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id); enc.encodeStringElement(descriptor, 1, value.title)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.description != null) enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.description)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.readMoreText != null) enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.readMoreText)
        enc.encodeStringElement(descriptor, 4, value.price)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.originalPrice != null) enc.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.originalPrice)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.imageUrl != null) enc.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.imageUrl)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.badgeText != null) enc.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.badgeText)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.badgeIconUrl != null) enc.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.badgeIconUrl)
        // cta is required and always written, with the same serializer used to read it.
        enc.encodeSerializableElement(descriptor, 9, CartCtaSerializer, value.cta)
        // currency_symbol is left out when it equals "₹" and the encoder does not request
        // defaults, so only a different symbol reaches the output.
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.currencySymbol != "₹") enc.encodeStringElement(descriptor, 10, value.currencySymbol)
        enc.endStructure(descriptor)
    }
}
