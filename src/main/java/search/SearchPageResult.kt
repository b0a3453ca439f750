/*
 * Holds one page of search results, its filter tags and an isLastPage flag.
 */
package search

data class SearchPageResult(
    val results: List<SearchResultItem>,
    val filterTags: List<SearchFilterTag>,
    val isLastPage: Boolean
)
