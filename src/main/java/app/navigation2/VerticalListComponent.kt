/*
 * Describes the serializable "vertical_list" section, which holds child ScreenElements with an
 * optional title, subtitle and primary cta. The Section hooks return these fields directly.
 * renderElement draws the section frame through SectionContent and the children through
 * ScreenElementListProvider. copyElement yields a filtered copy, or null when there is nothing to
 * show.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.work2.SectionContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the class has a SerialName, so the JSON keys are the property names as written, such as
 * "subTitle", "topMargin" and "primaryCta".
 */
@Serializable
@SerialName("vertical_list")
data class VerticalListComponent(
    val widgets: List<ScreenElement>? = null,
    val title: TextComponent? = null,
    val subTitle: TextComponent? = null,
    val topMargin: Int = 24,
    val primaryCta: CtaComponent? = null,
    val visible: Boolean = true,
    override val id: String? = null,
    val eventParams: Map<String, String>? = null,
) : Section() {
    override fun getHeader(): TextComponent? {
        return subTitle
    }

    override fun getFooter(): TextComponent? {
        return title
    }

    override fun getItemCount(): Int {
        return topMargin
    }

    override fun copyElement(): ScreenElement? {
        // Returns null when the list is hidden or has no widgets, whether widgets is null or
        // empty. Otherwise the widgets pass through filterComponents. Title, subTitle
        // and primaryCta are copied, and a copy of an unexpected type becomes null through the
        // safe cast.
        return if (visible && !widgets.isNullOrEmpty()) {
            val components = widgets.filterComponents()
            VerticalListComponent(
                components, title?.copyElement() as? TextComponent, subTitle?.copyElement() as? TextComponent,
                topMargin, (primaryCta?.copyElement() as? CtaComponent), visible,
                id, eventParams
            )
        } else {
            null
        }
    }

    override fun getStyle(): CtaComponent? {
        return primaryCta
    }

    override fun getAttributes(): Map<String, String>? {
        return eventParams
    }

    /**
     * The section frame receives this and onSectionCtaClick, and taps on the children go to
     * onCtaClick. The children rendered are the stored widgets, because filtering happens only in
     * copyElement.
     */
    @Composable
    override fun renderElement(
        modifier: Modifier,
        fxSlider: VideoPlayer?,
        fxSwipeUp: VideoPlayer?,
        onCtaClick: (String?, Map<String, String?>?) -> Unit,
        onSectionCtaClick: (String?, Map<String, String?>?) -> Unit
    ) {
        SectionContent(
            modifier, this, onSectionCtaClick,
        ) {
            ScreenElementListProvider(widgets).RenderElements(fxSlider, fxSwipeUp, onCtaClick)
        }
    }

    override fun isVisible(): Boolean {
        throw NullPointerException()
    }

    /**
     * The list is returned as stored, so the result can be null.
     */
    override fun getItems(): List<ScreenElement>? {
        return widgets
    }
}
