package app.ralmeto.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so an empty object decodes.
 */
@Serializable
data class LanvomexImportantPayload(
    val title: LanvomexImportantTitle? = null,
    val button: LanvomexImportantButton? = null,
    val startTime: Long? = null,
    val endTime: Long? = null
) {
    companion object
}
