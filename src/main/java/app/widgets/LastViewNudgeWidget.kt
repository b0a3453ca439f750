/*
 * A serializable BaseWidget with a required label and a media item list, drawn by
 * TeltazaLastViewNudge, which also receives the banner event callback.
 */
package app.widgets

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.ComponentEntity
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.nudge.TeltazaLastViewNudge
import kotlinx.serialization.Serializable

@Serializable
data class LastViewNudgeWidget(
    val label: String,
    val items: List<BannerItem> = emptyList(),
    override val widthPercent: Int = 100,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false,
) : BaseWidget() {
    fun isVisible(): Boolean = visible

    /**
     * items defaults to an empty list, so a widget decoded without items always yields null here,
     * even when visible.
     */
    override fun copyElement() = if (visible && items.isNotEmpty()) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        actions: VideoPlayer?,
        entity: VideoPlayer?,
        onBannerEvent: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Passes onBannerEvent through unchanged, and it may be null.
        TeltazaLastViewNudge(this, modifier, onBannerEvent)
    }
}
