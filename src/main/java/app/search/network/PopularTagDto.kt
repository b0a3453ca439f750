/*
 * Pairs a display text with a search text; both are required, and PopularTagDtoSerializer converts
 * it.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable(with = PopularTagDtoSerializer::class)
data class PopularTagDto(
    val text: String,
    val searchText: String,
)
