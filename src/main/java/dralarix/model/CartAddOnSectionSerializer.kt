/*
 * Converts CartAddOnSection to and from six indexed elements through kotlinx.serialization's
 * internal GeneratedSerializer interface. The descriptor, childSerializers, serialize and
 * deserialize must all keep the same index order, 0 to 5. Subtitle and icon are optional and
 * nullable, and all other elements are required. On decoding, a bitmask records which indices
 * arrived, and missing required elements are reported through throwMissingFieldException. The
 * items list uses one list serializer that is built lazily and shared.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartAddOnSectionSerializer : GeneratedSerializer<CartAddOnSection> {
    /**
     * Built on first use and shared by the descriptor, childSerializers and both directions, so
     * the element type of the list is defined in one place.
     */
    private val itemsSerializer: KSerializer<List<CartAddOnItem>> by lazy {
        ListSerializer(CartAddOnItem.serializer())
    }

    /**
     * The order of elements here fixes the indices 0 to 5 that serialize and deserialize use.
     * Reordering this list without changing those methods would put fields in the wrong places.
     * Only subtitle and icon are marked optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.dralarix.model.CartAddOnSection") {
            element("section_id", String.serializer().descriptor)
            element("section_title", String.serializer().descriptor)
            element("section_subtitle", String.serializer().nullable.descriptor, isOptional = true)
            element("category_type", String.serializer().descriptor)
            element("section_icon", String.serializer().nullable.descriptor, isOptional = true)
            element("items", itemsSerializer.descriptor)
        }

    /**
     * Must list the serializers in the same index order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        itemsSerializer
    )

    override fun serialize(encoder: Encoder, value: CartAddOnSection) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.sectionId)
        composite.encodeStringElement(descriptor, 1, value.sectionTitle)
        // A null subtitle is left out unless the format asks for default values to be encoded. A
        // non-null subtitle is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.sectionSubtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.sectionSubtitle)
        }
        composite.encodeStringElement(descriptor, 3, value.categoryType)
        // Same rule as for the subtitle: a null icon is written only when the format encodes
        // defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.sectionIcon != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.sectionIcon)
        }
        composite.encodeSerializableElement(descriptor, 5, itemsSerializer, value.items)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CartAddOnSection {
        val composite = decoder.beginStructure(descriptor)
        // Bit n is set when element n is decoded. For example, index 4 sets 0x10 and index 5 sets
        // 0x20.
        var seen = 0
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var categoryType: String? = null
        var icon: String? = null
        var items: List<CartAddOnItem>? = null
        var reading = true
        while (reading) {
            // Any index outside 0 to 5 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), subtitle)
                    seen = seen or 4
                }
                3 -> {
                    categoryType = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    icon = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), icon)
                    seen = seen or 0x10
                }
                5 -> {
                    items = composite.decodeSerializableElement(descriptor, 5, itemsSerializer, items)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // section_id, section_title, category_type and items are required
        if ((seen and 0x2b) != 0x2b) {
            // 0x2b is 1 + 2 + 8 + 0x20, the bits for indices 0, 1, 3 and 5. If items is absent,
            // seen is at most 0x1f, and 0x1f and 0x2b gives 0x0b, so decoding fails here.
            throwMissingFieldException(seen, 0x2b, descriptor)
        }
        // The !! assertions cannot throw, because the mask check proves that each required field
        // was assigned a non-null decoded value.
        return CartAddOnSection(id!!, title!!, subtitle, categoryType!!, icon, items!!)
    }
}
