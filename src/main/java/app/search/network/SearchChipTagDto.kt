/*
 * A tag of title and slug, both required by its serializer.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable(with = SearchChipTagDtoSerializer::class)
data class SearchChipTagDto(
    val title: String,
    val slug: String
)
