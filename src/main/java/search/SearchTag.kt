/*
 * Pairs a tag's text with its searchText; both are non-null strings.
 */
package search

data class SearchTag(val text: String, val searchText: String)
