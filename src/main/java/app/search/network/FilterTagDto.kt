/*
 * Pairs a display text with a tag; both are required, and FilterTagDtoSerializer converts it
 * instead of a plugin-generated serializer.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable(with = FilterTagDtoSerializer::class)
data class FilterTagDto(
    val text: String,
    val tag: String,
)
