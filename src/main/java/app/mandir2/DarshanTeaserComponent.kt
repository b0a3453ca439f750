/*
 * Describes a teaser widget that kotlinx.serialization decodes from snake_case JSON keys. It
 * carries an optional title, subtitle, media, call to action, tag and color strings, with layout
 * defaults of 33 percent width, top margin 24 and a gutter. Visibility is handled through
 * copyElement, and rendering draws none of these fields.
 */
package app.mandir2

import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("darshan_teaser")
data class DarshanTeaserComponent(
    val title: TextComponent? = null,
    @SerialName("sub_title") val subTitle: TextComponent? = null,
    val media: BannerItem? = null,
    val cta: CtaComponent? = null,
    val tag: String? = null,
    @SerialName("border_color") val borderColor: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 33,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 24,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
) : BaseWidget() {

    /**
     * Returns the same instance rather than a copy when visible, and null when hidden, so a holder
     * such as PhotoDarshanComponent can drop it.
     */
    override fun copyElement(): BaseWidget? = if (visible) this else null

    // Draws nothing by itself.
    @Composable
    override fun renderContent(
        modifier: Modifier,
        float: VideoPlayer?,
        newTabAccentColorOverride: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
    }
}
