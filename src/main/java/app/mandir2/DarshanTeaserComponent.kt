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

/**
 * Serializable teaser; unlike the header it defaults to a third of the width, a 24 top margin and
 * a gutter.
 */
@Serializable
@SerialName("darshan_teaser")
data class DarshanTeaserComponent(
    val title: TextComponent? = null,
    val subTitle: TextComponent? = null,
    val media: BannerItem? = null,
    val cta: CtaComponent? = null,
    val tag: String? = null,
    val borderColor: String? = null,
    val backgroundColor: String? = null,
    override val widthPercent: Int = 33,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 24,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = true,
) : BaseWidget() {

    /**
     * Visibility is the only check; nested title, media and cta are kept as given.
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
