/*
 * Renders a server-described section of suggested puja cards with Jetpack Compose, plus an
 * animated loading placeholder for that section. SuggestedPujaCard hands the payload to
 * WidgetContainer, whose content lambda calls renderCard. renderCard lays out the section title,
 * up to l1CardCount item cards through renderItemCard, and an optional footer button. Each item
 * card stacks an image, a benefit header, title, location and date rows, a WhyRecommendedCard and
 * a primary button. All text goes through SuggestedTextView, and all icons go through
 * SuggestedIconView. Colors, shadows and borders come from the payload through the brush helpers,
 * and each decoration is skipped when its helper returns null.
 */
package app.batch

import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import text.AppText
import app.components2.IconComponent
import app.strings.Res
import app.strings.suggestions_loading
import app.icons.StoreCalendarIcon as CalendarIcon
import app.icons.InsightIcon
import app.icons.AppIcons
import app.profile2.VipBadgeIcon as VerifiedIcon
import app.ui.icons.ArrowRightIcon
import image.RemoteImage
import brush.toBrush
import brush.toColor
import brush.toShadow
import brush.toTextStyle
import app.ui.modifier.noRippleClickable
import visibility.onFirstVisible
import app.widgets.WidgetContainer
import org.jetbrains.compose.resources.stringResource
import puja.model.SuggestedButton
import puja.model.SuggestedLabel
import puja.model.SuggestedPujaCardStyle
import puja.model.SuggestedPujaContainer
import puja.model.SuggestedPujaItem
import puja.model.SuggestedPujaSectionPayload
import puja.model.SuggestedStroke
import puja.model.SuggestedText
import puja.model.SuggestedWhyRecommended
import ui.typography.LocalTypography

/**
 * Fills the loading background in SuggestionsLoading.
 */
private val colorPrimary = Color(0xFFF1F0FF)
/**
 * Colors the loading message text.
 */
private val colorSecondary = Color(0xFF1E1B4B)
/**
 * Colors the bouncing dots in AllFetching.
 */
private val colorTertiary = Color(0xFF7C3AED)

// Relative position (x, y) and color of each soft glow drawn behind the loading state
private val gradientStops = listOf(
    Triple(0.05f, 0.05f, Color(0xE6C7D2FE)),
    Triple(0.95f, 0.3f, Color(0xF2E9D5FF)),
    Triple(0.15f, 0.75f, Color(0xCCBFDBFE)),
    Triple(0.9f, 0.95f, Color(0xE6DDD6FE))
)

@Composable
fun PujaSectionHeader(title: SuggestedText) {
    // The divider below is drawn only when the title's foreground color converts to a single
    // Color, so titles without a color get no divider.
    val accent = title.fgColor.toColor()
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Horizontal padding keeps centered text away from the card edges, while the divider below
        // still spans the full width.
        SuggestedTextView(
            text = title,
            modifier = Modifier.padding(horizontal = 12.dp),
            textAlign = TextAlign.Center
        )
        // The gradient runs from alpha 0 to 0.8 and back to 0, so the line is strongest in the
        // middle and invisible at both ends.
        if (accent != null) {
            // Thin divider that fades out towards both edges
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                accent.copy(alpha = 0f),
                                accent.copy(alpha = 0.8f),
                                accent.copy(alpha = 0f)
                            )
                        )
                    )
            )
        }
    }
}

@Composable
fun AllFetching() {
    // One shared transition drives all three dots, so their timing stays locked relative to each
    // other.
    val transition = rememberInfiniteTransition()
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // animateFloat is called inside repeat, so each dot gets its own animation on the shared
        // transition.
        repeat(3) { index ->
            val offset = transition.animateFloat(
                initialValue = 0f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        // Each cycle lasts 900 ms. A dot rises to -6 px by 300 ms and is back at 0
                        // by 600 ms, then rests for the last 300 ms.
                        durationMillis = 900
                        0f at 0
                        -6f at 300
                        // initialValue and targetValue are both 0, so the keyframes alone produce
                        // the motion and each cycle ends where it began.
                        0f at 600
                    },
                    // Stagger the dots so they bounce one after another
                    initialStartOffset = StartOffset(index * 150)
                )
            )
            // translationY is applied in graphicsLayer, so the bounce moves the drawing without
            // relaying out the Row.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .graphicsLayer { translationY = offset.value }
                    .background(colorTertiary, CircleShape)
            )
        }
    }
}

