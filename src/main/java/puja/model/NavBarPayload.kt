/*
 * Holds an optional inset, left button, title and right tag, plus a list of right buttons, all
 * defaulted so that any key may be absent. In JSON the list is read from right_button or from the
 * alternative name right_buttons.
 */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package puja.model

import kotlinx.serialization.SerialName
import app.components2.ButtonComponent
import app.components2.Inset
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class NavBarPayload(
    val inset: Inset? = null,
    @SerialName("left_button") val leftButton: ButtonComponent? = null,
    val title: TitleComponent? = null,
    @SerialName("right_button") @kotlinx.serialization.json.JsonNames("right_buttons") val rightButtons: List<ButtonComponent> = emptyList(),
    @SerialName("right_tag") val rightTag: TagComponent? = null,
)
