/*
 * A serializable heading: required title text with an optional size and an optional color.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable
data class SectionTitleDto(
    val title: String,
    val size: Int? = null,
    val color: String? = null
)
