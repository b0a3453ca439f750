/*
 * Category list with an optional title, both defaulted; the companion lazily builds the list
 * serializer used at index 0 by SongCategoriesDataSerializer and leaves index 1 null.
 */
package app.music.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SongCategoriesDataSerializer::class)
data class SongCategoriesData(
    val songCategories: List<SongCategory> = emptyList(),
    val title: String? = null
) {
    companion object {
        // Serializers per element index, built on first use
        val lazyChildSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(SongCategorySerializer)
            }, null
        )
    }
}
