package app.widgets

import app.analytics8.VideoPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation2.Action
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import button.ButtonIconPosition
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import icons.DismissIcon
import image.AsyncImage
import interaction.appClickable
import kotlinx.serialization.Serializable
import state.WidgetState
import text.AppText
import app.theme.LocalAppTheme

/**
 * Server-driven card payload: only storeTitle and storeSubtitle are required, so every other field
 * may be absent and the card still renders with just the store row.
 */
@Serializable
data class CartNudgeWidget(
    val stripType: String? = null,
    val stripLabel: String? = null,
    val stripBoldLabel: String? = null,
    val stripIconUrl: String? = null,
    val storeIconUrl: String? = null,
    val storeTitle: String,
    val storeSubtitle: String,
    val cta: CtaComponent? = null,
    val dismissCta: CtaComponent? = null,
    override val id: String? = null,
    override val widthPercent: Int = 100,
    override val eventParams: Map<String, Any?>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = true,
) : BaseWidget() {
    @Composable
    override fun renderContent(
        modifier: Modifier,
        pageState: VideoPlayer?,
        sectionState: VideoPlayer?,
        actionHandler: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Diagonal gradient from the bottom-left to the top-right corner
        val gradient =
            Brush.linearGradient(
                0.073f to Color.d,
                0.447f to CartNudgeGradientColor,
                1f to CartNudgeGradientColor,
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0f),
            )
        // Shadow is applied before clip so it is drawn outside the rounded shape; clipping first
        // would cut the shadow off along with the overflowing gradient.
        Box(
            modifier =
            modifier.testTag("teltaza_widgets_cart_nudge_card")
                .shadow(8.dp, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(gradient),
        ) {
            Column {
                // Only "urgency" and "punya_mudra" draw a strip; null or any other value shows no
                // strip and the store row sits at the top of the card.
                when (stripType) {
                    "urgency" -> {
                        // A missing label becomes an empty string, so the strip is still shown
                        // rather than skipped when stripType is set.
                        StripTypeUrgency(stripLabel.orEmpty())
                    }

                    "punya_mudra" -> {
                        StripTypePunyaMudra(
                            stripLabel.orEmpty(),
                            stripBoldLabel,
                            stripIconUrl,
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 lets the icon and text group take all width the button and dismiss
                    // icon leave, so a long title ellipsizes instead of pushing them off the card.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 36dp box minus 6dp padding on each side leaves a 24dp area for the
                        // image, matching the fallback icon size.
                        Box(
                            modifier =
                            Modifier.size(36.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.d)
                                .border(1.dp, CartNudgeIconBorderColor, RoundedCornerShape(8.dp))
                                .padding(6.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Without a store icon URL a bundled icon is shown instead, so the
                            // tile is never blank.
                            if (storeIconUrl != null) {
                                AsyncImage(
                                    uri = storeIconUrl,
                                    contentDescription = storeTitle,
                                    modifier =
                                    Modifier.fillMaxSize()
                                        .testTag("teltaza_cart_nudge_widget_content_store_icon_image"),
                                    colorFilter = null,
                                )
                            } else {
                                Icon(
                                    imageVector = com.bumptech.glide.y(),
                                    contentDescription = null,
                                    tint = Color.h_2,
                                    modifier =
                                    Modifier.size(24.dp)
                                        .testTag("teltaza_cart_nudge_widget_content_ic_teltaza_selected"),
                                )
                            }
                        }
                        // Weight 1 here lets the text column shrink within its parent row, which
                        // is what makes the single-line title ellipsis take effect.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            AppText(
                                text = storeTitle,
                                color = LocalAppTheme.current.colors.textPrimary,
                                modifier = Modifier.testTag("teltaza_cart_nudge_widget_content_store_title"),
                                textStyle = { it.titleSmall },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            // The subtitle has no maxLines, so it wraps and can make the card
                            // taller.
                            AppText(
                                text = storeSubtitle,
                                color = LocalAppTheme.current.colors.textSecondary,
                                modifier = Modifier.testTag("teltaza_cart_nudge_widget_content_store_subtitle"),
                                textStyle = { it.bodySmall },
                            )
                        }
                    }
                    // The button is omitted entirely when cta is null; a present cta with null
                    // text yields a button with empty text.
                    cta?.let { ctaComponent ->
                        org.slf4j.helpers.h(
                            text = ctaComponent.text ?: "",
                            size = ButtonSize.SM_32,
                            variant = ButtonVariant.Success,
                            iconPosition = ButtonIconPosition.IconTrailing,
                            modifier = Modifier.testTag("teltaza_widgets_cart_nudge_cta"),
                            onClick = { actionHandler?.invoke(ctaComponent, this@CartNudgeWidget) },
                        )
                    }
                    // The dismiss icon is always clickable even when dismissCta is null, in which
                    // case the handler receives a null action along with eventParams.
                    Icon(
                        imageVector = DismissIcon,
                        contentDescription = null,
                        tint = LocalAppTheme.current.colors.iconTint,
                        modifier =
                        Modifier.testTag("teltaza_widgets_cart_nudge_dismiss")
                            .size(16.dp)
                            .appClickable(onClick = { actionHandler?.invoke(dismissCta, this@CartNudgeWidget) }),
                    )
                }
            }
        }
    }

    /**
     * Returns null for hidden widgets so callers can drop them from what they render.
     */
    override fun copyElement(): BaseWidget? = if (visible) this else null
}
