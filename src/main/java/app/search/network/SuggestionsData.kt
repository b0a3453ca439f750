package app.search.network

import kotlinx.serialization.Serializable

/**
 * Body of search/suggestions; a missing "suggestions" key decodes to an empty list.
 */
@Serializable(with = SuggestionsDataSerializer::class)
data class SuggestionsData(val suggestions: List<SuggestionItemDto> = emptyList())
