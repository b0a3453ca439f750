package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A divider line between server-driven components. Thickness defaults to 1 and dashed to false;
 * colour, height and padding are optional (as DividerComponentSerializer reads them).
 */
@Serializable
@SerialName("com.fennevia.features.puja.model.common.DividerComponent")
data class DividerComponent(
    val color: ColorComponent? = null,
    val thickness: Int = 1,
    val height: Int? = null,
    val padding: Inset? = null,
    val dashed: Boolean = false,
)
