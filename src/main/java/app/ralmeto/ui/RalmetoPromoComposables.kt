/*
 * Draws a promotion card section whose colors and header icon follow the SessionKind theme.
 * PromoSection renders nothing when there are no promotions or the cards are hidden. It shows a
 * single banner, or a pager that auto-advances every 3 seconds with a row of page dots below it.
 * In both cases PromoHeader is drawn over the top of the card's banner area, and a banner click
 * hands that banner's promotion back through onItemClick.
 */
package app.ralmeto.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ralmeto.model.ZodiacPromotionItem
import app.ralmeto.model.ZodiacPromoCards
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.material.icons.outlined.Storefront
import app.components.debouncedClickable
import app.image.ImageHelper.NetworkImage as ImageHeader
import text.AppText as PujaText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * The green set is used for the TELTAZA theme and the orange set for PUJA. colorBorder outlines
 * the card in both themes.
 */
private val colorBackgroundGreen = Color(0xFFEDF5F2)
private val colorContentGreen = Color(0xFF087955)
private val colorAccentGreen = Color(0xFF88CEAD)
private val colorBackgroundOrange = Color(0xFFFEEFE9)
private val colorContentOrange = Color(0xFFF75E22)
private val colorAccentOrange = Color(0xFFFA936B)
private val colorBorder = Color(0xFFF3F4F6)

/**
 * The image fills the width at a 2:1 ratio, so a 328dp wide card gets a 164dp tall banner, cropped
 * to fit. Clicks go through debouncedClickable.
 */
@Composable
fun PromoBanner(
    promotion: ZodiacPromotionItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ImageHeader(
        url = promotion.mediaUrl,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2f)
            .debouncedClickable { onClick() }
            .testTag("ralmeto_promo_banner_media_image"),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun PromoHeader(
    title: String,
    icon: ImageVector,
    backgroundColor: Color,
    contentColor: Color,
    accentColor: Color,
) {
    // Only the top corners are rounded, matching the card's top edge that the header sits against.
    val headerShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            // thin accent line along the bottom edge of the header
            .drawBehind {
                // Drawn at y = size.height, so half of the 1dp stroke falls just below the row.
                // The line comes before clip in the chain, so the rounded shape does not clip it.
                drawLine(
                    color = accentColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            .clip(headerShape)
            .background(Brush.horizontalGradient(listOf(backgroundColor, Color.White)))
            .padding(horizontal = 10.dp)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp).testTag("ralmeto_promo_header_icon"),
            tint = contentColor,
        )
        Spacer(modifier = Modifier.width(5.dp))
        // A blank title leaves just the icon. Otherwise the title takes the remaining width
        // through weight and is cut to one line with an ellipsis.
        if (title.isNotBlank()) {
            PujaText(
                text = title,
                style = { it.titleSmall },
                modifier = Modifier.weight(1f).testTag("ralmeto_promo_header_title"),
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun PromoSection(
    title: String,
    promoCards: ZodiacPromoCards,
    theme: SessionKind,
    onItemClick: (ZodiacPromotionItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null promotions wrapper and an empty list are treated alike. Either one, or visible being
    // false, makes the section render nothing.
    val promotions = promoCards.promotions?.promotions ?: emptyList()
    if (promotions.isEmpty() || !promoCards.visible) return

    // These when expressions have no else branch, so each SessionKind kind must be listed for them
    // to compile.
    val backgroundColor = when (theme) {
        SessionKind.TELTAZA -> colorBackgroundGreen
        SessionKind.PUJA -> colorBackgroundOrange
    }
    val contentColor = when (theme) {
        SessionKind.TELTAZA -> colorContentGreen
        SessionKind.PUJA -> colorContentOrange
    }
    // Material icons in place of the header art the tree lacks (R8-built vectors: a Teltaza icon,
    // PujaUiUtils' orange pause circle).
    val headerIcon = when (theme) {
        SessionKind.TELTAZA -> Icons.Outlined.Storefront
        SessionKind.PUJA -> Icons.Outlined.PauseCircle
    }
    val accentColor = when (theme) {
        SessionKind.TELTAZA -> colorAccentGreen
        SessionKind.PUJA -> colorAccentOrange
    }
    val cardShape = RoundedCornerShape(12.dp)

    // A pager is created only for two or more promotions. With one promotion, pagerState stays
    // null, and the auto-scroll, pager and dots are all skipped.
    val pagerState = if (promotions.size > 1) {
        rememberPagerState { promotions.size }
    } else null

    if (pagerState != null) {
        // advances the carousel to the next card in a loop
        LaunchedEffect(pagerState, promotions.size) {
            while (true) {
                delay(3000L)
                try {
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % promotions.size)
                } catch (e: CancellationException) {
                    // A user drag interrupts the scroll; the loop goes on unless the effect itself ends.
                    ensureActive()
                }
            }
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // border and clip share the 12dp cardShape, so the outline follows the clipped corners and
        // the white background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ralmeto_zodiac_promo_card")
                .shadow(elevation = 4.dp, shape = cardShape, spotColor = Color(0x14000000))
                .border(1.dp, colorBorder, cardShape)
                .clip(cardShape)
                .background(Color.White)
        ) {
            // Both branches pad the banner down by 32dp. PromoHeader comes later in the Box and is
            // drawn on top, and at 38dp tall it overlaps the banner's top 6dp.
            if (pagerState != null) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp)
                        .testTag("ralmeto_zodiac_promo_card_pager")
                ) { index ->
                    PromoBanner(promotion = promotions[index], onClick = { onItemClick(promotions[index]) }, modifier = Modifier.testTag("ralmeto_zodiac_promo_banner"))
                }
            } else {
                // With exactly one promotion, last() is that single item.
                PromoBanner(
                    promotion = promotions.last(),
                    onClick = { onItemClick(promotions.last()) },
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .testTag("ralmeto_zodiac_promo_banner")
                )
            }
            PromoHeader(
                title = title,
                icon = headerIcon,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                accentColor = accentColor,
            )
        }
        // There is one dot per promotion. The current page's dot is 8dp in full contentColor, and
        // the others are 6dp at 30% alpha, so the row recomposes as currentPage changes.
        if (pagerState != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 10.dp)
            ) {
                for (index in 0 until promotions.size) {
                    val selected = pagerState.currentPage == index
                    Spacer(
                        modifier = Modifier
                            .size(if (selected) 8.dp else 6.dp)
                            .clip(CircleShape)
                            .background(if (selected) contentColor else contentColor.copy(alpha = 0.3f))
                    )
                }
            }
        }
    }
}
