package puja.model

import app.components2.ButtonComponent
import app.components2.Inset
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to a bar with no buttons, title or
 * tag.
 */
@Serializable
data class NavBarPayload(
    val inset: Inset? = null,
    val leftButton: ButtonComponent? = null,
    val title: TitleComponent? = null,
    val rightButtons: List<ButtonComponent> = emptyList(),
    val rightTag: TagComponent? = null,
)
