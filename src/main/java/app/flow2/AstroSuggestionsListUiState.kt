/*
 * Immutable state for a paged list screen: the section, its cards, and flags for first load,
 * loading more, errors and the last page.
 */
package app.flow2

import puja.model.SuggestedPujaSectionPayload

data class AstroSuggestionsListUiState(
    val section: SuggestedPujaSectionPayload? = null,
    val cards: List<Any?> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val isLoadMoreError: Boolean = false,
    val isLastPage: Boolean = true,
    val isError: Boolean = false
)
