/*
 * Carries the search bar's layout data: an optional inset, left and right icon buttons, a title, a
 * border and a height. All six properties are nullable and default to null, so any subset may be
 * present.
 */
package puja.model

import app.components2.BorderComponent
import app.components2.ButtonComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchBarPayload(
    @SerialName("inset")
    val inset: Inset? = null,
    @SerialName("left_icon")
    val leftIcon: ButtonComponent? = null,
    @SerialName("title")
    val title: TitleComponent? = null,
    @SerialName("right_icon")
    val rightIcon: ButtonComponent? = null,
    @SerialName("border")
    val border: BorderComponent? = null,
    @SerialName("height")
    val height: Int? = null,
) {
    companion object
}
