/*
 * Book collection payload with optional text fields and a books list that defaults to empty,
 * encoded by BooksListDataSerializer.
 */
package bhakti

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = BooksListDataSerializer::class)
data class BooksListData(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val thumbnailUrl: String? = null,
    val books: List<BookCard> = emptyList()) {

    companion object {
        // Child serializers by element index; only the books list needs one
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BookCard.serializer()) }
        )
    }
}
