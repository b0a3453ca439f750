package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The title is a TitleComponent; the highlight colour is read from the snake_case key
 * highlight_color.
 */
@Serializable
@SerialName("com.fennevia.features.puja.model.common.SectionHeaderComponent")
data class SectionHeaderComponent(
    val title: TitleComponent? = null,
    @SerialName("highlight_color")
    val highlightColor: ColorComponent? = null
)
