/*
 * A serializable set of optional indicator settings: active and inactive colors and sizes, a gap
 * and a style string, each left null when absent.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageIndicatorComponent(
    @SerialName("active_color") val activeColor: ColorComponent? = null,
    @SerialName("inactive_color") val inactiveColor: ColorComponent? = null,
    @SerialName("active_size") val activeSize: Int? = null,
    @SerialName("inactive_size") val inactiveSize: Int? = null,
    val gap: Int? = null,
    val style: String? = null,
) {
    companion object
}
