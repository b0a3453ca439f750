/*
 * Describes a serializable section, tagged "horizontal_list", that lays out child widgets side by
 * side in one row. resolve runs first to drop a hidden or childless section and resolve its parts,
 * then renderElement draws the result inside the frame from renderSection. Section CTA clicks and
 * child CTA clicks use separate callbacks.
 */
package app.navigation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import sections.renderSection

@Serializable
@SerialName("horizontal_list")
data class HorizontalListComponent(
    override val widgets: List<BaseWidget>? = null,
    override val spacing: Int = 12,
    override val bgGradient: List<String>? = null,
    override val title: TextComponent? = null,
    override val subTitle: TextComponent? = null,
    override val topMargin: Int = 24,
    override val primaryCta: CtaComponent? = null,
    override val visible: Boolean = true,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null
) : Section() {

    // A hidden or empty list yields nothing; otherwise the children, titles and CTA are resolved.
    override fun resolve(): ScreenElement? {
        // The emptiness check sees only the unresolved input, so a section whose children all
        // resolve to null is still returned, with an empty list.
        if (!visible || widgets.isNullOrEmpty()) return null
        return copy(
            widgets = ArrayList(widgets.mapNotNull { it.resolve() as? BaseWidget }),
            title = title?.resolve() as? TextComponent,
            subTitle = subTitle?.resolve() as? TextComponent,
            primaryCta = primaryCta?.resolve() as? CtaComponent
        )
    }

    @Composable
    override fun renderElement(
        modifier: Modifier, player: VideoPlayer?,
        onLike: VideoPlayer?,
        onCtaClick: (String?, Int?) -> Unit,
        onSectionCtaClick: (String?, Int?) -> Unit
    ) {

        renderSection(
            modifier,
            this,
            onSectionCtaClick
        ) {
            // spacedBy puts gaps only between neighbours, so with the default 12, three children
            // get two 12 dp gaps and none at the ends.
            Row(horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
                // Each child gets a fresh Modifier, and the caller's modifier goes only to the
                // section frame.
                widgets?.forEach { widget ->
                    widget.Render(Modifier, player, onLike, onCtaClick)
                }
            }
        }

    }

}
