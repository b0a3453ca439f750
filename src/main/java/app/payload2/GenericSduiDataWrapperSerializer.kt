/*
 * Serializable holder for a page and a "bottom-sheet" RawPage, each null when its key is absent.
 */
package app.payload2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GenericSduiDataWrapper(
    val page: RawPage? = null,
    @SerialName("bottom-sheet") val bottomSheet: RawPage? = null
)
