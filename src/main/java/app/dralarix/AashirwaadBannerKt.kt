/*
 * Renders a promotional card from a LorviRelPromoBanner: an image, a styled title and description,
 * a custom animated switch, and an optional badge and subtext. The card keeps no state of its own.
 * isChecked comes from the caller, and the switch only reports the flipped value through onToggle,
 * so the caller must store it and recompose for the thumb to move. AashirwaadToggle derives its
 * thumb position, track and thumb colours from that flag and animates the position change. A small
 * helper builds a Json instance layered on the default configuration.
 */
package app.dralarix

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.AnimatedMedia
import lorvirel.LorviRelPromoBanner
import app.puja.common.PujaUiUtils
import app.strings.Sentinel
import app.strings.ashirwadBoxImage
import app.theme.AppTheme
import app.theme.ChipColors
import app.theme.NeutralColors
import app.theme.ThemeMarker
import app.ui.modifier.debouncedClickable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.jetbrains.compose.resources.painterResource

/**
 * Stateless banner: every visible part is read from banner on each recomposition, and the switch
 * reflects isChecked exactly as passed in.
 */
@Composable
fun AashirwaadBanner(
    banner: LorviRelPromoBanner,
    isChecked: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("dralarix_lorvirel_aashirwaad_banner")
    ) {
        // ── Main card ─────────────────────────────────────────────────────
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.cardBackground)
                .border(
                    width  = 1.dp,
                    color  = AppTheme.colors.secondaryContent,
                    shape  = RoundedCornerShape(12.dp)
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Image left + text + toggle right
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null, empty or whitespace-only imageUrl falls back to the bundled image, and
                // both branches use the same 60dp circle, so the row layout is identical either
                // way.
                if (!banner.imageUrl.isNullOrBlank()) {
                    AnimatedMedia(
                        url = banner.imageUrl,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape)
                            .testTag("dralarix_aashirwaad_banner_section_image")
                    )
                } else {
                    Image(
                        painter = painterResource(Sentinel.ashirwadBoxImage),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape)
                            .testTag("dralarix_aashirwaad_banner_section_img_ashirwad_box_image"),
                        contentScale = ContentScale.Fit
                    )
                }

                // Text + toggle
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // weight(1f) gives the text column all width left after the toggle, keeping
                    // the toggle pinned to the right end. The parent's Bottom alignment lines the
                    // toggle up with the last line of text.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        // onCTAClicked is a no-op here, so any action embedded in the styled text
                        // does nothing inside this banner.
                        PujaUiUtils.styledText(
                            text = banner.title,
                            onCTAClicked = {},
                            modifier = Modifier.testTag("dralarix_aashirwaad_banner_section_title"),
                            color = AppTheme.colors.primaryContent
                        )
                        // The description is skipped only when null; an empty string still emits a
                        // text element and its 2dp spacing.
                        banner.description?.let {
                            PujaUiUtils.styledText(
                                text = it,
                                onCTAClicked = {},
                                modifier = Modifier.testTag("dralarix_aashirwaad_banner_section_desc"),
                                color = AppTheme.colors.secondaryContent
                            )
                        }
                    }
                    // onToggle is passed straight through, so the banner adds no logic between the
                    // tap and the caller.
                    AashirwaadToggle(
                        isChecked = isChecked,
                        onCheckedChange = onToggle
                    )
                }
            }

            // ── Badge + subtext ───────────────────────────────────────────
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge pill is drawn only when badgeText is non-null, and the subtext then
                // follows it with 8dp spacing.
                banner.badgeText?.let { badge ->
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(ThemeMarker.colorKey)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        PujaUiUtils.styledText(
                            text = badge,
                            onCTAClicked = {},
                            modifier = Modifier.testTag("dralarix_aashirwaad_banner_section_badge"),
                            color = AppTheme.colors.badgeContent
                        )
                    }
                }
                // Copying the property into a local gives a stable value that the null check below
                // can smart-cast to non-null.
                val subText = banner.subText
                if (subText != null) {
                    PujaUiUtils.styledText(
                        text = subText,
                        onCTAClicked = {},
                        modifier = Modifier.testTag("dralarix_aashirwaad_banner_section_sub"),
                        color = ThemeMarker.colorKey
                    )
                }
            }
        }
    }
}

/**
 * Draws a 34x14dp track with a 20dp thumb inside a 48dp square touch area. It holds no checked
 * state and only requests the opposite value on tap.
 */
@Composable
fun AashirwaadToggle(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Thumb travel is track width minus thumb size, 34 - 20 = 14dp, and each change of isChecked
    // animates over 200ms. Combined with the 7dp start offset below, the thumb spans 7..27dp when
    // off and 21..41dp when on, so its edges meet the track's ends (7..41dp) in both states.
    val thumbOffset by animateDpAsState(
        targetValue   = if (isChecked) (34 - 20).dp else 0.dp,
        animationSpec = tween(durationMillis = 200)
    )

    // When on, the track uses the selected colour at 40% alpha so the fully opaque thumb stands
    // out against it.
    val trackColor = if (isChecked)
        ChipColors.ChipSelected.copy(alpha = 0.4f)
    else
        NeutralColors.ChipBorder

    val thumbColor = if (isChecked)
        ChipColors.ChipSelected
    else
        NeutralColors.ThumbOff

    // The 48dp box makes the tap area larger than the small track. The interaction source is
    // remembered so the same instance survives recomposition.
    Box(
        modifier = Modifier
            .size(48.dp)
            .debouncedClickable(interactionSource = remember { MutableInteractionSource() }) {
                // This sends the negation of the current flag rather than flipping anything
                // locally, so repeated taps before the caller recomposes would send the same
                // value.
                onCheckedChange(!isChecked)
            }
            .testTag("dralarix_lorvirel_aashirwaad_toggle"),
        contentAlignment = Alignment.Center
    ) {
        // The track is centred by the box's contentAlignment, while the thumb below overrides that
        // with CenterStart plus an explicit offset.
        Box(
            modifier = Modifier
                .width(34.dp)
                .height(14.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(trackColor)
        )
        // Thumb starts at the track's left edge inside the 48dp touch target
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = ((48 - 34) / 2).dp + thumbOffset)
                .size(20.dp)
                .shadow(2.dp, CircleShape)
                .clip(CircleShape)
                .background(thumbColor)
        )
    }
}

/**
 * Builds a Json instance starting from Json.Default's settings and then applies builderAction, so
 * any option the action leaves alone keeps its default value.
 */
fun createJson(builderAction: JsonBuilder.() -> Unit): Json {
    return Json(from = Json.Default, builderAction = builderAction)
}
