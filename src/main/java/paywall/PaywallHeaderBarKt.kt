/*
 * Renders a paywall header bar in Compose from a HeaderBarWidgetV0. The bar is a full-width row
 * with a weighted left group holding an optional leading icon and title, followed by an optional
 * trailing pill. HeaderBar resolves the height, background and border, and delegates icons to
 * HeaderLabel, which can overlay a HeaderBadge. The pill goes to HeaderPill, which reuses
 * HeaderLabel. Taps on the leading icon and the pill are forwarded to the caller's content
 * callback along with the widget, and nothing happens when that callback is null.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mandir2.parseHexColor
import coil3.compose.AsyncImage
import paywall.model.BadgeComponentV0
import paywall.model.HeaderBarWidgetV0
import paywall.model.IconComponentV0 as HeaderContent
import paywall.model.IconTextPillV0
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import text.TextComponentContent

/**
 * Builds the bar; the caller's modifier is applied first, so its sizing and padding sit outside
 * this bar's background and border.
 */
@Composable
fun HeaderBar(
    widget: HeaderBarWidgetV0,
    modifier: Modifier,
    content: ((CtaComponent?, BaseWidget) -> Unit)?
) {

    val border = widget.border

    val featureTitle = widget.title

    val bgColor = widget.bgColor
    val hasBg = widget.hasBg
    // A missing border gives width 0, and the border modifier is only added for widths above 0.
    val borderWidth = border?.width ?: 0
    val shape = RoundedCornerShape((border?.radius ?: 0).dp)
    // A gradient brush wins over a plain color
    val brush = if (hasBg) backgroundBrushOf(bgColor) else null
    // Color.Unspecified stands for "no background" in the modifier chain below, so the plain color
    // is only resolved when hasBg is set and no brush came back.
    val color = if (hasBg && brush == null) backgroundColorOf(bgColor) else Color.Unspecified
    // A null height lets the row wrap its content.
    val height = widget.height

    // The background is applied before the border so the border draws on top; the row is not
    // clipped, so children can spill past the rounded shape.
    Row(
        modifier = modifier
            .testTag("paywall_header_bar_container")
            .fillMaxWidth()
            .then(if (height != null) Modifier.height(height.dp) else Modifier)
            .then(
                if (brush != null) Modifier.background(brush, shape)
                else if (color != Color.Unspecified) Modifier.background(color, shape)
                else Modifier
            )
            .then(
                if (borderWidth > 0) Modifier.border(borderWidth.dp, parseHexColor(border?.color), shape)
                else Modifier
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the left group all remaining width, pushing the pill to the far end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = widget.leadingIcon
            if (icon != null) {
                val iconModifier = Modifier
                    .testTag("paywall_header_bar_leading_icon")
                    .then(
                        if (icon.cta != null) Modifier.clickable { content?.invoke(icon.cta, widget) }
                        else Modifier
                    )
                // LargePadding is only the fallback size, used when the icon gives neither height
                // nor width (24dp).
                HeaderLabel(icon.icon, LargePadding, iconModifier)
                // The spacer only separates icon and title, so it is skipped when there is no
                // title.
                if (featureTitle != null) {
                    Spacer(Modifier.width(SmallPadding))
                }
            }
            if (featureTitle != null) {
                // The title receives the content callback, unlike the pill's text.
                TextComponentContent(Modifier.testTag("paywall_header_bar_title"), featureTitle, content)
            }
        }

        // A pill with visible false is treated as absent.
        val pill = widget.pill?.takeIf { it.visible }
        if (pill != null) {
            // The pill hands back its cta, which is forwarded with the whole widget.
            HeaderPill(pill) { action -> content?.invoke(action as CtaComponent?, widget) }
        }
    }
}

/**
 * Draws a square icon box with an optional circular background and an optional corner badge; it
 * draws nothing for null content.
 */
