package app.components

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input without either still decodes.
 */
@Serializable
data class AutoRedirectComponent(
    val delaySeconds: Int? = null,
    val fillColor: ColorComponent? = null,
) {
    companion object
}
