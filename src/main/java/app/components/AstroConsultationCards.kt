package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import text.AppText
import com.bumptech.glide.z
import org.slf4j.helpers.h

/**
 * Vertical gradient drawn behind the whole card.
 */
val cardGradientColors =
    listOf(
        Color(0xFFCEC7FF).copy(alpha = 0.6f),
        Color(0xFFD6E7FF).copy(alpha = 0.6f),
    )

/**
 * Default border color of the card.
 */
val highlightBackgroundColor = Color(0xFFCEC7FF)

/**
 * Default background gradient of the card body.
 */
val iconGradientColors =
    listOf(
        Color(0xFFFFFFFF),
        Color(0xFFF6F5FF),
    )

/**
 * Background gradient of the card header area.
 */
val ctaGradientColors =
    listOf(
        Color(0xFFFFFFFF),
        Color(0xFFF6F5FF),
        Color(0xFFF1F7FF),
    )

/**
 * Blue-to-purple gradient colors.
 */
val highlightGradientColors =
    listOf(
        Color(0xFF1D79FC),
        Color(0xFF6A28D9),
    )

/**
 * Minimum height of the card header area.
 */
val CARD_WIDTH = 153.dp

val CARD_HEIGHT = 123.dp

@Composable
/**
 * Card component for the hero section in Astro Consultation module.
 *
 * Displays a bordered gradient card with a header area and a CTA button.
 *
 * @param payload The payload containing hero card data.
 * @param onClick Invoked once the card is shown and again whenever its title or CTA text changes.
 * @param onCtaClick Callback invoked when CTA button is clicked.
 * @param onCardClick Callback invoked when card is clicked.
 * @param modifier Modifier to apply to the card.
 */
fun AstroConsultationCard(
    payload: DorreTroController,
    onClick: () -> Unit = {},
    onCtaClick: () -> Unit,
    onCardClick: () -> Unit,
    modifier: Modifier,
) {
    val membership = payload.inset
    val membershipPrimaryCount = payload.ctaIcon
    val highlight = payload.cta
    val colorBlock = payload.border

    // Outer padding from the inset, 16dp per side by default
    val config = membership?.normalized()
    // Each side falls back to 16dp on its own, so an inset that sets only some sides keeps 16dp on
    // the rest. A null inset gives 16dp all round.
    val edgePadding = config?.start?.dp ?: 16.dp
    val horizontalPadding = config?.end?.dp ?: 16.dp
    val verticalPadding = config?.top?.dp ?: 16.dp
    val itemPadding = config?.bottom?.dp ?: 16.dp

    // The same shape is used to clip, draw the border and fill the background, so all three share
    // one outline.
    val cardShape = borderShape(colorBlock, 16.dp)
    // Starts at the local default and is replaced only when the payload border carries a color,
    // which resolveColor merges with that default.
    var borderColor = highlightBackgroundColor
    colorBlock?.color?.let { borderColor = resolveColor(borderColor, it) }
    // With no payload background, the body falls back to the white-to-lavender linear gradient.
    val cardBrush = payload.background?.let { backgroundBrush(it) } ?: Brush.linearGradient(iconGradientColors)
    // Only the top corners are rounded, so the header follows the card's top edge and the bottom
    // stays square against the CTA row. The radius falls back to 16dp, as the card shape does
    // here.
    val headerShape =
        RoundedCornerShape(
            topStart = colorBlock?.cornerRadius?.dp ?: 16.dp,
            topEnd = colorBlock?.cornerRadius?.dp ?: 16.dp,
        )

    // Runs again whenever the title or the CTA text changes
    LaunchedEffect(payload.title?.text, highlight?.text) {
        // A key change cancels the running effect and starts a new one, so this is called again.
        // It is not called on recomposition with the same keys.
        onClick()
    }

    // The outer gradient fills the whole width, including the inset padding around the card body.
    Box(
        modifier
            .testTag("ralmeto_astro_consultation_card")
            .fillMaxWidth()
            .background(Brush.verticalGradient(cardGradientColors))
            .padding(
                start = edgePadding,
                top = verticalPadding,
                end = horizontalPadding,
                bottom = itemPadding,
            ),
    ) {
        // Card body: border and background come from the payload, with local defaults
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(cardShape)
                    .border(colorBlock?.width?.dp ?: 2.dp, borderColor, cardShape)
                    .background(cardBrush)
                    .componentClickable(onClick = onCardClick),
        ) {
            // Header area with rounded top corners
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = CARD_WIDTH)
                        .clip(headerShape)
                        .background(Brush.verticalGradient(ctaGradientColors)),
            ) {
                // The header takes the whole payload, not just the title.
                AstroConsultationCardHeader(payload)
            }

            // A missing CTA text gives an empty label. The button is still shown and still calls
            // onCtaClick.
            h(
                text = highlight?.text ?: "",
                onClick = onCtaClick,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)
                        .testTag("ralmeto_astro_consultation_cta_button"),
                type = ButtonVariant.Primary,
                size = ButtonSizeDp.MD_40,
                contentType =
                    if (membershipPrimaryCount?.image?.url?.isNotBlank() == true) {
                        // Icon + Text variant
                        ButtonContent.IconLeading
                    } else {
                        // Text Only
                        ButtonContent.TextOnly
                    },
                leadingIcon = membershipPrimaryCount?.image?.url,
            )
        }
    }
}

@Composable
/**
 * Highlight component for showing a highlight icon + text for Astro Consultation.
 *
 * Displays the highlight icon followed by a single-line title when the title has text.
 *
 * @param highlight The AstroConsultationHighlight containing highlight text and icon.
 */
fun AstroConsultationHighlight(highlight: AstroConsultationHighlight) {
    // Icon and title sit 4dp apart and are centred on each other vertically.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is always drawn, even when the title is hidden.
        IconPainter(
            highlight.icon,
            10.dp,
            Modifier.testTag("astro_consultation_card_highlight_icon"),
            z(),
            LocalAppTheme.current.colors.iconPrimary,
        )

        // Title is shown only when it has visible text
        val title = highlight.title?.text?.takeIf { it.isNotBlank() }
        // A null, empty or whitespace-only title removes the text entirely, so no empty slot takes
        // up space.
        if (title != null) {
            AppText(
                text = title,
                onClick = {},
                modifier = Modifier.testTag("astro_consultation_card_highlight_title"),
                color = resolveColor(LocalAppTheme.current.colors.textPrimary, highlight.title?.color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
