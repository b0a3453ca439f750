/*
 * Wraps a single optional page, which decodes to null when absent.
 */
package app.lanvomex.model

import kotlinx.serialization.Serializable

@Serializable
data class LorsanixDetailDataWrapper(
    val page: LorsanixDetailRawPage? = null
) {
    companion object
}
