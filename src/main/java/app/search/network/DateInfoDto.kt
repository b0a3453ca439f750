/*
 * A serializable pair of an optional title and an optional subtitle, both null by default.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable
data class DateInfoDto(
    val title: String? = null,
    val subtitle: String? = null
)
