/*
 * Serializable header bar widget, tagged header_bar_widget_v0, that carries the layout fields
 * BaseWidget declares plus its own height, background, border, leading icon, title and pill.
 * Drawing is handed to the HeaderBar composable with the widget itself.
 */
package paywall.model

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import kotlinx.serialization.Contextual
import paywall.HeaderBar
import app.navigation2.BaseWidget
import app.navigation2.TextComponent

@Serializable
@SerialName("header_bar_widget_v0")
data class HeaderBarWidgetV0(
	@SerialName("widget_id")
	override val id: String? = null,
	@SerialName("event_params")
	override val eventParams: Map<String, @Contextual Any?>? = null,
	override val visible: Boolean = true,
	@SerialName("width")
	override val widthPercent: Int = 100,
	@SerialName("has_gutter")
	override val hasGutter: Boolean = true,
	@SerialName("top_margin")
	override val topMargin: Int = 0,
	val position: Int = 0,
	val height: Int? = null,
	@SerialName("has_bg")
	val hasBg: Boolean = false,
	@SerialName("bg_color")
	val bgColor: ColorComponentV0? = null,
	val border: BorderComponentV0? = null,
	@SerialName("leading_icon")
	val leadingIcon: HeaderLeadingIcon? = null,
	val title: TextComponent? = null,
	val pill: IconTextPillV0? = null
) : BaseWidget() {
	/**
	 * A hidden widget copies to null; a visible one returns this same instance rather than a new
	 * object.
	 */
	override fun copyElement(): BaseWidget? = if (visible) this else null

	@Composable
	override fun renderContent(
		modifier: Modifier,
		videoPlayer: VideoPlayer?,
		secondVideoPlayer: VideoPlayer?,
		animatedVisibilityScope: ((CtaComponent?, BaseWidget) -> Unit)?,
	) {
		// Only modifier and animatedVisibilityScope reach HeaderBar; both video players go unused.
		HeaderBar(this, modifier, animatedVisibilityScope)
	}
}
