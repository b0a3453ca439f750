/*
 * Immutable snapshot of the search screen: query text, landing data, suggestions, results and
 * paging flags, with two derived visibility checks.
 */
package search

import app.ui6.ErrorSource

data class SearchUiState(
    val query: String,
    val submittedQuery: String,
    val source: String,
    val selectedTab: RouteTarget,
    val isLandingLoading: Boolean,
    val landingErrorType: ErrorSource?,
    val landingData: SearchLandingData,
    val isSuggestionsLoading: Boolean,
    val suggestions: List<String>,
    val isResultsLoading: Boolean,
    val searchErrorType: ErrorSource?,
    val results: List<SearchResultItem>,
    val filterTags: List<SearchFilterTag>,
    val isLastPage: Boolean,
    val currentPage: Int,
    val isPaginationLoading: Boolean
) {
    /**
     * A query of only spaces counts as not submitted.
     */
    val hasSubmittedQuery: Boolean
        get() = submittedQuery.isNotBlank()

    /**
     * Needs three or more typed characters, at least one suggestion and no submitted query; "ab"
     * never shows suggestions.
     */
    val shouldShowSuggestions: Boolean
        get() = query.length >= 3 && suggestions.isNotEmpty() && !hasSubmittedQuery
}
