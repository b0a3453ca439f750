/*
 * Draws a full-screen loading overlay in Compose. The layout stacks a gradient header (a profile
 * row and four placeholder tabs), a temple arch image, and a body that fills the remaining height.
 * LoadingOverlayScreen is the entry point. It hands onTap to the profile icon's click handler and
 * uses isFromSelection to pick the body: SetupFromSelectionContent, which can end in an animated
 * ProfileThumbnailRow of up to five items, or OnboardingLoadingContent. The colours are top-level
 * vals shared by every composable here. The only state is the thumbnail row's remembered
 * Animatable.
 */
package app.mandir2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import text.StyledText
import app.strings.Res
import app.strings.img_mandir_praying_glow
import app.strings.img_mandir_praying_hands
import app.strings.img_temple_arch
import app.strings.launcher
import app.strings.mandir_loading_establishing
import app.strings.mandir_loading_please_wait
import app.strings.mandir_loading_setup_text
import app.icons.ProfileFilledIcon
import app.images.ProfileRowImage
import mandir.network.response.God
import coil3.compose.AsyncImage
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Colour literals are 0xAARRGGBB, with alpha in the top byte. loadingGradientStart and
 * loadingGradientMid hold the same value, so the page gradient and the header gradient start from
 * one colour.
 */
val loadingGradientStart = Color(0xFFFFEDBC)
val loadingGradientMid = Color(0xFFFFEDBC)
val loadingGradientEnd = Color(0xFFB57A1C)
val cardBackground = Color.White
val iconTint = Color(0xFFE48719)
/**
 * Aliases cardBackground, and overlayTint below aliases this in turn. Changing cardBackground
 * therefore recolours the profile icon circle, the pill behind it and ShimmerTab's circles
 * together.
 */
val loadingOverlayColor = cardBackground

val accentColor = Color(0x1A1C1B1B)
val textColor = Color(0xFF22272B)
val shimmerBase = Color(0x66FFFFFF)
val overlayTint = loadingOverlayColor
val shimmerHighlight = Color(0x26FFFFFF)
val shimmerTabColor = Color(0x33FFFFFF)
val subtitleColor = Color(0xB3661435)
val thumbnailBackground = Color(0xFFFFF9E9)
val onboardingTint = Color(0xFFD4AF37)

@Composable
fun ProfileThumbnailRow(items: List<God>) {
    // At most five thumbnails are shown, and any extra items are ignored.
    val visibleItems = items.take(5)
    val count = visibleItems.size
    // Returns before the Animatable is created, so an empty list draws nothing and starts no
    // animation.
    if (count == 0) return
    // With the Unit key, the effect runs once each time this row enters composition. A new items
    // list therefore does not replay the spread animation.
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        progress.animateTo(1f)
    }

    Box(
        modifier = Modifier.fillMaxWidth().height(52.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Thumbnails start stacked at the centre and spread out to their slots as progress goes to 1.
        val thumbSizePx = 44f
        val step = 38f
        // Worked example for five items: width = 4 × 38 + 44 = 196 and centerOffset = 22 − 98 =
        // −76. Because step 38 is smaller than the 44 size, neighbours overlap by 6.
        val containerWidthPx = (count - 1) * step + thumbSizePx
        val centerOffsetPx = thumbSizePx / 2f + -containerWidthPx / 2f
        visibleItems.forEachIndexed { index, god ->
            val targetOffsetPx = index * step + centerOffsetPx
            val startOffsetPx = centerOffsetPx
            // This is a linear interpolation from startOffsetPx to targetOffsetPx. At progress 0
            // every thumbnail sits at the first slot (−76 for five), and at 1 each reaches its own
            // slot. The px-named values are applied as dp.
            val offsetPx = progress.value * (targetOffsetPx - startOffsetPx) + startOffsetPx
            // The zIndex rises with the index, so each later thumbnail is drawn over the one to
            // its left where they overlap.
            ProfileThumbnail(
                god = god,
                modifier = Modifier.offset(x = offsetPx.dp).zIndex(index.toFloat()),
            )
        }
    }
}