@Composable
fun renderCard(
    payload: SuggestedPujaSectionPayload,
    modifier: Modifier,
    onItemClick: (SuggestedPujaItem) -> Unit,
    onButtonClick: (SuggestedPujaItem) -> Unit,
    onFooterClick: () -> Unit,
    onFirstItemVisible: () -> Unit
) {
    // Missing insets, or any missing side, fall back to 0 dp.
    val insets = payload.inset
    // Padding comes before background in the chain, so the background and shadows fill the area
    // inside the insets, not the outer margin.
    var sectionModifier = Modifier
        .fillMaxWidth(1f)
        .padding(
            start = (insets?.leading ?: 0).dp,
            top = (insets?.top ?: 0).dp,
            end = (insets?.trailing ?: 0).dp,
            bottom = (insets?.bottom ?: 0).dp
        )
    // When bgColor converts to no brush, the section stays transparent.
    val background = payload.bgColor.toBrush()
    if (background != null) {
        sectionModifier = sectionModifier.background(background)
    }
    // Container shadows are applied to the whole section, while the container's radius and color
    // are passed on to each item card.
    val container = payload.container
    if (container != null) {
        val shadows = container.innerShadows
        if (shadows != null) {
            // Shadows that toShadow cannot convert are dropped. Each remaining one adds another
            // dropShadow layer, in list order.
            shadows.mapNotNull { it.toShadow() }.forEach { shadow ->
                sectionModifier = sectionModifier.dropShadow(RectangleShape, shadow)
            }
        }
    }

    // The inner 16/28 dp padding comes after the background, so the content sits inside the
    // colored area.
    Column(
        modifier = sectionModifier.padding(horizontal = 16.dp, vertical = 28.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SuggestedTextView(
            text = payload.title,
            modifier = Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Center
        )
        // take(l1CardCount) shows at most that many cards. A count larger than the list shows
        // every card, and a negative count makes take throw IllegalArgumentException.
        payload.cards.take(payload.l1CardCount).forEachIndexed { index, item ->
            val cardStyle = payload.cardStyle
            // Only the card at index 0 carries the visibility hook, so onFirstItemVisible is tied
            // to the first card alone.
            val itemModifier = if (index == 0) Modifier.onFirstVisible(onFirstItemVisible) else Modifier
            // Each card gets the section's cardStyle, with its border as the stroke, and both
            // callbacks receive the item itself.
            renderItemCard(
                item = item,
                cardStyle = cardStyle,
                stroke = cardStyle?.border,
                modifier = itemModifier,
                container = payload.container,
                onClick = { onItemClick(item) },
                onButtonClick = { onButtonClick(item) }
            )
        }
        // The footer is rendered only when seeAllCta is present, and it reuses the plain
        // onFooterClick callback.
        payload.seeAllCta?.let { footer ->
            PujaSectionTitle(footer, onFooterClick)
        }
    }
}

@Composable
private fun PujaActionButton(button: SuggestedButton, onClick: () -> Unit) {
    // A missing border radius gives 0 dp, which means square corners.
    val shape = RoundedCornerShape((button.border?.radius ?: 0f).dp)
    // Clipping comes before the background so the fill follows the rounded shape.
    val base = Modifier
        .fillMaxWidth(1f)
        .heightIn(min = 40.dp)
        .clip(shape)
    val background = button.bgColor.toBrush()
    // The border is added after the background, so it is drawn on top of the fill.
    val framed = (if (background != null) base.background(background) else base)
        .withOptionalBackground(button.border, shape)
    // The title's foreground color also tints the trailing icon, keeping text and icon the same
    // color.
    val contentColor = button.title?.fgColor.toColor()

    // Padding comes after the click modifier, so the whole button, including its padding, responds
    // to taps.
    Row(
        modifier = framed
            .noRippleClickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Limited to one line, so long labels are ellipsized rather than growing the button.
        SuggestedTextView(text = button.title, maxLines = 1)
        button.icon?.let { icon ->
            SuggestedIconView(icon, tint = contentColor)
        }
    }
}

@Composable
private fun SuggestedIconView(
    icon: IconComponent,
    modifier: Modifier = Modifier,
    tint: Color? = null
) {
    // Nothing is drawn when the icon has no payload.
    val spec = icon.payload ?: return
    // Known names map to bundled vectors. Any other name yields null and falls through to the
    // remote url below.
    val vector: ImageVector? = when (spec.name) {
        "ic_calendar" -> CalendarIcon
        "ic_verified" -> VerifiedIcon
        "ic_arrow_right" -> ArrowRightIcon
        "ic_temple" -> AppIcons.Mandir
        else -> null
    }
    // Explicit sizing applies only when both width and height are present. Otherwise the icon or
    // image keeps its own size.
    val width = spec.width?.let { it.toFloat().dp }
    val height = spec.height?.let { it.toFloat().dp }
    val sized = if (width != null && height != null) modifier.size(width, height) else modifier

    if (vector != null) {
        // Color.Unspecified leaves the vector's own colors untinted when the caller passes no
        // tint.
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = sized,
            tint = tint ?: Color.Unspecified
        )
    } else {
        // If the name is unknown and the url is null or blank, nothing is drawn.
        val url = spec.url
        if (url != null && !url.isBlank()) {
            RemoteImage(url, sized, ContentScale.Fit)
        }
    }
}

