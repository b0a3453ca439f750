/*
 * Pairs a filter tag's text with its tag value; neither may be null.
 */
package search

data class SearchFilterTag(
    val text: String,
    val tag: String
)
