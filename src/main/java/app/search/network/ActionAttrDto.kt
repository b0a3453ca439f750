/*
 * Carries an optional deeplink string; absent in input means null.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable
data class ActionAttrDto(
    val deeplink: String? = null
)
