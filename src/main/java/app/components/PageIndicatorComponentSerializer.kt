/*
 * Holds optional page-indicator styling (two colors, two sizes, a gap and a style string) for
 * kotlinx serialization. Every field is nullable and defaults to null, so missing keys decode as
 * null.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.common.components.PageIndicatorComponent")
data class PageIndicatorComponent(
    @SerialName("active_color") val activeColor: ColorComponent? = null,
    @SerialName("inactive_color") val inactiveColor: ColorComponent? = null,
    @SerialName("active_size") val activeSize: Int? = null,
    @SerialName("inactive_size") val inactiveSize: Int? = null,
    @SerialName("gap") val gap: Int? = null,
    @SerialName("style") val style: String? = null,
)
