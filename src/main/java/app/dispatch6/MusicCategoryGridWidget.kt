/*
 * Describes a serializable grid widget whose snake_case keys map onto the inherited BaseWidget
 * properties. Every field except categories has a default, so a payload needs only the categories
 * list, and columns falls back to 4.
 */
package app.dispatch6

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import app.work2.CategoryGrid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("music_category_grid")
data class MusicCategoryGridWidget(

	val categories: List<MusicCategoryItem>,
	val columns: Int = 4,
	@SerialName("id") override val id: String? = null,
	@SerialName("event_params") override val eventParams: Map<String, String>? = null,
	@SerialName("top_margin") override val topMargin: Int = 16,
	override val visible: Boolean = true,
	@SerialName("width_percent") override val widthPercent: Int = 100,
	@SerialName("has_gutter") override val hasGutter: Boolean = false,
) : BaseWidget() {

    val isVisible: Boolean get() = visible

    @Composable
    override fun renderContent(
        modifier: Modifier,
        onAdLoaded: VideoPlayer?,
        onAdFailed: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // A tap passes the tapped category's action and this widget to onAction. When onAction is
        // null, a tap does nothing.
        CategoryGrid(
            categories = categories,
            columns = columns,
            modifier = modifier,
            onCategoryClick = { category ->
                onAction?.invoke(category.action, this@MusicCategoryGridWidget)
            }
        )
    }
}
