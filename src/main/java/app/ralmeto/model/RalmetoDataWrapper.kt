/*
 * Wraps an optional raw page under the key page, which is null when absent.
 */
package app.ralmeto.model

import kotlinx.serialization.Serializable

@Serializable
data class RalmetoDataWrapper(
    val page: RalmetoRawPage? = null
) {
    companion object
}
