/*
 * A serializable widget model that holds a temple's darshan details: titles, location, time text,
 * audio, views, tag, logo and a call to action, plus the layout fields it overrides from
 * BaseWidget. Every property has a default, so a partial input still decodes. copyElement hands
 * the widget to layout only while visible is true. renderContent has an empty body, so the widget
 * draws nothing.
 */
package app.mandir2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take the defaults below; for example, an input with no width_percent
 * or top_margin gives 100 and 24.
 */
@Serializable
data class DarshanInfoComponent(
    @SerialName("temple_title") val templeTitle: String = "",
    @SerialName("sub_title") val subTitle: String? = null,
    val location: String = "",
    @SerialName("time_txt") val timeText: String? = null,
    val audio: BannerItem? = null,
    val views: String? = null,
    val tag: String? = null,
    @SerialName("logo_url") val logoUrl: String? = null,
    @SerialName("cta") val ctaComponent: CtaComponent? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 24,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false,
) : BaseWidget() {
    /**
     * This returns the same flag that copyElement checks.
     */
    fun isVisible(): Boolean = visible

    // The widget only takes part in layout while it is visible.
    override fun copyElement(): BaseWidget? = if (visible) this else null

    /**
     * The empty body ignores both players and onPlay, so nothing is drawn or played even when the
     * widget is visible.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        currentPlayer: VideoPlayer?,
        activePlayer: VideoPlayer?,
        onPlay: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
    }
}
