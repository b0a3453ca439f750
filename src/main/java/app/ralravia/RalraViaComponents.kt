/*
 * Draws a full-screen overlay from OverlayScreenData: a background color, an optional icon, a
 * rich-text title and description, and an optional CTA button, stacked and centered. RalraVia
 * draws nothing when data is null and hands CTA taps to onCtaClick. OverlayIcon picks a Rive
 * animation or a remote image by file extension, and wraps it in a circular badge when iconBgColor
 * parses. Spacing and sizes come from the private dp values at the end.
 */
package app.ralravia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics8.ErrorScreen
import app.analytics8.ErrorState
import app.puja.common.BannerKt
import colors.parseColorSafe
import cta.ImageCard
import image.ImageHeader
import live.model.OverlayScreenData
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

@Composable
fun RalraVia(
    data: OverlayScreenData?,
    onCtaClick: (CtaComponent) -> Unit,
    modifier: Modifier = Modifier
) {
    if (data == null) return
    // Falls back to a dimmed black when the configured color can't be parsed
    val bgValue = run {
        // A Color.Unspecified result from parseColorSafe is turned into null, so the elvis
        // operator after the run block can supply the fallback.
        val colorArgb = parseColorSafe(data.bgColor)
        if (colorArgb == Color.Unspecified) null else colorArgb
    } ?: Color.Black.copy(alpha = data.dimOpacity)

    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(bgValue)
            .testTag("live_overlay"),
        contentAlignment = Alignment.Center
    ) {
        // Horizontal padding reuses ctaTopSpacing, which equals ctaPaddingTop, so the content sits
        // 32dp in from each side.
        Column(
            modifier = Modifier
                .padding(horizontal = ctaTopSpacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OverlayIcon(data.icon, data.iconBgColor)

            BannerKt.RichText(
                modifier = Modifier
                    .padding(top = titlePaddingTop)
                    .fillMaxWidth()
                    .testTag("live_overlay_title"),
                element = data.title
            )

            BannerKt.RichText(
                modifier = Modifier
                    .padding(top = textPaddingTop)
                    .fillMaxWidth(),
                element = data.description
            )

            // The CTA box is drawn only when data.cta is non-null; otherwise the column ends after
            // the description.
            data.cta?.let { cta ->
                Box(
                    modifier = Modifier
                        .padding(top = ctaPaddingTop),
                    contentAlignment = Alignment.TopStart
                ) {
                    // remember, keyed on onCtaClick, keeps the same adapter lambda across
                    // recompositions until the callback changes. The adapter drops the BaseWidget
                    // argument that CtaButton passes.
                    val onClick: (CtaComponent, BaseWidget) -> Unit = remember(onCtaClick) {
                        { clicked, _ -> onCtaClick(clicked) }
                    }
                    ImageCard.CtaButton(
                        title = null,
                        subtitle = null,
                        concern = cta,
                        onClick = onClick
                    )
                }
            }
        }
    }
}

@Composable
private fun OverlayIcon(courier: BannerItem?, bgColor: String) {
    // Nothing is drawn when there is no media item or its mediaUrl is null or blank.
    val courier2 = courier ?: return
    val url2 = courier2.mediaUrl?.takeIf { it.isNotBlank() } ?: return

    val bgColor = run {
        val colorAndOpacity = parseColorSafe(bgColor)
        if (colorAndOpacity == Color.Unspecified) null else colorAndOpacity
    }
    // A valid background color gets a larger circular badge around the icon
    val sizeModifier = Modifier.size(if (bgColor != null) largeImageSize else smallImageSize)
    // Size is applied before clip and background, so the color fills only the circle. With a badge
    // the box is 72dp and the 56dp image inside leaves an 8dp colored ring on each side; without
    // one, both are 56dp.
    val box1 = sizeModifier.then(
        if (bgColor != null) {
            Modifier
                .clip(CircleShape)
                .background(bgColor)
        } else {
            Modifier
        }
    )

    Box(
        modifier = box1,
        contentAlignment = Alignment.Center
    ) {
        val imageModifier = Modifier.size(smallImageSize)

        // The .riv check ignores case, so "icon.RIV" also plays as a Rive animation. Any other URL
        // loads as a remote image scaled with ContentScale.Fit, using the item's height.
        if (url2.endsWith(".riv", true)) {
            ErrorScreen.RiveAnimation(modifier = imageModifier, concern = url2, intent = ErrorState.CONTAIN)
        } else {
            ImageHeader.RemoteImage(
                url2,
                courier2.height,
                imageModifier,
                null,
                null,
                ContentScale.Fit,
                null
            )
        }
    }

}

private val smallImageSize = 56.dp
private val largeImageSize = 72.dp

private val titlePaddingTop = 24.dp
private val textPaddingTop = 8.dp
private val ctaPaddingTop = 32.dp

/**
 * This is an alias of ctaPaddingTop, so changing ctaPaddingTop also changes the column's
 * horizontal padding.
 */
private val ctaTopSpacing = ctaPaddingTop
