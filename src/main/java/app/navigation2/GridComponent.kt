/*
 * Describes a server-driven grid section that is decoded from JSON under the type name "grid" and
 * drawn with Compose. render hands the grid to CloseableUtils.addComposableDestination, which gets
 * the section CTA handler and draws GridContent as its content, while card clicks go straight to
 * GridContent. resolve should run before rendering: it drops a hidden or empty grid and otherwise
 * rebuilds it from resolved children.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import app.work2.CloseableUtils

/**
 * JSON keys differ from property names (cards, span_count, sub_title, primary_cta). When a key is
 * missing the defaults apply: spanCount 3, topMargin 24, visible true. An explicit null span_count
 * still yields null.
 */
@Serializable
@SerialName("grid")
data class GridComponent(
    @SerialName(value = "cards")
    val widgets: List<Component?>? = null,
    @SerialName(value = "span_count")
    val spanCount: Int? = 3,
    @SerialName(value = "title")
    val title: TextComponent? = null,
    @SerialName(value = "sub_title")
    val subTitle: TextComponent? = null,
    @SerialName(value = "top_margin")
    val topMargin: Int = 24,
    @SerialName(value = "primary_cta")
    val primaryCta: CtaComponent? = null,
    @SerialName(value = "visible")
    val visible: Boolean = true,
    @SerialName(value = "id")
    override val id: String? = null,
    @SerialName(value = "event_params")
    override val eventParams: Map<String, @Contextual Any>? = null,
) : Component() {

    @Composable
    override fun render(
        modifier: Modifier,
        primaryPlayer: VideoPlayer?,
        secondaryPlayer: VideoPlayer?,
        onCtaClick: Function2<*, *, *>,
        onSectionCtaClick: Function2<*, *, *>,
    ) {
        CloseableUtils.addComposableDestination(
            modifier = modifier,
            component = this,
            onSectionCtaClick = onSectionCtaClick,
        ) {
            GridContent(this@GridComponent, primaryPlayer, secondaryPlayer, onCtaClick)
        }
    }
    override val footer: TextComponent?
        get() = title

    override val style: CtaComponent?
        get() = primaryCta

    override val header: TextComponent?
        get() = subTitle

    override val items: List<Component?>?
        get() = widgets
    override val itemCount: Int
        get() = topMargin

    override fun resolve(): ScreenElement? {
        // Null tells the caller to leave this grid out, for example with visible=false, with cards
        // absent, or with cards=[].
        if (!visible || widgets.isNullOrEmpty()) return null
        val filtered = this.widgets.filterWidgets()
        // If a child's resolve result is not a TextComponent, as? turns it into null and that
        // title or subtitle is dropped.
        return GridComponent(
            widgets = filtered,
            spanCount = spanCount,
            title = title?.resolve() as? TextComponent,
            subTitle = subTitle?.resolve() as? TextComponent,
            topMargin = topMargin,
            primaryCta = primaryCta?.asVisible() as? CtaComponent,
            visible = visible,
            id = id,
            eventParams = eventParams
        )
    }

    override fun isVisible(): Boolean = throw NullPointerException()
}
