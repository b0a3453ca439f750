/*
 * Declares a serializable container widget that stacks an optional header image, title and
 * subtitle above a list of child screen elements, all drawn over a plain color, a vertical
 * gradient or background images. copyElement filters the children and yields null when the widget
 * is hidden or no child survives, so a null result means there is nothing to show. Both render
 * entry points pass through to Content, which layers the background in a Box and lays the header,
 * text and cards out in a centered Column. The edgeToEdge flag ties the header height to the
 * status bar inset and removes rounding from MediaCard children.
 */
package app.ui.customwidget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.ui6.HtmlParser.parseColor
import app.analytics8.VideoPlayer as WidgetScope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import text.AppText as WidgetText
import app.theme.LocalAppTheme
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.Section
import app.navigation2.ScreenElement
import ui.screenElementsOf as filterElements

/**
 * The SerialName keys map JSON fields to properties, and absent keys take the defaults, such as a
 * 40 dp header image height and a top margin of 24.
 */
@Serializable
@SerialName("custom_widget_holder")
data class CustomWidgetHolder(
    val cards: List<ScreenElement>? = null,
    @SerialName("header_image_url") val headerImageUrl: String? = null,
    @SerialName("header_image_height") val headerImageHeight: Int = 40,
    @SerialName("header_image_full_width") val headerImageFullWidth: Boolean = false,
    val title: String? = null,
    @SerialName("title_color") val titleColor: String? = null,
    val subtitle: String? = null,
    @SerialName("bg_color") val bgColor: String? = null,
    @SerialName("bg_gradient") val bgGradient: List<String>? = null,
    @SerialName("bg_image_url") val bgImageUrl: String? = null,
    @SerialName("bg_image_left_url") val bgImageLeftUrl: String? = null,
    @SerialName("bg_image_right_url") val bgImageRightUrl: String? = null,
    @SerialName("edge_to_edge") val edgeToEdge: Boolean = false,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 24,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false,
    @SerialName("chips_hero_after_store_count") val chipsHeroAfterStoreCount: Int? = null,
) : BaseWidget() {

    /**
     * Returns a copy that holds only the cards filterElements keeps, or null when the widget is
     * not visible, cards is null, or the filtered list is null or empty; for example, a visible
     * holder whose three cards are all filtered out gives null.
     */
    override fun copyElement(): BaseWidget? {
        if (visible) {
            val currentCards = cards?.let { filterElements(it) }
            if (!currentCards.isNullOrEmpty()) {
                return copy(cards = currentCards)
            }
        }
        return null
    }

    @Composable
    override fun RenderElement(
        modifier: Modifier,
        scope: WidgetScope?,
        sectionScope: WidgetScope?,
        onCtaClick: (CtaComponent?, BaseWidget) -> Unit,
        onSectionCtaClick: (CtaComponent?, Section?) -> Unit,
    ) {
        // Forwards every argument unchanged, so both callbacks reach the child cards.
        Content(modifier, scope, sectionScope, onCtaClick, onSectionCtaClick)
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        scope: WidgetScope?,
        sectionScope: WidgetScope?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // A null onCtaClick becomes a no-op, and section CTA clicks are always ignored on this
        // path.
        Content(
            modifier,
            scope,
            sectionScope,
            onCtaClick ?: { _, _ -> },
            { _, _ -> },
        )
    }

    @Composable
    fun Content(
        modifier: Modifier,
        scope: WidgetScope?,
        sectionScope: WidgetScope?,
        onCtaClick: (CtaComponent?, BaseWidget) -> Unit,
        onSectionCtaClick: (CtaComponent?, Section?) -> Unit,
    ) {
        // A gradient needs at least two parseable colors; otherwise fall back to the plain color.
        val gradientColors =
            if (bgGradient != null && bgGradient.size >= 2) bgGradient.mapNotNull { parseColor(it) } else null
        // mapNotNull drops entries that fail to parse, so the size is checked again: three entries
        // with one bad one still give a two-color gradient, but two entries with one bad one fall
        // back to bgColor. If bgColor is also missing or fails to parse, no background is drawn.
        val backgroundModifier =
            if (gradientColors != null && gradientColors.size >= 2) {
                Modifier.background(Brush.verticalGradient(gradientColors))
            } else {
                val color = bgColor?.let { parseColor(it) }
                if (color != null) Modifier.background(color) else Modifier
            }

        // Children are drawn in declaration order, so the full background image sits lowest, the
        // corner images sit above it and the Column is on top.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .then(backgroundModifier)
                .testTag("common_widget_custom_holder_container"),
        ) {
            if (bgImageUrl != null) {
                // The image is cropped to fill the whole Box and shows a gray placeholder while it
                // loads; a null contentDescription leaves it without an accessibility label.
                AsyncImage(
                    model = bgImageUrl,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize().testTag("common_content_internal_bg_image"),
                    placeholder = ColorPainter(Color(0xFFE5E7EB)),
                    contentScale = ContentScale.Crop,
                )
            }
            if (bgImageLeftUrl != null) {
                // The image is pinned to the top-start corner at a fixed 90 dp height, and
                // FillHeight lets its width follow the image's aspect ratio.
                AsyncImage(
                    model = bgImageLeftUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .height(90.dp)
                        .testTag("common_content_internal_bg_image_left"),
                    contentScale = ContentScale.FillHeight,
                )
            }
            if (bgImageRightUrl != null) {
                // This mirrors the left image at the top-end corner.
                AsyncImage(
                    model = bgImageRightUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .height(90.dp)
                        .testTag("common_content_internal_bg_image_right"),
                    contentScale = ContentScale.FillHeight,
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A zero or negative height hides the header even in edge-to-edge mode, although
                // the configured height is not used for sizing there.
                if (headerImageUrl != null && headerImageHeight > 0) {
                    val statusBars = WindowInsets.statusBars
                    val density = LocalDensity.current
                    // The status bar inset is read in pixels and converted to dp, so a 24 dp inset
                    // makes an edge-to-edge header 80 dp tall.
                    val statusBarTop = with(density) { statusBars.getTop(density).toDp() }
                    // Edge-to-edge headers extend under the status bar.
                    val imageHeight = if (edgeToEdge) statusBarTop + 56.dp else headerImageHeight.dp
                    // A full-width header is cropped to the width, while other headers keep their
                    // aspect ratio at the given height; only non-edge-to-edge headers get 16 dp of
                    // top padding.
                    AsyncImage(
                        model = headerImageUrl,
                        contentDescription = null,
                        modifier = (if (headerImageFullWidth) Modifier.fillMaxWidth() else Modifier)
                            .height(imageHeight)
                            .padding(top = if (edgeToEdge) 0.dp else 16.dp)
                            .testTag("common_content_internal_header_image"),
                        contentScale = if (headerImageFullWidth) ContentScale.Crop else ContentScale.FillHeight,
                    )
                }

                if (title != null) {
                    // Falls back to the theme's primary text color when titleColor is missing or
                    // does not parse. The top padding shrinks to 6 dp whenever a header URL is
                    // set, even if the header was hidden because its height was zero or negative.
                    val titleTextColor = titleColor?.let { parseColor(it) } ?: LocalAppTheme.current.colors.textPrimary
                    WidgetText(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = if (headerImageUrl != null) 6.dp else 16.dp, end = 16.dp)
                            .testTag("common_content_internal_title"),
                        style = { it.titleMedium },
                        color = titleTextColor,
                        textAlign = TextAlign.Center,
                    )
                }

                if (subtitle != null) {
                    val subtitleTextColor = LocalAppTheme.current.colors.textSecondary
                    // Without fillMaxWidth the subtitle wraps its text and is centered by the
                    // Column. Its gap is 4 dp under a title and 12 dp otherwise.
                    WidgetText(
                        text = subtitle,
                        modifier = Modifier
                            .padding(start = 16.dp, top = if (title != null) 4.dp else 12.dp, end = 16.dp)
                            .testTag("common_content_internal_subtitle"),
                        style = { it.bodyMedium },
                        color = subtitleTextColor,
                    )
                }

                // Cards render in list order with the same scopes and callbacks, and every entry
                // in cards is drawn, because filtering happens only in copyElement.
                cards?.forEach { card ->
                    // Edge-to-edge media cards drop their rounded frame.
                    val element =
                        if (edgeToEdge && card is MediaCard) {
                            // The nested copy builds a new MediaCard with rounding turned off, and
                            // the stored card is not changed.
                            card.copy(
                                content = card.content.copy(
                                    media = card.content.media.copy(rounded = false),
                                ),
                            )
                        } else {
                            card
                        }
                    // Each child gets a fresh Modifier, so the holder's own modifier does not pass
                    // down to its cards.
                    element.RenderElement(Modifier, scope, sectionScope, onCtaClick, onSectionCtaClick)
                }
            }
        }
    }
}
