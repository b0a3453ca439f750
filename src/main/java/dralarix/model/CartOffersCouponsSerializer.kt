/*
 * Converts the offers-and-coupons block, a title and a list of offers, through a two-element
 * descriptor whose indices match the companion array in CartOffersCoupons. The list serializer is
 * taken from index 1 of that array and is built the first time it is read. Both keys are required:
 * decoding accepts them in either order, and encoding always writes both.
 */
package dralarix.model

import kotlinx.serialization.MissingFieldException
import serialization.*

/**
 * Serializer for [CartOffersCoupons].
 */
object CartOffersCouponsSerializer : GeneratedSerializer<CartOffersCoupons> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.dralarix.model.CartOffersCoupons",
            this,
            2
        ).apply {
            addElement("title", isOptional = false)
            addElement("offers", isOptional = false)
        }

    // The !! depends on index 1 being a non-null entry of the companion array; index 0 there is
    // null, so String.serializer() is supplied directly.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        CartOffersCoupons.serializers()[1]!!.value,
    )

    override fun deserialize(decoder: Decoder): CartOffersCoupons {
        val composite = decoder.beginStructure(descriptor)
        val c = CartOffersCoupons.serializers()
        var title: String? = null
        var offers: List<CartOffer>? = null
        while (true) {
            val i = composite.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> title = composite.decodeStringElement(descriptor, 0)
                // The cast restores the element type that the star-projected array entry lost, and
                // it holds only while index 1 stays the list-of-CartOffer serializer.
                1 -> offers = composite.decodeSerializableElement(
                    descriptor, 1, c[1]!!.value as KSerializer<List<CartOffer>>, offers
                )
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The name passed to MissingFieldException matches the descriptor element of the absent
        // key, checking title before offers.
        return CartOffersCoupons(
            title = title ?: throw MissingFieldException("title", "com.fennevia.features.dralarix.model.CartOffersCoupons"),
            offers = offers ?: throw MissingFieldException("offers", "com.fennevia.features.dralarix.model.CartOffersCoupons"),
        )
    }

    override fun serialize(encoder: Encoder, value: CartOffersCoupons) {
        val composite = encoder.beginStructure(descriptor)
        val c = CartOffersCoupons.serializers()
        composite.encodeStringElement(descriptor, 0, value.title)
        composite.encodeSerializableElement(
            descriptor, 1, c[1]!!.value as KSerializer<List<CartOffer>>, value.offers
        )
        composite.endStructure(descriptor)
    }
}
