/*
 * Renders an order-status card, or a horizontal pager of cards with a page indicator when there
 * are several statuses. OrderStatusTracker picks the single or paged layout, reports page changes
 * and first showings through reportStatusShown, and composes AnimatedStatus for each item.
 * AnimatedStatus builds the card from StatusAvatar, title and subtitle text, and either TrackerCTA
 * or trailing text. It then overlays a countdown that fires the CTA callback once per status id.
 * Shown state lives in a remembered set keyed by shownKey, so callers control when impressions are
 * reported again.
 */
package app.ordertracker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import androidx.compose.foundation.pager.HorizontalPager
import app.components.AnimatedMedia as StatusRing
import app.components.CountdownTimer as AutoRedirectLoader
import app.components.PageIndicator
import app.components.TagView as StatusTag
import app.components.TimerStyle
import app.components.debouncedClickable as trackerClickable
import app.components.fontStyleOrDefault as textStyleResolver
import app.components.resolveColor
import app.components.toBrush
import app.components.toInsets
import app.components.toShape
import app.mandir2.parseHexColor as parseColor
import app.ui.button.AppButton
import app.ui6.HtmlParser.parseHtml
import image.RemoteImage
import text.AppText
import app.ordertracker.GlobalOrderStatusTrackerNudgeV0 as ChatMessage
import app.ordertracker.OrderStatusTrackerItemV0 as OrderStatus
import app.theme.LocalAppTheme
import app.navigation2.CtaComponent

val smallSpacing = 6.dp
/**
 * Evaluates to 18dp (2 × 6dp + 6dp); AnimatedStatus uses it to keep card content clear of the page
 * indicator in the paged layout.
 */
val mediumSpacing = 2 * smallSpacing + smallSpacing
val largeSpacing = 8.dp

/**
 * Returns without drawing anything when the widget has no items. With one item it draws a single
 * card that may auto-redirect and reports it as page 0; otherwise it drives a HorizontalPager
 * where only the current page may auto-redirect. onStatusShown fires at most once per status key
 * until shownKey changes.
 */
@Composable
fun OrderStatusTracker(
    widget: ChatMessage,
    modifier: Modifier,
    onCtaClick: ((CtaComponent, ChatMessage) -> Unit)? = null,
    onStatusClick: ((OrderStatus) -> Unit)? = null,
    onStatusShown: ((OrderStatus, Int) -> Unit)? = null,
    shownKey: Any? = Unit,
    onPageChanged: ((Int) -> Unit)? = null,
) {
    val statuses = widget.items
    if (statuses.isEmpty()) return

    // Keys of statuses already reported as shown, reset when shownKey changes
    val shownStatuses = remember(shownKey) { mutableSetOf<String>() }

    // Here this means exactly one item, since the empty case already returned above.
    if (statuses.size <= 1) {
        val status = statuses.first().withMatchingStateStyle()
        // Re-runs when the status id or shownKey changes; reportStatusShown skips keys already in
        // the set, so repeated runs for the same status report nothing new.
        LaunchedEffect(status.id, shownKey) {
            reportStatusShown(shownStatuses, onStatusShown, status, 0)
        }
        // Keyed on Unit, so the single-card layout reports page 0 only on its first composition.
        LaunchedEffect(Unit) {
            onPageChanged?.invoke(0)
        }
        AnimatedStatus(
            status,
            widget,
            true,
            modifier.fillMaxWidth().testTag("global_order_status_tracker_container"),
            onCtaClick,
            onStatusClick
        )
        return
    } else {
        // The page count is read from widget.items each time it is queried, so it follows the list
        // if the widget changes.
        val pagerState = rememberPagerState { widget.items.size }
        val pagerConfig = widget.carousel
        LaunchedEffect(pagerState.currentPage) {
            onPageChanged?.invoke(pagerState.currentPage)
        }
        // Reports whichever page is current; getOrNull returns null and skips the report if the
        // page index is past the end of the list.
        LaunchedEffect(pagerState.currentPage, statuses, shownKey) {
            val page = pagerState.currentPage
            widget.items.getOrNull(page)?.let { reportStatusShown(shownStatuses, onStatusShown, it, page) }
        }
        // When autoScroll is on, animates straight to the last page, e.g. index 3 for four items;
        // it runs again if the flag or the item count changes.
        LaunchedEffect(pagerConfig?.autoScroll, statuses.size) {
            if (pagerConfig?.autoScroll == true) {
                pagerState.animateScrollToPage(widget.items.lastIndex)
            }
        }

        Box(modifier = modifier.fillMaxWidth().testTag("global_order_status_tracker_container")) {
            // beyondViewportPageCount = 1 keeps one neighbour page composed on each side. Passing
            // currentPage == page means only the current card's countdown can run.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().testTag("global_order_status_tracker_pager"),
                beyondViewportPageCount = 1,
                pageSpacing = largeSpacing,
            ) { page ->
                AnimatedStatus(
                    widget.items[page].withMatchingStateStyle(),
                    widget,
                    pagerState.currentPage == page,
                    Modifier,
                    onCtaClick,
                    onStatusClick
                )
            }

            // Declared after the pager inside the Box, so it draws on top, anchored at the bottom
            // centre.
            PageIndicator(
                statuses.size,
                pagerState.currentPage,
                pagerConfig?.indicator,
                Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = smallSpacing)
                    .testTag("global_order_status_tracker_indicator")
            )
        }
    }
}

