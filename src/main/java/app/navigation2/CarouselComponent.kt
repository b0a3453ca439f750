/*
 * A serializable carousel section that holds optional widgets, a title, a subtitle and a primary
 * call-to-action, and exposes them through the Section properties. It renders its widgets inside
 * the shared section frame. Its copyElement builds a pruned copy, and the list helpers use that
 * copy to drop hidden or empty sections.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.work2.SectionContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A carousel section containing [BaseWidget] items.
 */
@Serializable
@SerialName("carousal")
data class CarouselComponent(
    val widgets: List<BaseWidget>? = null,
    val title: TextComponent? = null,
    val subTitle: TextComponent? = null,
    val topMargin: Int = 24,
    val primaryCta: CtaComponent? = null,
    val visible: Boolean = true,
    val rows: Int = 1,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
) : Section() {
    override val style: CtaComponent? get() = primaryCta
    override val header: TextComponent? get() = subTitle
    override val footer: TextComponent? get() = title

    override val itemCount: Int get() = topMargin

    override val items: List<BaseWidget>? get() = widgets

    override val isVisible: Boolean get() = visible

    @Composable
    override fun render(
        modifier: Modifier,
        videoPlayer: VideoPlayer?,
        secondVideoPlayer: VideoPlayer?,
        onCtaClick: (BaseWidget, CtaComponent) -> Unit,
        onSectionCtaClick: (Section, CtaComponent) -> Unit,
    ) {
        // SectionContent gets the section-level CTA callback, while the carousel body gets both
        // video players and the per-widget CTA callback.
        SectionContent(modifier, this, onSectionCtaClick) {
            CarouselContent(this@CarouselComponent, videoPlayer, secondVideoPlayer, onCtaClick)
        }
    }

    override fun copyElement(): ScreenElement? {
        // A hidden carousel, or one whose widget list is null or empty, yields null, so list
        // helpers leave it out.
        if (!visible || widgets.isNullOrEmpty()) return null
        // The copy keeps only widgets whose own copyElement is non-null, so its list can still end
        // up empty. The as? casts turn a copied title, subtitle or CTA of another type into null.
        return copy(
            widgets = widgets?.filterWidgets(),
            title = (title?.copyElement() as? TextComponent),
            subTitle = (subTitle?.copyElement() as? TextComponent),
            primaryCta = (primaryCta?.copyElement() as? CtaComponent),
        )
    }
}
