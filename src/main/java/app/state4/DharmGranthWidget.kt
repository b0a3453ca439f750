/*
 * Renders a serializable widget as a shadowed, rounded white card with an ornamental header banner
 * on top and a grid of book cover cards below it, two per row. Each card click is passed to the
 * optional onBookClick callback along with this widget. The header may be absent, and the visible
 * flag and event parameters are inherited base-widget properties that are simply re-exposed.
 */
package app.state4

import app.navigation2.CtaComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import app.ui.screens.ScopeResolver
import app.navigation2.BaseWidget

/**
 * Only books has no default, so decoded data must supply it; an empty list renders just the
 * banner.
 */
@Serializable
data class DharmGranthWidget(
    private val header: LorsanixHeader? = null,
    private val books: List<GranthItem>,
    override val widthPercent: Int = 100,
    override val id: String? = null,
    override val eventParams: Map<String, String?>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false
) : BaseWidget() {

    /**
     * Returns eventParams as is, including null when none were supplied.
     */
    fun getAttributes(): Map<String, String?>? = eventParams

    /**
     * Mirrors visible directly; there is no separate expanded state.
     */
    fun isExpanded(): Boolean = visible

    @Composable
    @Suppress("ComposableFunName")
    override fun renderContent(
        modifier: Modifier,
        firstPlayer: VideoPlayer?,
        secondPlayer: VideoPlayer?,
        onBookClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The shadow is applied before the clip so it draws outside the rounded outline, and the
        // background comes after the clip so its corners are rounded.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(12.dp),
                    clip = false,
                    ambientColor = Color.Black.copy(alpha = 0.25f),
                    spotColor = Color.Black.copy(alpha = 0.25f)
                )
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .testTag("bhakti_widget_dharm_granth_container"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null header, both the title and the header arguments are null.
            ScopeResolver.GranthOrnamentalBanner(header?.title, header)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Books are laid out two per row; a lone last book gets an empty half beside it.
                books.chunked(2).forEach { rowBooks ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // indexOf uses equals, so if two books are equal, both cards get the first
                        // one's index.
                        rowBooks.forEach { book ->
                            val idx = books.indexOf(book)
                            ScopeResolver.BhaktiBookCoverCard(
                                book = book,
                                index = idx,
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("bhakti_widget_dharm_granth_item"),
                                onClick = { onBookClick?.invoke(book, this@DharmGranthWidget) }
                            )
                        }
                        // Without this spacer, the single card's weight(1f) would stretch it
                        // across the whole row. For example, five books give rows of 2, 2 and 1,
                        // and only the last row gets a spacer.
                        if (rowBooks.size == 1) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}
