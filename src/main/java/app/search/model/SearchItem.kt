package app.search.model

/**
 * An item of the search lists as analytics names it: its id and its analytics fields
 * ("element_name"...).
 */
data class SearchItem(
    val id: String?,
    val analytics: Map<String, String>? = null,
)
