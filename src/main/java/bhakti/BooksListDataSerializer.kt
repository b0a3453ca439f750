/*
 * Custom kotlinx serializer for BooksListData with six optional elements: five nullable strings
 * and a list of BookCard. The descriptor maps the keys icon_url and thumbnail_url to the iconUrl
 * and thumbnailUrl properties. The descriptor, childSerializers, serialize and deserialize all
 * rely on the same index order, 0 to 5. The books serializer is shared through slot 5 of the
 * companion's lazySerializers.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package bhakti

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BooksListDataSerializer : GeneratedSerializer<BooksListData> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.bhakti.network.BooksListData") {
        element("id", String.serializer().nullable.descriptor, isOptional = true)
        element("title", String.serializer().nullable.descriptor, isOptional = true)
        element("description", String.serializer().nullable.descriptor, isOptional = true)
        element("icon_url", String.serializer().nullable.descriptor, isOptional = true)
        element("thumbnail_url", String.serializer().nullable.descriptor, isOptional = true)
        // The !! relies on slot 5 being the only non-null entry of lazySerializers; building the
        // descriptor forces that lazy value when this object first initializes.
        element("books", BooksListData.lazySerializers[5]!!.value.descriptor, isOptional = true)
    }

    /**
     * Same index order as the descriptor; the books entry reuses the instance held in slot 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val v = BooksListData.lazySerializers
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            v[5]!!.value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BooksListData {
        val descriptor = BooksListDataSerializer.descriptor
        val input = decoder.beginStructure(descriptor)
        val v = BooksListData.lazySerializers
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var iconUrl: String? = null
        var thumbnailUrl: String? = null
        // Kept nullable so that an absent books key can be detected and replaced by an empty list
        // at construction.
        var books: List<BookCard>? = null
        var reading = true
        while (reading) {
            // Elements arrive in the decoder's order; any that are not seen keep their null start
            // values, so an empty object yields all-null strings and no books.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                1 -> title = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                2 -> description = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                3 -> iconUrl = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), iconUrl)
                4 -> thumbnailUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), thumbnailUrl)
                // Books is decoded with the plain list serializer rather than a nullable one, so
                // when present it must be a list, not null.
                5 -> books = input.decodeSerializableElement(descriptor, 5, v[5]!!.value as DeserializationStrategy<List<BookCard>>, books)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An absent books key falls back to the same empty list as the constructor default.
        return BooksListData(id, title, description, iconUrl, thumbnailUrl, books ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BooksListData) {
        val descriptor = BooksListDataSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        val v = BooksListData.lazySerializers
        // Each nullable string is written only when it is non-null or when the format asks for
        // defaults, so null fields are left out of the output by default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.description != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.iconUrl != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.iconUrl)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.thumbnailUrl != null) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.thumbnailUrl)
        // The equality check skips any empty list, whatever its instance, unless the format
        // encodes defaults; for example, books = [] writes no books key by default.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.books != emptyList<BookCard>()) {
            // The cast is unchecked; it holds because slot 5 builds a list serializer of
            // BookCard.
            output.encodeSerializableElement(descriptor, 5, v[5]!!.value as SerializationStrategy<List<BookCard>>, value.books)
        }
        output.endStructure(descriptor)
    }
}