@Composable
private fun SuggestedLabelRow(label: SuggestedLabel, spacing: Dp) {
    // The row is skipped entirely, icon included, when the label has no visible text.
    val text = label.text?.text
    if (text == null || text.isBlank()) return

    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        label.icon?.let { icon ->
            SuggestedIconView(icon)
        }
        // weight(1f) gives the text all width left after the icon, so long labels wrap instead of
        // pushing the icon out.
        SuggestedTextView(text = label.text, modifier = Modifier.weight(1f))
    }
}

@Composable
private fun PujaSectionTitle(button: SuggestedButton, onClick: () -> Unit) {
    // This uses the same shape, clip, background and border chain as PujaActionButton.
    val shape = RoundedCornerShape((button.border?.radius ?: 0f).dp)
    val base = Modifier
        .fillMaxWidth(1f)
        .heightIn(min = 40.dp)
        .clip(shape)
    val background = button.bgColor.toBrush()
    val framed = (if (background != null) base.background(background) else base)
        .withOptionalBackground(button.border, shape)

    val label = button.title
    // A null title becomes an empty string, so lastOrNull gives null and no glyph is split off.
    val tipText = (label?.text ?: "").trim()
    // A trailing arrow glyph is split off and drawn separately in bold
    val arrow = tipText.lastOrNull()?.takeIf { "\u2192\u203a\u00bb\u2794\u279c".contains(it) }
    // For a title like "More" followed by one of those characters, the main text becomes "More",
    // trimmed, and the character is drawn separately. Other fields of the label, such as its
    // color, are kept by copy.
    val mainText = if (arrow != null) label?.copy(text = tipText.dropLast(1).trim()) else label

    Row(
        modifier = framed
            .noRippleClickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets the main text shrink and ellipsize so the glyph always
        // keeps room, without stretching short text.
        SuggestedTextView(
            text = mainText,
            modifier = Modifier.weight(1f, fill = false),
            maxLines = 1,
            textAlign = TextAlign.Center
        )
        if (arrow != null) {
            // The glyph reuses the label's styling and adds only bold weight.
            SuggestedTextView(
                text = label?.copy(text = arrow.toString()),
                maxLines = 1,
                emphasized = true
            )
        }
    }
}

