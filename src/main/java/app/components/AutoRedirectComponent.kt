/*
 * Serializable holder for an optional delay in seconds and a fill color, read from snake_case
 * keys.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoRedirectComponent(
    @SerialName("delay_seconds") val delaySeconds: Int? = null,
    @SerialName("fill_color") val fillColor: ColorComponent? = null,
) {
    companion object
}
