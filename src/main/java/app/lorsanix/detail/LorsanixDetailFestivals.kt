/*
 * Renders a horizontally paging carousel of festival cards from a FestivalCarouselPayload.
 * festivalCarousel resolves payload colors against theme defaults into one FestivalColors. It then
 * hands each page's item to festivalSection, which draws the card through festivalItem and, when
 * the item has a non-blank tag, overlays festivalTag at the card's top-start corner. festivalImage
 * draws each card's thumbnail, and festivalTagPath supplies the tag outline for both the tag's
 * fill and, through carouselShape, its shadow. With more than one item the pager loops and
 * auto-advances every five seconds, driving a progress value shared with the indicator.
 */
package app.lorsanix.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.TitleComponent
import app.components.appClickable
import image.ImageHeader
import app.lanvomex.model.FestivalCarouselPayload
import app.lanvomex.model.FestivalItem
import text.StyledText
import app.styling.parseColors
import app.styling.rememberAnnotatedText
import app.components.resolveColor
import app.theme.AccentPalette
import app.theme.NeutralPalette
import app.theme.TextPalette
import app.theme.LocalAppTheme

/**
 * All four corners are rounded; cards without a tag use this shape.
 */
val contentPadding = RoundedCornerShape(16.dp)

@Composable
fun festivalSection(item: FestivalItem, colors: FestivalColors, onItemClick: (FestivalItem) -> Unit) {
    // A tag whose text is null or blank counts as absent, so that item is drawn as a plain card.
    val tag = item.tag?.takeUnless { it.text.isNullOrBlank() }
    if (tag == null) festivalItem(item, colors, contentPadding, onItemClick)
    else Box(modifier = Modifier.fillMaxWidth()) {
        // The card is pushed down by titleSpacing and given a square top-start corner, and the
        // tag, drawn second in the Box, sits over that corner.
        festivalItem(item, colors, carouselPadding, onItemClick, modifier = Modifier.padding(top = titleSpacing))
        festivalTag(tag, parseColors(item.tagColors))
    }
}