@Composable
fun ProfileThumbnail(god: God, modifier: Modifier) {
    Box(
        modifier = modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(thumbnailBackground)
            .border(1.5.dp, onboardingTint, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Prefers the navMedia URL and falls back to thumbMedia; the circle background and border
        // still draw around whatever AsyncImage shows.
        val thumb = god.navMedia?.url ?: god.thumbMedia?.url
        AsyncImage(
            model = thumb,
            contentDescription = god.name,
            modifier = Modifier.size(44.dp).clip(CircleShape).testTag("mandir_god_thumbnail_circle_image"),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun ProfileLoadingRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The indication is null, so a tap gives no ripple; the click only forwards to onClick,
        // which LoadingOverlayScreen supplies as onTap.
        Box(
            modifier = Modifier
                .testTag("mandir_loading_overlay_profile_icon")
                .size(32.dp)
                .clip(CircleShape)
                .background(cardBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = ProfileFilledIcon,
                contentDescription = "Profile",
                modifier = Modifier.size(24.dp).testTag("mandir_loading_profile_row_ic_profile_filled"),
                tint = iconTint,
            )
        }
        // The weighted spacer takes all free width, which pushes the pill to the far end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        // The clip comes before the background so the fill takes the rounded shape. The padding
        // comes after the border, so it spaces the content inside the pill.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(100.dp))
                .background(loadingOverlayColor)
                .border(1.dp, accentColor, RoundedCornerShape(100.dp))
                .padding(start = 6.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StyledText(
                text = "",
                onTextLayout = {},
                modifier = Modifier.testTag("mandir_loading_profile_row_el_0"),
                color = textColor,
            )
            Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
                Image(
                    imageVector = ProfileRowImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().testTag("mandir_loading_profile_row_image"),
                )
            }
        }
    }
}

@Composable
fun ShimmerTabsRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Four equal-weight tabs. Each tab after the first is preceded by a 1 dp divider and an 8
        // dp spacer, and tabs 0–2 are followed by an 8 dp spacer. That gives 8 + 1 + 8 = 17 dp
        // between tabs and leaves each tab (width − 24 − 51) / 4.
        repeat(4) { index ->
            if (index > 0) {
                Box(modifier = Modifier.width(1.dp).height(20.dp).background(shimmerTabColor))
                Spacer(modifier = Modifier.width(8.dp))
            }
            ShimmerTab(modifier = Modifier.weight(1f).testTag("mandir_loading_shimmer_tabs_row_shimmer_tab"))
            if (index < 3) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Composable
fun LoadingOverlayScreen(
    onTap: () -> Unit,
    items: List<God> = emptyList(),
    isFromSelection: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The page background fades vertically from loadingGradientStart to white behind everything
    // below the header.
    Column(
        modifier = Modifier
            .testTag("mandir_loading_overlay_screen")
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(loadingGradientStart, Color.White),
                ),
            ),
    ) {
        // Infinite end offsets make the linear gradient resolve to the bottom-right corner of the
        // drawn area, so the header gradient runs diagonally.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(loadingGradientMid, loadingGradientEnd),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                    ),
                ),
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                // This spacer reserves the status bar height, so the gradient runs under the
                // status bar while the profile row starts below it.
                Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                ProfileLoadingRow(onClick = onTap)
                ShimmerTabsRow()
            }
        }
        // The offset moves drawing only, not layout, so the arch overlaps the header's bottom 12
        // dp. The arch height is width / 4.15, for example 100 dp on a 415 dp wide screen.
        Box(
            modifier = Modifier.fillMaxWidth().offset(y = (-12).dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            Image(
                painter = painterResource(Res.drawable.img_temple_arch),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(4.15f)
                    .testTag("mandir_loading_overlay_img_temple_arch_image"),
                contentScale = ContentScale.FillWidth,
            )
        }
        // The weight gives this box all column height left after the header and arch. It shares
        // the same −12 dp offset so it stays flush with the arch.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f).offset(y = (-12).dp),
            contentAlignment = Alignment.Center,
        ) {
            // isFromSelection is the only switch between the two bodies, and only the selection
            // body uses items.
            if (isFromSelection) {
                SetupFromSelectionContent(items = items)
            } else {
                OnboardingLoadingContent()
            }
        }
    }
}