@Composable
fun renderItemCard(
    item: SuggestedPujaItem,
    cardStyle: SuggestedPujaCardStyle?,
    stroke: SuggestedStroke?,
    modifier: Modifier = Modifier,
    container: SuggestedPujaContainer? = null,
    onClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // A card item without a payload renders nothing at all.
    val puja = item.payload ?: return
    val media = puja.image
    // The stroke radius shapes the card's shadow, clip and border. The container uses its own
    // radius separately.
    val shape = RoundedCornerShape((stroke?.radius ?: 0f).dp)

    var outerModifier = modifier.fillMaxWidth(1f)
    // The container clip and fill are both applied only when the container color converts to a
    // brush, so a colorless container adds neither.
    if (container != null) {
        val containerShape = RoundedCornerShape((container.radius ?: 0f).dp)
        val containerBrush = container.bgColor.toBrush()
        if (containerBrush != null) {
            outerModifier = outerModifier.clip(containerShape).background(containerBrush)
        }
    }

    // The shadow is added before the clip, so it is drawn outside the rounded surface rather than
    // being cut off by it.
    var cardModifier = Modifier.fillMaxWidth(1f)
    if (cardStyle != null) {
        val shadow = cardStyle.elevation
        if (shadow != null) {
            val cardShadow = shadow.toShadow()
            if (cardShadow != null) {
                cardModifier = cardModifier.dropShadow(shape, cardShadow)
            }
        }
    }
    var surfaceModifier = cardModifier.clip(shape)
    val surfaceBrush = puja.bgColor.toBrush()
    if (surfaceBrush != null) {
        surfaceModifier = surfaceModifier.background(surfaceBrush)
    }
    val strokeBrush = stroke?.color.toBrush()
    val strokeWidth = stroke?.width ?: 0f
    // The border needs both a brush and a width above 0, matching the rule in
    // withOptionalBackground.
    if (strokeBrush != null && strokeWidth > 0f) {
        surfaceModifier = surfaceModifier.border(strokeWidth.dp, strokeBrush, shape)
    }

    Box(modifier = outerModifier) {
        Column(
            modifier = surfaceModifier.noRippleClickable(onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Blank image urls count as missing, so no image slot is reserved.
            val imageUrl = media?.url?.takeIf { !it.isBlank() }
            if (imageUrl != null) {
                // Width over height; dropped when it is not a usable ratio
                val ratio = media?.width?.let { width ->
                    (width.toFloat() / (media?.height ?: 0)).takeIf { it.isFinite() && it > 0f }
                }
                val imageModifier = Modifier.fillMaxWidth(1f)
                // The title text is passed to RemoteImage along with the url, modifier and scale.
                RemoteImage(
                    imageUrl,
                    if (ratio != null) imageModifier.aspectRatio(ratio) else imageModifier,
                    ContentScale.Crop,
                    puja.title?.text
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The benefit header appears only for non-blank text, and PujaSectionHeader adds
                // its divider only if that text has a color.
                val badge = puja.benefitText?.takeIf { !it.text.isNullOrBlank() }
                if (badge != null) {
                    PujaSectionHeader(badge)
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Title and label rows are grouped at 8 dp, inside the outer 12 dp spacing
                    // used between groups.
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Without a titleMaxLines value, the title has no line limit.
                        SuggestedTextView(
                            text = puja.title,
                            modifier = Modifier.fillMaxWidth(1f),
                            maxLines = cardStyle?.titleMaxLines ?: Int.MAX_VALUE
                        )
                        puja.location?.let { label ->
                            SuggestedLabelRow(label, 8.dp)
                        }
                        puja.date?.let { label ->
                            SuggestedLabelRow(label, 6.dp)
                        }
                    }
                    // Each optional block is simply absent when its field is null, and the spacing
                    // collapses with it.
                    puja.whyRecommended?.let { why ->
                        WhyRecommendedCard(why)
                    }
                    puja.primaryCta?.let { button ->
                        PujaActionButton(button, onButtonClick)
                    }
                }
            }
        }
    }
}

@Composable
fun SuggestionsLoading(modifier: Modifier = Modifier) {
    // clipToBounds keeps the large glows inside the box. drawBehind comes before padding, so the
    // glows cover the padded area too.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(colorPrimary, RectangleShape)
            .clipToBounds()
            .drawBehind {
                // The glow radius is half the larger side. On a 400×200 area it is 200 px, and the
                // first glow is centered at (20, 10).
                val radius = size.maxDimension / 2f
                // Each glow fades radially from its color to transparent, and later entries are
                // drawn over earlier ones.
                gradientStops.forEach { (x, y, color) ->
                    val center = Offset(size.width * x, size.height * y)
                    drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(color, Color.Transparent),
                            center = center,
                            radius = radius
                        ),
                        radius = radius,
                        center = center
                    )
                }
            }
            .padding(horizontal = 16.dp, vertical = 28.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = stringResource(Res.string.suggestions_loading),
            style = { it.titleMedium },
            color = colorSecondary,
            textAlign = TextAlign.Center
        )
        // The dots are placed under the message, spaced 20 dp from it.
        AllFetching()
    }
}

@Composable
fun SuggestedPujaCard(
    payload: SuggestedPujaSectionPayload,
    onItemClick: (SuggestedPujaItem) -> Unit,
    onButtonClick: (SuggestedPujaItem) -> Unit,
    onFooterClick: () -> Unit,
    onFirstItemVisible: (SuggestedPujaSectionPayload) -> Unit
) {
    // The impression and dismiss callbacks are no-ops here. Only the first-visible callback is
    // forwarded, with the section supplied to the content lambda.
    WidgetContainer(
        payload = payload,
        onImpression = {},
        onDismiss = {}
    ) { section ->
        renderCard(
            section,
            Modifier,
            onItemClick,
            onButtonClick,
            onFooterClick
        ) { onFirstItemVisible(section) }
    }
}