/**
 * Draws one status card with an auto-redirect countdown overlay sized to it. showAutoRedirect
 * gates the countdown from the caller; redirected, saved across recreation per status id, stops it
 * firing twice.
 */
@Composable
fun AnimatedStatus(
    status: OrderStatus,
    widget: ChatMessage,
    showAutoRedirect: Boolean,
    modifier: Modifier,
    onCtaClick: ((CtaComponent, ChatMessage) -> Unit)?,
    onStatusClick: ((OrderStatus) -> Unit)?,
) {
    val border = status.border
    val cta = status.cta
    val insets = status.insets
    val background = status.bgColor
    val trailingText = status.trailingText
    val subtitle = status.subtitle

    val shape = border.toShape(12)
    val backgroundColor = resolveColor(Color.Transparent, background)
    val backgroundBrush = background.toBrush()
    val borderColor = resolveColor(Color.Transparent, border?.color)
    // Missing or negative widths become 0, which disables the border below.
    val borderWidth = (border?.width ?: 0).coerceAtLeast(0)
    // Keyed on status.id so a different status starts with a fresh flag.
    val redirected = rememberSaveable(status.id) { mutableStateOf(false) }

    // With a page indicator below, the card leaves room for it
    val bottomOverlap =
        if (widget.items.size > 1) {
            // With the default 8dp bottom inset the card gets 18dp − 8dp = 10dp extra bottom
            // padding; an inset of 18dp or more adds none.
            val spacing = insets?.bottom?.dp ?: 8.dp
            maxOf(mediumSpacing - spacing, 0.dp)
        } else {
            0.dp
        }

    Box(modifier = modifier) {
        val cardModifier =
            Modifier.fillMaxWidth()
                .testTag("global_order_status_tracker_card")
                .clip(shape)
                .then(
                    if (backgroundBrush != null) {
                        Modifier.background(backgroundBrush, shape)
                    } else if (backgroundColor != Color.Transparent) {
                        Modifier.background(backgroundColor, shape)
                    } else {
                        Modifier
                    }
                )
                .then(
                    if (borderWidth > 0 && borderColor != Color.Transparent) {
                        Modifier.border(borderWidth.dp, borderColor, shape)
                    } else {
                        Modifier
                    }
                )

        val link = status.resolvedDeeplink
        val clickModifier =
            if (!link.isNullOrBlank() && onStatusClick != null) {
                Modifier.trackerClickable(onClick = { onStatusClick(status) })
            } else {
                // Swallows clicks so they don't reach the pager
                Modifier.clickable(interactionSource = null, indication = null) {}
            }

        // A null gap gives 4dp; negative gaps are clamped to 0 in the arrangement below.
        val itemSpacing = status.gap ?: 4
        Row(
            modifier =
                cardModifier.then(clickModifier)
                    .padding(insets.toInsets(8))
                    .padding(bottom = bottomOverlap),
            horizontalArrangement = Arrangement.spacedBy((if (itemSpacing < 0) 0 else itemSpacing).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatusAvatar(status)

            // weight(1f) gives the text column the width left by the avatar and the trailing
            // content, so long text ellipsizes instead of pushing the CTA out.
            Column(modifier = Modifier.weight(1f)) {
                val title = status.title
                if (title != null) {
                    val style = textStyleResolver(title.style) { it.titleSmall }
                    val color =
                        parseColor(title.color).takeIf { it != Color.Unspecified }
                            ?: LocalAppTheme.current.palette.textPrimary
                    // Unbounded or non-positive maxLines collapse to one line, e.g. 0 or
                    // Int.MAX_VALUE → 1, while 3 stays 3; subtitle and trailing text follow the
                    // same rule.
                    val maxLines = if (title.maxLines == Int.MAX_VALUE || title.maxLines < 1) 1 else title.maxLines
                    AppText(
                        annotatedText = parseHtml(title.text),
                        style = style,
                        modifier = Modifier.testTag("global_order_status_tracker_title"),
                        color = color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                    )
                }
                // Blank subtitle text is skipped entirely rather than drawn as an empty line.
                val subtitleText = subtitle?.text?.takeIf { it.isNotBlank() }
                if (subtitle != null && subtitleText != null) {
                    val style = textStyleResolver(subtitle.style) { it.bodySmall }
                    val color =
                        parseColor(subtitle.color).takeIf { it != Color.Unspecified }
                            ?: LocalAppTheme.current.palette.textPrimary
                    val maxLines =
                        if (subtitle.maxLines == Int.MAX_VALUE || subtitle.maxLines < 1) 1 else subtitle.maxLines
                    AppText(
                        annotatedText = parseHtml(subtitleText),
                        style = style,
                        modifier = Modifier.testTag("global_order_status_tracker_subtitle"),
                        color = color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                    )
                }
            }

            // A CTA takes the trailing slot over trailingText, which is drawn as plain text, not
            // HTML-parsed like the title and subtitle.
            if (cta != null) {
                TrackerCTA(cta, widget, onCtaClick = onCtaClick)
            } else if (trailingText != null) {
                val style = textStyleResolver(trailingText.style) { it.labelMedium }
                val color =
                    parseColor(trailingText.color).takeIf { it != Color.Unspecified }
                        ?: LocalAppTheme.current.palette.textPrimary
                val maxLines =
                    if (trailingText.maxLines == Int.MAX_VALUE || trailingText.maxLines < 1) 1 else trailingText.maxLines
                AppText(
                    text = trailingText.text,
                    style = style,
                    modifier = Modifier.testTag("global_order_status_tracker_trailing_text"),
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                )
            }
        }

        val autoRedirect = status.autoRedirect
        // Needs an autoRedirect config with a positive delay (null counts as 0) and a non-blank
        // CTA deeplink; e.g. delaySeconds = 0 never starts the countdown.
        val canAutoRedirect =
            autoRedirect != null && (autoRedirect.delaySeconds ?: 0) > 0 && !cta?.deeplink.isNullOrBlank()
        // Laid over the whole card with the card's shape; it runs only for an eligible status that
        // is the current one and has not redirected yet.
        AutoRedirectLoader(
            autoRedirect?.let { TimerStyle(it.delaySeconds, it.fillColor) },
            canAutoRedirect && showAutoRedirect && !redirected.value,
            shape,
            {
                // Set first so the next composition turns the countdown off and the redirect is
                // not repeated for this status id.
                redirected.value = true
                status.cta?.let { onCtaClick?.invoke(it, widget) }
            },
            Modifier.matchParentSize().testTag("global_order_status_tracker_auto_redirect_loader")
        )
    }
}

/**
 * Draws the avatar in a square box, 48dp by default and never under 1dp. It layers an optional
 * background circle, the remote image, an animated ring and a tag, each later child drawing over
 * the earlier ones.
 */
@Composable
fun StatusAvatar(status: OrderStatus, modifier: Modifier = Modifier) {
    val avatar = status.avatarOverlay
    val image = status.avatar
    val sizeValue = avatar?.size ?: 48
    val size = (if (sizeValue < 1) 1 else sizeValue).dp
    val ringUrl = avatar?.ring?.url?.takeIf { it.isNotBlank() }
    // The image is inset further when a ring is drawn around it
    val imageInset = size * (if (ringUrl != null) 0.1042f else 0.0625f)
    val backgroundColor = resolveColor(Color.Transparent, avatar?.bgColor)

    // clipToBounds keeps the ring and tag from drawing outside the avatar square.
    Box(modifier = Modifier.size(size).clipToBounds().testTag("global_order_status_tracker_avatar")) {
        if (backgroundColor != Color.Transparent) {
            Box(
                modifier =
                    Modifier.matchParentSize()
                        .padding(size * 0.021f)
                        .clip(CircleShape)
                        .background(backgroundColor)
            )
        }

        val imageUrl = image?.url?.takeIf { it.isNotBlank() }
        // A missing or blank URL skips the image, leaving only the background, ring and tag.
        if (image != null && imageUrl != null) {
            RemoteImage(
                imageUrl,
                Modifier.matchParentSize().padding(imageInset).clip(CircleShape),
                contentScale = ContentScale.Crop,
                contentDescription = image.contentDescription,
            )
        }

        if (ringUrl != null) {
            // The caller's modifier is applied here and to the tag, not to the outer box.
            StatusRing(
                ringUrl,
                avatar?.ring?.type,
                modifier.matchParentSize().padding(size * 0.021f).testTag("global_order_status_tracker_ring")
            )
        }

        // Called even when the overlay or its tag is null; StatusTag receives the null.
        StatusTag(
            avatar?.tag,
            modifier.align(Alignment.BottomCenter)
                .padding(bottom = size * 0.021f)
                .testTag("global_order_status_tracker_tag")
        )
    }
}

/**
 * Maps the CTA's actionType and size strings, case-insensitively, to a button variant and size.
 * Clicks are forwarded to onCtaClick together with the owning widget; a missing text becomes an
 * empty label.
 */
@Composable
fun TrackerCTA(
    cta: CtaComponent,
    widget: ChatMessage,
    modifier: Modifier = Modifier,
    onCtaClick: ((CtaComponent, ChatMessage) -> Unit)?,
) {
    val text = cta.text ?: ""
    val actionType = cta.actionType
    // Unknown or missing action types fall back to the primary variant.
    val buttonStyle =
        when (actionType?.lowercase()) {
            "transparent" -> ButtonVariant.Transparent
            "outline" -> ButtonVariant.SecondaryOutline
            "secondary" -> ButtonVariant.Secondary
            "ghost" -> ButtonVariant.Ghost
            null -> ButtonVariant.Primary
            else -> ButtonVariant.Primary
        }

    val ctaSize = cta.size

    // Accepts short and suffixed names alike, e.g. "LG" or "lg_48" → LG_48; anything else,
    // including null, becomes XS_24.
    val buttonSize =
        when (ctaSize?.lowercase()) {
            "xl", "xl_56" -> ButtonSizeDp.XL_56
            "lg", "lg_48" -> ButtonSizeDp.LG_48
            "md", "md_40" -> ButtonSizeDp.MD_40
            "sm", "sm_32" -> ButtonSizeDp.SM_32
            null -> ButtonSizeDp.XS_24
            else -> ButtonSizeDp.XS_24
        }
    AppButton(
        text,
        { onCtaClick?.invoke(cta, widget) },
        modifier.testTag("global_order_status_tracker_cta"),
        buttonStyle,
        buttonSize,
        ButtonContent.TextOnly,
        icon = null,
    )
}

/**
 * Calls onStatusShown at most once per key in shownStatuses. The key is the status id or, without
 * one, its position, e.g. "position:2"; add returning false marks a duplicate. The key is recorded
 * even when no callback is given, so a callback supplied later does not report that status.
 */
fun reportStatusShown(
    shownStatuses: MutableSet<String>,
    onStatusShown: ((OrderStatus, Int) -> Unit)?,
    status: OrderStatus,
    index: Int,
) {
    val key = status.id ?: "position:$index"
    if (shownStatuses.add(key) && onStatusShown != null) {
        onStatusShown(status, index)
    }
}
