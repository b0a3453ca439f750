/*
 * Converts the favorite offerings block, a title and a list of favorite items, element by element
 * through a two-element descriptor. The list serializer comes from position 1 of
 * CartFavoriteOfferings.lazySerializers(), is fetched again in each call and is cast to the list
 * type. Decoding accepts the two keys in any order and fails if either one is still absent when
 * the structure ends.
 */
package dralarix.model

import kotlinx.serialization.MissingFieldException
import serialization.*

/**
 * Serializer for [CartFavoriteOfferings].
 */
object CartFavoriteOfferingsSerializer : GeneratedSerializer<CartFavoriteOfferings> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.dralarix.model.CartFavoriteOfferings",
            this,
            2
        ).apply {
            addElement("title", isOptional = false)
            addElement("items", isOptional = false)
        }

    // Index 1 must hold the list serializer, because encode and decode both look it up at that
    // same position.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        CartFavoriteOfferings.lazySerializers()[1].value as KSerializer<*>,
    )

    override fun deserialize(decoder: Decoder): CartFavoriteOfferings {
        val composite = decoder.beginStructure(descriptor)
        val c = CartFavoriteOfferings.lazySerializers()
        var title: String? = null
        var items: List<CartFavoriteItem>? = null
        while (true) {
            val i = composite.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> title = composite.decodeStringElement(descriptor, 0)
                1 -> items = composite.decodeSerializableElement(
                    descriptor, 1, c[1].value as KSerializer<List<CartFavoriteItem>>, items
                )
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the required checks run, so a missing title is reported
        // first and a missing items list second.
        composite.endStructure(descriptor)
        return CartFavoriteOfferings(
            title = title ?: throw MissingFieldException("title", descriptor.serialName),
            items = items ?: throw MissingFieldException("items", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: CartFavoriteOfferings) {
        val composite = encoder.beginStructure(descriptor)
        val c = CartFavoriteOfferings.lazySerializers()
        composite.encodeStringElement(descriptor, 0, value.title)
        composite.encodeSerializableElement(
            descriptor, 1, c[1].value as KSerializer<List<CartFavoriteItem>>, value.items
        )
        composite.endStructure(descriptor)
    }
}