@Composable
fun OnboardingLoadingContent() {
    // mergeDescendants makes accessibility services read the images and text as one node. The
    // fixed 279 dp width constrains the text wrapping.
    Column(
        modifier = Modifier
            .width(279.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The glow is drawn first at 130 dp. The 110 dp hands are drawn over it, aligned to the
        // bottom, so the glow shows above and around them.
        Box(modifier = Modifier.size(130.dp), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(Res.drawable.img_mandir_praying_glow),
                contentDescription = null,
                modifier = Modifier.size(130.dp)
                    .testTag("mandir_onboarding_loading_content_img_mandir_praying_glow_image"),
                contentScale = ContentScale.Fit,
            )
            Image(
                painter = painterResource(Res.drawable.img_mandir_praying_hands),
                contentDescription = null,
                modifier = Modifier.size(110.dp)
                    .align(Alignment.BottomCenter)
                    .testTag("mandir_onboarding_loading_content_img_mandir_praying_hands_image"),
                contentScale = ContentScale.Fit,
            )
        }
        StyledText(
            text = stringResource(Res.string.mandir_loading_setup_text),
            onTextLayout = {},
            modifier = Modifier.fillMaxWidth()
                .testTag("mandir_onboarding_loading_content_mandir_loading_setup_text"),
            color = subtitleColor,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun SetupFromSelectionContent(items: List<God>) {
    // Merging descendants here makes the launcher image, both lines of text and the thumbnails one
    // accessibility node.
    val column = Modifier
        .fillMaxWidth()
        .padding(horizontal = 32.dp)
        .semantics(mergeDescendants = true) {}
    Column(
        modifier = column,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Crop fills the 72 dp square before the circular clip, so the image has no empty bands.
        Image(
            painter = painterResource(Res.drawable.launcher),
            contentDescription = null,
            modifier = Modifier.size(72.dp).clip(CircleShape)
                .testTag("mandir_setup_from_selection_content_launcher_image"),
            contentScale = ContentScale.Crop,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(
                text = stringResource(Res.string.mandir_loading_establishing),
                onTextLayout = {},
                modifier = Modifier.fillMaxWidth()
                    .testTag("mandir_setup_from_selection_content_mandir_loading_establishing"),
                color = subtitleColor,
                textAlign = TextAlign.Center,
            )
            StyledText(
                text = stringResource(Res.string.mandir_loading_please_wait),
                onTextLayout = {},
                modifier = Modifier.fillMaxWidth()
                    .testTag("mandir_setup_from_selection_content_mandir_loading_please_wait"),
                color = subtitleColor,
                textAlign = TextAlign.Center,
            )
        }
        // With spacedBy(20), this spacer sits between two 20 dp gaps, giving 44 dp above the
        // thumbnails. With no items it only adds space at the bottom.
        Spacer(modifier = Modifier.height(4.dp))
        // This empty check repeats the early return inside ProfileThumbnailRow, so the row is not
        // even called for an empty list.
        if (items.isNotEmpty()) {
            ProfileThumbnailRow(items = items)
        }
    }
}

@Composable
fun ShimmerTab(modifier: Modifier) {
    // The order matters: clip, then background, then padding. The end padding sits inside the
    // rounded fill, so the bar stops 8 dp short of the pill's rounded end.
    val tabModifier = modifier
        .height(24.dp)
        .clip(RoundedCornerShape(100.dp))
        .background(shimmerBase)
        .padding(end = 8.dp)
    Row(
        modifier = tabModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24 dp circle matches the tab height, so it fills the tab's rounded start.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(overlayTint)
                .border(1.dp, Color.White, CircleShape),
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The weighted bar takes whatever width remains after the circle and the 4 dp spacer, so
        // it shrinks as the tab gets narrower.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(shimmerHighlight),
        )
    }
}
