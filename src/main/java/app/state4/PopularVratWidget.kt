/*
 * Describes a serializable card tagged "horizontal_chips_with_cta". The card shows an optional
 * header banner, then a grid of chips three per row, then a footer toggle that reveals the
 * remaining rows. The constructor fields come from serialized data, and renderContent turns them
 * into a Compose tree. A chip tap reports that chip's cta and this widget back through the
 * caller's onChipClick callback. The only local state is the saveable expanded flag, which decides
 * how many rows are drawn, which footer label appears and which icon vector is shown.
 */
package app.state4

import app.analytics8.VideoPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.room.BhaktiUiComponents
import image.ImageHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modifiers.clickableWithoutRipple
import style.ContentTextStyles
import app.theme.LocalAppTheme
import text.AppText
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

/**
 * chips has no default value, so it must be present in the decoded data. The two footer texts may
 * be null, and a null label later renders as an empty string. The override properties carry
 * BaseWidget's values under camelCase keys, while the widget's own keys use snake_case.
 */
@Serializable
@SerialName("horizontal_chips_with_cta")
data class PopularVratWidget(

    @SerialName("header")
    val header: LorsanixHeader? = null,

    @SerialName("chips")
    val chips: List<FastItem>,

    @SerialName("footer_cta_text")
    val footerCtaText: String?,

    @SerialName("collapse_footer_cta_text")
    val collapseFooterCtaText: String?,

    @SerialName("widthPercent")
    override val widthPercent: Int = 100,

    @SerialName("id")
    override val id: String? = null,

    @SerialName("event_params")
    override val eventParams: Map<String, String>? = null,

    @SerialName("topMargin")
    override val topMargin: Int = 0,

    @SerialName("isVisible")
    override val visible: Boolean = true,

    @SerialName("hasGutter")
    override val hasGutter: Boolean = false,

    ) : BaseWidget() {


    /**
     * onChipClick may be null; chip taps then do nothing, because the call below goes through a
     * null-safe invoke.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        theme: VideoPlayer?,
        textStyles: VideoPlayer?,
        onChipClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The shadow is applied with clip = false before the clip modifier. This lets the shadow
        // spread outside the 12dp rounded outline while the content is cut to it; clipping first
        // would cut the shadow off as well.
        Column(
            modifier = modifier.fillMaxWidth()
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(12.dp),
                    clip = false,
                    ambientColor = Color.Black.copy(alpha = 0.25f),
                    spotColor = Color.Black.copy(alpha = 0.25f)
                )
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .testTag("bhakti_widget_popular_vrat_container"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Header banner: optional background image, title with optional icons on both sides
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The background image fills the 48dp banner behind the title row, and the title
                // is drawn in white over it. Without an image, the title uses the primary colour.
                header?.image?.let {
                    // matchParentSize sizes the image to the Box without taking part in the Box's
                    // measurement, so the banner height stays at the 48dp set on the Box. Crop
                    // fills that area and may trim the image edges, and a light grey ColorPainter
                    // is passed as the placeholder.
                    ImageHeader(
                        urlThumbnail = it,
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                            .testTag("bhakti_popular_vrat_widget_content_bg_image"),
                        placeholder = ColorPainter(Color(0xFFE5E7EB)),
                        contentScale = ContentScale.Crop
                    )
                }

                // The 10dp horizontal padding keeps the side icons off the banner edges.
                // Arrangement.Center centres the title when neither side icon is present.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each side icon takes weight 1f. With both present, they split the width left
                    // after the title equally, so the title stays centred. With only one, that
                    // icon takes all the leftover width and pushes the title to the opposite edge.
                    // Fit keeps the icon's aspect ratio inside the 16dp height.
                    header?.startImage?.let {
                        ImageHeader(
                            urlThumbnail = it,
                            contentDescription = null,
                            modifier = Modifier.weight(1f, fill = true)
                                .height(16.dp)
                                .testTag("bhakti_popular_vrat_widget_content_start_image"),
                            placeholder = ColorPainter(Color(0xFFE5E7EB)),
                            contentScale = ContentScale.Fit
                        )
                    }

                    // A missing header or title gives an empty text that still carries 8dp of
                    // padding on each side.
                    AppText(
                        text = header?.title ?: "",
                        onTextLayout = {},
                        modifier = Modifier.padding(horizontal = 8.dp)
                            .testTag("bhakti_popular_vrat_widget_content_title"),
                        color = if (header?.image != null) Color.White else LocalAppTheme.current.colors.primary,
                        textAlign = TextAlign.Center
                    )

                    // Mirrors the start icon with the same weight, so that both slots around the
                    // title share the spare width evenly.
                    header?.endImage?.let {
                        ImageHeader(
                            urlThumbnail = it,
                            contentDescription = null,
                            modifier = Modifier.weight(1f, fill = true)
                                .height(16.dp)
                                .testTag("bhakti_popular_vrat_widget_content_end_image"),
                            placeholder = ColorPainter(Color(0xFFE5E7EB)),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }

            // chunked(3) splits chips into rows of at most three; for example, seven chips give
            // rows of 3, 3 and 1. An empty list gives no rows, so nothing is drawn below the
            // header and the footer toggle stays hidden.
            val chipsChunk = chips.chunked(3)
            // rememberSaveable keeps the flag across recompositions and saved-state restores, such
            // as configuration changes. The card starts collapsed.
            var expanded by rememberSaveable {
                mutableStateOf(
                    false
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Only the first row of chips is shown until the widget is expanded
                for (i in (if(!expanded) chipsChunk.take(1) else chipsChunk)){
                    // Rows are 10dp apart and chips within a row are 10dp apart. Each chip has
                    // weight 1f, so a full row splits its width three ways.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        for (item in i) {
                            // The tap lambda captures this chip's cta and the enclosing widget.
                            // The caller therefore learns both the action and the widget it came
                            // from.
                            BhaktiUiComponents.onChipClick(
                                        item = item,
                                        modifier = Modifier
                                            .weight(1f)
                                            .testTag("bhakti_widget_popular_vrat_item"),
                                        onClick = { onChipClick?.invoke(item.cta, this@PopularVratWidget) })

                        }
                        // Fill an incomplete row so the chips keep the same width
                        if (i.size < 3) {
                            // For a last row of one chip, j runs over 1..2 and adds two weighted
                            // spacers. The lone chip then keeps one third of the width, like the
                            // chips above it.
                            for (j in 1..(3 - i.size)) {
                                Spacer(Modifier.weight(1f))
                            }
                        }

                    }
                }
            }
            // With one row or none there is nothing to reveal, so only an 8dp gap closes the card
            // and no toggle is drawn.
            if(chipsChunk.size <= 1){
                Spacer(Modifier.height(8.dp))
            }
            if(chipsChunk.size > 1 ){
                // The label follows the state: collapseFooterCtaText while expanded, footerCtaText
                // while collapsed. If the chosen text is null, the row still appears and stays
                // tappable, but shows empty text.
                val clickLabel =     (if (expanded) collapseFooterCtaText else footerCtaText) ?: ""

                Spacer(Modifier.height(12.dp))

                // remember keeps a single interaction source across recompositions for the
                // ripple-free click modifier.
                val interactionSource = remember { MutableInteractionSource() }
                // Tapping anywhere in this row flips expanded. That recomposes the chip column
                // with either all rows or only the first, and swaps the label and icon. The 12dp
                // bottom padding ends the card.
                Row(
                    modifier = Modifier.padding(bottom = 12.dp)
                        .clickableWithoutRipple(
                            interactionSource = interactionSource,
                            onClick = { expanded = !expanded }
                        )
                        .testTag("bhakti_widget_popular_vrat_expand_cta"),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        text = clickLabel,
                        onTextLayout = {},
                        modifier = Modifier.testTag("bhakti_popular_vrat_widget_content_cta_text"),
                        color = LocalAppTheme.current.colors.primary,
                        textAlign = TextAlign.Center
                    )
                    // The vector changes with expanded, but the test tag stays the same in both
                    // states.
                    Icon(
                        imageVector = if (expanded) com.bumptech.glide.c_2.z() else androidx.room.p0_2.z(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                            .testTag("bhakti_popular_vrat_widget_content_ic_chevron_down"),
                        tint = LocalAppTheme.current.colors.primary
                    )
                }
            }

        }
    }
}
