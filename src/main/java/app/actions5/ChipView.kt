/*
 * Draws one suggestion chip as a full-width row with rounded corners and a horizontal gradient
 * background, holding an optional circular avatar followed by up to two lines of the chip's
 * message. Whether the chip has an avatar URL decides two things: the row's start padding and
 * whether the avatar Box is added at all. The optional verified badge can only appear inside that
 * Box. The three top-level colors are shared by the package: one is the text color, and the other
 * two fill the avatar's circle behind the image.
 */
package app.actions5

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.OutlineColors
import app.theme.OverlayColors
import app.puja.common.PujaUiUtils
import app.icons.IconHolder27
import image.ImageHeader
import app.lastviewed.AstroSuggestionChip
import app.theme.ThemeHolder
import ui.typography.Typography

val colorSurface = Color(0xFF5B2BB5)
val colorOnSurface = Color(0xFFDEF4E9)
val colorAccent = Color(0xFFF9A3C6)

@Composable
fun ChipItem(
    chip: AstroSuggestionChip,
    modifier: Modifier = Modifier
) {
    val text = chip.message
    val avatarUrl = chip.avatarUrl

    // Rebuilt on every recomposition from the current OverlayColors and ThemeHolder values, so the
    // chip follows theme changes, blending from the overlay accent at the start edge to the label
    // color at the end edge.
    val gradient = Brush.horizontalGradient(
        listOf(
            OverlayColors.overlayAccent,
            ThemeHolder.colors.labelColor
        )
    )

    // Clip comes before background so the gradient is cut to the rounded shape, and padding after
    // it so the gradient also fills the padded area; RoundedCornerShape(20) is a percentage of the
    // shorter side, so a 40dp-tall row gets 8dp corners.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(20))
            .background(gradient)
            .padding(
                start = if (avatarUrl != null) 4.dp else 12.dp,
                top = 4.dp,
                end = 12.dp,
                bottom = 4.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no avatar URL the text starts straight after the wider 12dp start padding, and no
        // badge is drawn even when showVerifiedBadge is set.
        if (avatarUrl != null) {
            // The Box is exactly the avatar's 24dp size, so the badge's padding is measured from
            // the avatar's own top-start corner.
            Box(modifier = Modifier.size(24.dp)) {
                // The vertical gradient is drawn inside the circle clip under the image, so it
                // shows wherever the image itself draws nothing; the thin border outlines the
                // circle.
                ImageHeader(
                    model = avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    colorOnSurface,
                                    colorAccent
                                )
                            )
                        )
                        .border(
                            width = 0.5.dp,
                            color = OutlineColors.overlayDark,
                            shape = CircleShape
                        ),
                    shape = null
                )

                // The badge is offset by padding rather than by an alignment, and
                // Color.Unspecified leaves the icon in its own colors instead of tinting it.
                if (chip.showVerifiedBadge) {
                    // Small badge placed over the avatar's lower end corner
                    Icon(
                        imageVector = IconHolder27.verifiedMark,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 15.37.dp
                            )
                            .size(10.24.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        // The style selector is remembered so AppText receives the same lambda instance on each
        // recomposition; messages longer than two lines are cut with an ellipsis at the end of the
        // second.
        PujaUiUtils.AppText(
            text = text,
            textStyle = remember {
                { typography: Typography -> typography.size12Weight3 }
            },
            color = colorSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