@Composable
fun HeaderLabel(
    content: HeaderContent?,
    fontSize: Dp,
    modifier: Modifier
) {
    if (content == null) return

    // Height wins over width and both fall back to fontSize, e.g. height null and width 20 gives
    // 20dp, and both null with LargePadding gives 24dp.
    val size = (content.height ?: content.width)?.dp ?: fontSize
    // When this resolves to Color.Unspecified, no tint filter is applied to the image.
    val tint = parseHexColor(content.tintColor)
    val background = if (content.hasBg) parseHexColor(content.bgColor) else Color.Unspecified

    Box(
        modifier = modifier
            .size(size)
            .then(
                if (background != Color.Unspecified) Modifier.background(background, CircleShape)
                else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // The image fills the box, and Fit keeps its aspect ratio inside that square.
        AsyncImage(
            model = content.url,
            contentDescription = content.contentDescription,
            modifier = Modifier.size(size),
            contentScale = ContentScale.Fit,
            colorFilter = if (tint != Color.Unspecified) ColorFilter.tint(tint) else null
        )
        val badge = content.badge
        if (badge != null) {
            // A null or unrecognised corner falls back to the top-right.
            val alignment = when (badge.corner) {
                "top-right" -> Alignment.TopEnd
                "top-left" -> Alignment.TopStart
                "bottom-left" -> Alignment.BottomStart
                "bottom-right" -> Alignment.BottomEnd
                else -> Alignment.TopEnd
            }
            // The badge is emitted after the image so it draws above it.
            HeaderBadge(badge, Modifier.align(alignment))
        }
    }
}

/**
 * Draws a filled badge shape, oval unless square, with optional single-line centred text.
 */
@Composable
fun HeaderBadge(
    badge: BadgeComponentV0,
    modifier: Modifier
) {
    val hasBg = badge.hasBg
    val bgColor = badge.bgColor
    // A missing side copies the other, and both missing give 12x12; width 20 with height null
    // gives 20x20.
    val width = (badge.width ?: badge.height ?: 12).toFloat()
    val height = (badge.height ?: badge.width ?: 12).toFloat()
    val brush = if (hasBg) backgroundBrushOf(bgColor) else null
    val color = if (hasBg && brush == null) backgroundColorOf(bgColor) else Color.Unspecified

    Box(
        modifier = modifier
            .size(width.dp, height.dp)
            .then(
                if (brush != null) Modifier.background(brush, CircleShape)
                else if (color != Color.Unspecified) Modifier.background(color, CircleShape)
                else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // With no textSize, 20x16 gives 16 * 0.6 = 9.6sp, while 12x12 gives 7.2, raised to 8sp.
        val text = badge.text
        if (text != null) {
            // Without an explicit size the text takes 60% of the smaller side, at least 8sp
            val fontSize = badge.textSize?.toFloat()
                ?: maxOf(minOf(width.dp, height.dp).value * 0.6f, 8f)
            // lineHeight equals fontSize so the single line sits tightly centred in the badge.
            Text(
                text = text,
                color = parseHexColor(badge.textColor),
                fontSize = fontSize.sp,
                textAlign = TextAlign.Center,
                lineHeight = fontSize.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws a rounded, optionally clickable pill with an icon and text whose order depends on
 * iconPosition.
 */
@Composable
fun HeaderPill(
    pill: IconTextPillV0,
    evaluate: (Any?) -> Unit
) {
    val border = pill.border
    val text = pill.text
    val icon = pill.icon
    val bgColor = pill.bgColor
    val hasBg = pill.hasBg
    val shape = RoundedCornerShape((border?.radius ?: 0).dp)
    val borderWidth = border?.width ?: 0
    val padding = pill.insets
    // A missing gap gives 0dp between icon and text.
    val spacing = (pill.gap ?: 0).dp
    val brush = if (hasBg) backgroundBrushOf(bgColor) else null
    val color = if (hasBg && brush == null) backgroundColorOf(bgColor) else Color.Unspecified

    // Clipping comes first so the background and ripple follow the shape; clickable comes before
    // padding so the padded area is tappable too.
    Row(
        modifier = Modifier
            .testTag("paywall_header_bar_pill")
            .clip(shape)
            .then(
                if (brush != null) Modifier.background(brush, shape)
                else if (color != Color.Unspecified) Modifier.background(color, shape)
                else Modifier
            )
            .then(
                if (borderWidth > 0) Modifier.border(borderWidth.dp, parseHexColor(border?.color), shape)
                else Modifier
            )
            .then(
                if (pill.cta != null) Modifier.clickable { evaluate(pill.cta) }
                else Modifier
            )
            .padding(
                start = (padding?.left ?: 0).dp,
                top = (padding?.top ?: 0).dp,
                end = (padding?.right ?: 0).dp,
                bottom = (padding?.bottom ?: 0).dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icons without a size default to MediumPadding (16dp); HeaderLabel skips a null icon.
        val iconPart: @Composable () -> Unit = { HeaderLabel(pill.icon, MediumPadding, Modifier) }
        // Pill text is drawn without the content callback.
        val textPart: @Composable () -> Unit = {
            pill.text?.let { TextComponentContent(Modifier, it) }
        }

        // An icon positioned at the end goes after the text
        if (icon != null && pill.iconPosition == "end") {
            // In this branch the icon is known to be present, so only the text decides the spacer.
            textPart()
            if (text != null) {
                Spacer(Modifier.width(spacing))
            }
            iconPart()
        } else {
            // This branch also covers a missing icon, so the spacer needs both parts.
            iconPart()
            if (icon != null && text != null) {
                Spacer(Modifier.width(spacing))
            }
            textPart()
        }
    }
}


/**
 * These values serve both as spacing and as default icon sizes.
 */
val MediumPadding = 16.dp
val LargePadding = 24.dp
val SmallPadding = 12.dp