@Composable
private fun SuggestedTextView(
    text: SuggestedText?,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    emphasized: Boolean = false
) {
    // A null text or blank string renders nothing, which lets callers pass optional fields
    // straight in.
    if (text == null) return
    val title = text.text
    if (title == null || title.isBlank()) return

    val color = text.fgColor
    // The emphasis transform is applied in both branches, so bold works for gradient and solid
    // text alike.
    val styleTransform: (TextStyle) -> TextStyle = { style ->
        if (emphasized) style.copy(fontWeight = FontWeight.Bold) else style
    }
    // A color with more than one stop takes the gradient path. One stop, or none, falls to the
    // solid path.
    if (color != null && color.color.size > 1) {
        // Multi-stop colors are drawn as a gradient brush
        val style = styleTransform(text.toTextStyle(LocalTypography.current))
        // If the multi-stop color cannot become a brush, the text is not drawn at all.
        val brush = color.toBrush() ?: return
        BasicText(
            text = title,
            modifier = modifier,
            style = style.copy(brush = brush, textAlign = textAlign ?: style.textAlign),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    } else {
        // A null or unconvertible color becomes Color.Unspecified, so AppText falls back to its
        // default color.
        val solid = color.toColor()
        AppText(
            text = title,
            style = styleTransform(text.toTextStyle(LocalTypography.current)),
            modifier = modifier,
            color = solid ?: Color.Unspecified,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}

@Composable
fun WhyRecommendedCard(why: SuggestedWhyRecommended) {
    val shape = RoundedCornerShape(12.dp)
    // The edge color is used twice: for the leading strip and for the avatar ring.
    val accent = why.edgeColor.toBrush()
    val image = why.avatar

    var cardModifier = Modifier
        .fillMaxWidth(1f)
        .clip(shape)
    val background = why.bgColor.toBrush()
    if (background != null) {
        cardModifier = cardModifier.background(background)
    }
    // The strip is added after clip, so the rounded corners trim it, and it is drawn behind the
    // row's content.
    if (accent != null) {
        // Accent strip along the leading edge
        cardModifier = cardModifier.drawBehind {
            // The strip is 4 dp wide and full height. The 16 dp start padding keeps content clear
            // of it.
            drawRect(brush = accent, size = Size(4.dp.toPx(), size.height))
        }
    }

    Row(
        modifier = cardModifier.padding(start = 16.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val imageUrl = image?.url?.takeIf { !it.isBlank() }
        if (imageUrl != null) {
            // Width wins over height, and the avatar is drawn square. With neither value, no
            // avatar is shown even when a url exists.
            val imageSize = (image?.width ?: image?.height)?.toFloat()?.dp
            if (imageSize != null) {
                Box {
                    var frameModifier = Modifier.clip(CircleShape)
                    if (accent != null) {
                        // The background is drawn before the 2 dp padding, so the accent shows as
                        // a 2 dp ring around the image.
                        frameModifier = frameModifier.background(accent).padding(2.dp)
                    }
                    Box(modifier = frameModifier) {
                        RemoteImage(
                            imageUrl,
                            Modifier.size(imageSize).clip(CircleShape),
                            ContentScale.Crop
                        )
                    }
                    // The badge sits at the avatar's bottom-end corner and is shifted 2 dp further
                    // out so it overlaps the ring edge.
                    why.avatarBadgeIcon?.let { icon ->
                        SuggestedIconView(
                            icon,
                            Modifier
                                .align(Alignment.BottomEnd)
                                .offset(2.dp, 2.dp)
                        )
                    }
                }
            }
        }

        // weight(1f) lets the text column take all width left after the avatar.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            why.eyebrow?.let { label ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The insight icon always uses the eyebrow label's color, or stays untinted
                    // when that color does not convert.
                    Icon(
                        imageVector = InsightIcon,
                        contentDescription = null,
                        modifier = Modifier.size(11.dp),
                        tint = label.fgColor.toColor() ?: Color.Unspecified
                    )
                    SuggestedTextView(text = label, maxLines = 1)
                }
            }
            SuggestedTextView(text = why.message, modifier = Modifier.fillMaxWidth(1f))
        }
    }
}

// Adds a border when the stroke has a usable brush and a positive width
fun Modifier.withOptionalBackground(
    stroke: SuggestedStroke?,
    shape: Shape
): Modifier {
    // A null stroke, or a color with no brush, returns this receiver unchanged.
    val brush = stroke?.color.toBrush() ?: return this
    val width = stroke?.width ?: 0f

    // A width of 0 or less also adds nothing. Any positive width becomes dp and is drawn inside
    // the given shape.
    return if (width > 0f) {
        border(width.dp, brush, shape)
    } else this
}