@Composable
fun festivalItem(
    item: FestivalItem,
    colors: FestivalColors,
    shape: Shape,
    onItemClick: (FestivalItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background and clickable, so the fill and the click ripple stay inside the
    // shape. Padding comes after the click, so the whole card, padding included, responds.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.cardBg)
            .border(1.dp, colors.borderColor, shape)
            .appClickable { onItemClick(item) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("lorsanix_detail_components_festival_card"),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        festivalImage(item, colors)
        // Weight 1 gives the text column whatever width the fixed-size image and arrow leave, so
        // long text ellipsizes instead of pushing the arrow out.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The title appears only when non-blank, and its color falls back to the theme's
            // primary text color.
            item.title?.text?.takeIf { title -> title.isNotBlank() }?.let {
                StyledText(
                    text = it,
                    style = { typography -> typography.titleSmall },
                    modifier = Modifier.testTag("lorsanix_detail_festival_carousel_title"),
                    color = resolveColor(LocalAppTheme.current.colors.textPrimary, item.title?.textColor),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            item.subtitle?.text?.takeIf { subtitle -> subtitle.isNotBlank() }?.let {
                StyledText(
                    annotatedText = rememberAnnotatedText(it),
                    style = { typography -> typography.bodySmall },
                    modifier = Modifier.testTag("lorsanix_detail_festival_carousel_subtitle"),
                    color = TextPalette.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The arrow badge appears only when the item has a cta, but the click is handled by the
        // whole card, not by this badge.
        if (item.cta != null) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Brush.horizontalGradient(colors.iconGradient)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = NeutralPalette.white
                )
            }
        }
    }
}

/**
 * The top-start corner is square, so the tag overlapping that corner meets a straight edge.
 */
val carouselPadding = RoundedCornerShape(topStart = 0.dp, topEnd = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)
val titleSpacing = 6.dp
val tagPadding = 22.dp
val carouselHeight = 91.dp
val tagHorizontalPadding = 14.dp
val gradientStartColor = Color(0xFFF97E4E)
val gradientEndColor = Color(0xFFFFF1B6).copy(alpha = 0.1f)
val shadowColor = Color.Black.copy(alpha = 0.1f)
val cornerRadius = RoundedCornerShape(12.dp)
/**
 * The scale is the height in pixels over 22, the path's design height, so the shadow outline
 * matches the tag at any density. For example, a 66px-tall tag gives scale 3 and a bottom edge at
 * 66.
 */
val carouselShape = GenericShape { size, _ -> addPath(festivalTagPath(size, size.height / tagPadding.value)) }

@Composable
fun festivalCarousel(
    payload: FestivalCarouselPayload,
    onItemClick: (FestivalItem) -> Unit,
    modifier: Modifier = Modifier,
    indicatorColor: Color? = null
) {
    // With no items the early return leaves the composable empty.
    val items = payload.items.ifEmpty { return }
    // A very large page count lets the carousel loop in both directions.
    val isLooping = items.size > 1
    val pageCount = if (isLooping) Int.MAX_VALUE else 1
    // The start page sits near the middle, rounded down to a multiple of the item count, so page %
    // size is 0 and the first item shows with room to scroll far either way. For example,
    // Int.MAX_VALUE / 2 is 1073741823; with 2 items the remainder 1 gives page 1073741822, which
    // maps to item 0.
    val initialPage = if (isLooping) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % items.size) else 0
    val pagerState = rememberPagerState(initialPage) { pageCount }
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    val progress = remember { Animatable(0f) }
    val themeColors = LocalAppTheme.current.colors
    val iconColors = parseColors(payload.iconGradient)
    // A single color is duplicated so the horizontal gradient always gets two stops, and no colors
    // falls back to the theme accent pair.
    val iconGradient: List<Color> = when (iconColors.size) {
        0 -> listOf(LocalAppTheme.current.colors.accent, LocalAppTheme.current.colors.accentLight)
        1 -> listOf(iconColors.first(), iconColors.first())
        else -> iconColors
    }
    // Each payload override is resolved against its own default, so any missing payload color
    // still yields a usable value.
    val colors = FestivalColors(
        resolveColor(NeutralPalette.white, payload.cardBgColor),
        resolveColor(Color(0xFF1C1B1B).copy(alpha = 0.05f), payload.borderColor),
        resolveColor(themeColors.surfaceMuted, payload.imageBgColor),
        iconGradient
    )
    // The effect restarts whenever the page settles, a drag starts or ends, or looping changes.
    // Progress resets to 0 and then, if looping and not dragged, fills linearly over 5 s before
    // advancing one page. That advance settles a new page, which restarts the effect and gives the
    // endless cycle. A drag cancels the running animation and holds progress at 0.
    LaunchedEffect(pagerState.settledPage, isDragged, isLooping) {
        progress.snapTo(0f)
        if (isLooping && !isDragged) {
            progress.animateTo(1f, tween(durationMillis = 5000, easing = LinearEasing))
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
    LaunchedEffect(pagerState) {
        // This runs once per pager state, snapping the pager to its current page.
        pagerState.scrollToPage(pagerState.currentPage)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("lorsanix_detail_components_festival_carousel"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page index is reduced modulo the item count, so huge page numbers map back onto the
        // list; with one item the only page is 0.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth(), pageSpacing = 16.dp) { page ->
            festivalSection(items[page % items.size], colors, onItemClick)
        }
        if (isLooping) {
            Spacer(Modifier.height(8.dp))
            // The payload color wins when it has values, with gray as its fallback inside
            // resolveColor; otherwise the caller's indicatorColor is used, which may be null.
            val activeColor = payload.activeIndicatorColor
                ?.takeUnless { it.values.isEmpty() }
                ?.let { resolveColor(Color.Gray, it) }
                ?: indicatorColor
            // Progress is passed as a lambda, so its per-frame value is read inside the indicator
            // instead of recomposing the carousel.
            CarouselIndicator(
                resolveColor(themeColors.accentLight, payload.indicatorColor),
                items.size,
                pagerState.currentPage % items.size,
                { progress.value },
                activeColor
            )
        }
    }
}

@Composable
fun festivalImage(
    item: FestivalItem,
    colors: FestivalColors,
) {
    // The shadow comes before the clip, so it is drawn outside the rounded bounds instead of being
    // cut off.
    val imageModifier = Modifier
        .size(48.dp)
        .shadow(elevation = 4.dp, shape = cornerRadius, spotColor = Color(0xFF221F1F).copy(alpha = 0.07f))
        .clip(cornerRadius)
        .background(colors.imageBg)
        .border(0.67.dp, LocalAppTheme.current.colors.borderLight, cornerRadius)
        .testTag("lorsanix_detail_festival_carousel_image")
    val image = item.image
    val backgroundUrl = item.imageBg?.url?.takeUnless { it.isBlank() }
    // Without a non-blank background URL, the item image alone fills the 48dp box, cropped.
    if (backgroundUrl == null) {
        ImageHeader(image?.url, image?.placeholder, modifier = imageModifier, contentScale = ContentScale.Crop)
    } else {
        // With a background, the background fills the box cropped and the item image is layered
        // over it at 45dp, fitted rather than cropped.
        Box(modifier = imageModifier) {
            ImageHeader(backgroundUrl, null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            ImageHeader(
                image?.url,
                image?.placeholder,
                modifier = Modifier.padding(horizontal = 1.dp, vertical = 10.dp).size(45.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun festivalTag(
   tag: TitleComponent,
   list: ArrayList<Color>,
   modifier: Modifier = Modifier,
) {
    // No colors falls back to the orange start color and the accent light color, and a single
    // color is doubled so the gradient has two stops.
    val gradient: List<Color> = when (list.size) {
        0 -> listOf(gradientStartColor, AccentPalette.light)
        1 -> listOf(list.first(), list.first())
        else -> list
    }
    // The height is 22dp, the path's design height, so drawBehind can pass density as the scale
    // and the outline's bottom lands on the box's bottom edge. The minimum width leaves room for
    // both curved ends, and the shadow follows the same outline through carouselShape without
    // clipping the text.
    Box(
        modifier = modifier
            .height(tagPadding)
            .widthIn(min = carouselHeight)
            .shadow(4.dp, carouselShape, clip = false, ambientColor = shadowColor, spotColor = shadowColor)
            .drawBehind { drawPath(festivalTagPath(size, density), Brush.horizontalGradient(gradient)) }
            .padding(horizontal = tagHorizontalPadding)
            .testTag("lorsanix_detail_festival_carousel_tag"),
        contentAlignment = Alignment.Center
    ) {
        // Null text falls back to empty, though festivalSection only calls this with non-blank
        // text.
        StyledText(
            text = tag.text ?: "",
            style = { typography -> typography.labelSmall },
            color = resolveColor(NeutralPalette.white, tag.textColor),
            maxLines = 1
        )
    }
}

// Outline of the festival tag: flat top edge, slanted right edge and rounded bottom corners.
fun festivalTagPath(size: Size, scale: Float): Path {
    val path = Path()
    val width = size.width
    // The top-left point starts 1 unit in, and only the right-side x values depend on width, so
    // the tag stretches horizontally while keeping its 22-unit-tall profile.
    path.moveTo(1.0f * scale, 0.0f)
    path.lineTo(width, 0.0f)
    path.lineTo(width - 2.734f * scale, 8.275f * scale)
    path.cubicTo(
        width - 4.923f * scale, 14.898f * scale,
        width - 6.017f * scale, 18.209f * scale,
        width - 8.639f * scale, 20.105f * scale
    )
    val bottom = 22.0f * scale
    // The straight bottom edge runs from width − 21.724 units to 22.353 units. At a 91dp width
    // with scale 1, that is about 46.9dp long.
    path.cubicTo(width - 11.261f * scale, bottom, width - 14.749f * scale, bottom, width - 21.724f * scale, bottom)
    path.lineTo(22.353f * scale, bottom)
    path.cubicTo(15.076f * scale, bottom, 11.437f * scale, bottom, 8.761f * scale, 19.977f * scale)
    // The last curve rises to (3.11, 7.45) units, and close() draws the slanted left edge back up
    // to the start point.
    path.cubicTo(6.085f * scale, 17.953f * scale, 5.093f * scale, 14.452f * scale, 3.11f * scale, 7.45f * scale)
    path.close()
    return path
}
