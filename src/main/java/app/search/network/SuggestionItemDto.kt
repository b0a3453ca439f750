/*
 * Suggestion text with an optional search id, converted by SuggestionItemDtoSerializer.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable(with = SuggestionItemDtoSerializer::class)
data class SuggestionItemDto(
    val text: String,
    val searchId: String? = null,
)
