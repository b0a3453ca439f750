/*
 * Draws one package as a tappable card: its title, an optional subtitle and participant count,
 * then a row with the price and a CTA button. Being selected changes only the border, 2dp in the
 * brand colour instead of 1dp grey. A tap on the card and a tap on the button go to separate
 * callbacks. The clip comes before the border and background so both follow the rounded corners,
 * and the first padding sits outside them as a margin.
 */
package app.puja.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.debouncedClickable
import app.theme.LocalAppTheme
import app.ui.button.AppButton
import puja.payload.L2PackageCardPayload as PackageCardPayload
import text.AppText
import theme.colors.BrandColors

/**
 * The puja L2 package card (source form of com.bumptech.glide.e_2.n, which the decompiled
 * app/product/ParticipateItem.kt and ProductParticipateItem.kt call): the package's title,
 * subtitle, participant count and price, bordered in the brand colour while [selected]. Tapping the
 * card calls [onSelect]; its [cta] button (disabled unless [enabled]) calls [onCtaClick].
 */
@Composable
fun PackageCard(
    payload: PackageCardPayload,
    selected: Boolean,
    enabled: Boolean,
    onSelect: () -> Unit,
    cta: String,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppTheme.current.colors
    val shape = RoundedCornerShape(12.dp)
    // The clickable comes after the background and before the 12dp inner padding, so the whole
    // rounded card inside the margin takes the tap.
    Column(
        modifier = modifier
            .testTag("puja_l2_package_card")
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(shape)
            .border(if (selected) 2.dp else 1.dp, if (selected) BrandColors.primary else Color(0xFFE0E0E0), shape)
            .background(Color.White)
            .debouncedClickable(onClick = onSelect)
            .padding(12.dp),
    ) {
        // A null title still draws an empty line.
        AppText(text = payload.title?.text.orEmpty(), style = { it.titleSmall }, color = colors.textPrimary)
        // A null or blank subtitle drops its line entirely; the participant count below follows
        // the same rule.
        payload.subtitle?.text?.takeIf { it.isNotBlank() }?.let {
            // Inside the style lambda, it is the typography, not the subtitle text.
            AppText(text = it, style = { it.bodySmall }, color = colors.textSecondary)
        }
        payload.participantCount?.text?.takeIf { it.isNotBlank() }?.let {
            AppText(text = it, style = { it.bodySmall }, color = colors.textSecondary)
        }
        // The price takes weight 1f, which pushes the button to the row's end even when the price
        // is empty.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            AppText(
                text = payload.price?.text.orEmpty(),
                style = { it.titleMedium },
                color = colors.textPrimary,
                modifier = Modifier.weight(1f),
            )
            // Only the button is disabled by enabled; the card tap still calls onSelect.
            AppButton(
                text = cta,
                onClick = onCtaClick,
                enabled = enabled,
                modifier = Modifier.testTag("puja_l2_package_card_cta"),
            )
        }
    }
}
