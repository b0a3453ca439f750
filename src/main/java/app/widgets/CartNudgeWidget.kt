/*
 * Renders a server-described cart nudge card whose fields come from JSON through
 * kotlinx.serialization. The card has an optional top strip chosen by `stripType`, then a row with
 * a store icon, title and subtitle, an optional action button and a close icon. Both the button
 * and the close icon pass a `CtaComponent` and this widget to the `actionHandler` given to
 * `renderContent`, so the caller decides what a tap does. `copyElement` uses `visible` to decide
 * whether this widget is returned or replaced by null.
 */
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
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.ui.button.ButtonContent as ButtonIconPosition
import app.ui.button.AppButton
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import coil.compose.AsyncImage
import app.ui.modifier.appClickable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import text.AppText
import app.theme.LocalAppTheme

/**
 * `storeTitle` and `storeSubtitle` have no defaults, so decoding fails when either key is missing
 * from the input, while every other field falls back to its default; the class-level serial name
 * is the value that identifies this subtype when it is decoded polymorphically as a `BaseWidget`.
 */
@Serializable
@SerialName("cart_nudge")
data class CartNudgeWidget(
    @SerialName("strip_type") val stripType: String? = null,
    @SerialName("strip_label") val stripLabel: String? = null,
    @SerialName("strip_bold_label") val stripBoldLabel: String? = null,
    @SerialName("strip_icon_url") val stripIconUrl: String? = null,
    @SerialName("store_icon_url") val storeIconUrl: String? = null,
    @SerialName("store_title") val storeTitle: String,
    @SerialName("store_subtitle") val storeSubtitle: String,
    val cta: CtaComponent? = null,
    @SerialName("dismiss_cta") val dismissCta: CtaComponent? = null,
    override val id: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
) : BaseWidget() {
    /**
     * Builds the whole card from the widget's fields on each composition; the only interactive
     * parts are the optional button and the close icon, and both do nothing when `actionHandler`
     * is null.
     */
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
                0.073f to Color.White,
                0.447f to CartNudgeGradientColor,
                1f to CartNudgeGradientColor,
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0f),
            )
        // The gradient's infinite offsets stretch it to the card's own bounds; the colour stays
        // white up to 7.3% along the diagonal, blends into `CartNudgeGradientColor` by 44.7%, then
        // stays solid to the end. Shadow comes before clip so the shadow is drawn outside the
        // rounded shape rather than cut off by it.
        Box(
            modifier =
            modifier.testTag("teltaza_widgets_cart_nudge_card")
                .shadow(8.dp, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(gradient),
        ) {
            Column {
                // There is no else branch, so a null or unrecognised `stripType` renders no strip
                // and the card starts directly with the store row.
                when (stripType) {
                    "urgency" -> {
                        // A missing label becomes an empty string rather than skipping the strip.
                        StripTypeUrgency(stripLabel.orEmpty())
                    }

                    "punya_mudra" -> {
                        // Only the plain label is defaulted to empty; the bold label and icon URL
                        // are passed on as they are, possibly null.
                        StripTypePunyaMudra(
                            stripLabel.orEmpty(),
                            stripBoldLabel,
                            stripIconUrl,
                        )
                    }
                }
                // The outer row holds, in order, the store info, the optional button and the close
                // icon, spaced 8dp apart.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 makes the store info take whatever width the button and close icon
                    // leave, so a long title gets truncated instead of pushing them off the card.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A fixed 36dp white tile with a 1dp border and 6dp padding, leaving 24dp
                        // for the image or fallback icon inside.
                        Box(
                            modifier =
                            Modifier.size(36.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White)
                                .border(1.dp, CartNudgeIconBorderColor, RoundedCornerShape(8.dp))
                                .padding(6.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Falls back to a local vector icon when no store icon URL is
                            // supplied.
                            if (storeIconUrl != null) {
                                AsyncImage(
                                    model = storeIconUrl,
                                    contentDescription = storeTitle,
                                    modifier =
                                    Modifier.fillMaxSize()
                                        .testTag("teltaza_cart_nudge_widget_content_store_icon_image"),
                                    colorFilter = null,
                                )
                            } else {
                                Icon(
                                    imageVector = TeltazaSelectedIcon,
                                    contentDescription = null,
                                    tint = Color.Unspecified,
                                    modifier =
                                    Modifier.size(24.dp)
                                        .testTag("teltaza_cart_nudge_widget_content_ic_teltaza_selected"),
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // The title is limited to one line with an ellipsis; the subtitle
                            // below has no line limit and may wrap.
                            AppText(
                                text = storeTitle,
                                color = LocalAppTheme.current.colors.textPrimary,
                                modifier = Modifier.testTag("teltaza_cart_nudge_widget_content_store_title"),
                                style = { it.titleSmall },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            AppText(
                                text = storeSubtitle,
                                color = LocalAppTheme.current.colors.textSecondary,
                                modifier = Modifier.testTag("teltaza_cart_nudge_widget_content_store_subtitle"),
                                style = { it.bodySmall },
                            )
                        }
                    }
                    // The button appears only when `cta` is present; a null button text shows as
                    // an empty label, and a tap sends this `cta` together with the widget to the
                    // handler.
                    cta?.let { ctaComponent ->
                        AppButton(
                            text = ctaComponent.text ?: "",
                            size = ButtonSize.SM_32,
                            variant = ButtonVariant.Success,
                            content = ButtonIconPosition.IconTrailing,
                            modifier = Modifier.testTag("teltaza_widgets_cart_nudge_cta"),
                            onClick = { actionHandler?.invoke(ctaComponent, this@CartNudgeWidget) },
                        )
                    }
                    // The close icon is always shown, even when `dismissCta` is null, and a tap
                    // then passes null as the component to the handler.
                    Icon(
                        imageVector = Icons.Default.Close,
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
     * A visible widget returns itself, not a new copy; a hidden one returns null.
     */
    override fun copyElement(): BaseWidget? = if (visible) this else null
}
