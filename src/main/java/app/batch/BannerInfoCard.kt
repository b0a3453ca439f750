/*
 * Renders a banner card as a full-width column over a two-colour gradient, with a title followed
 * by optional location, date, description and chip rows read from the payload. A row appears only
 * when its payload section is present. An icon appears only when that section's icon URL is
 * non-null, though the drawn icon comes from a provider holder rather than from that URL. Text
 * colours are parsed from the payload, with the file-level colour constants as defaults, and every
 * element carries a fixed test tag.
 */
package app.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.batch.MiscLambdas
import app.puja.common.PujaUiUtils
import app.scope.ScopeResolver
import app.puja.cart.BannerInfoPayload
import app.compose3.BottomNavIcon
import app.lazy.ProviderHolder11
import app.lazy.ProviderHolder18
import app.lazy.ProviderHolder19

/**
 * Gradient stops, plus the default text, chip fill and chip border colours used when the payload
 * gives none.
 */
val primaryColor = Color(4289676056)
val secondaryColor = Color(4282127880)
val titleTextColor = Color(3875536895)
val locationTextColor = Color(3439329279)
val accentColor = Color(452984831)
val highlightColor = Color(872415231)

@Composable
fun renderCard(payload: BannerInfoPayload, modifier: Modifier) {
    // With no inset in the payload, padding is 16 dp at start and end and 12 dp at top and bottom.
    val insets = payload.inset?.resolve()
    val rawStart = insets?.start ?: 16f
    val rawEnd = insets?.end ?: 16f
    val rawTop = insets?.top ?: 12f
    val rawBottom = insets?.bottom ?: 12f
    val cardGradient = Brush.linearGradient(listOf(primaryColor, secondaryColor))
    // The background comes before the padding, so the gradient also fills the padded area.
    val cardModifier = modifier.fillMaxWidth().testTag("puja_l1_banner_info_card").background(cardGradient).padding(start = rawStart.dp, top = rawTop.dp, end = rawEnd.dp, bottom = rawBottom.dp)
    Column(modifier = cardModifier, verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
        // A missing title still renders as empty text, so the title slot stays in the column.
        val titleText = payload.title?.text ?: ""
        val titleColor = ScopeResolver.parseColor(payload.title?.textColor, titleTextColor)
        // Each text gets its own remembered MiscLambdas instance, indexed 0 to 4 across this card,
        // so it is not recreated on recomposition.
        PujaUiUtils.StyledText(text = titleText, onTextLayout = remember { MiscLambdas(0) }, modifier = Modifier.fillMaxWidth().testTag("puja_sdui_banner_info_card_title"), color = titleColor)
        val location = payload.location
        if (location != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (location.icon?.url != null) {
                    // Icons are tinted with the location default colour and followed by a 4 dp gap
                    // before the label.
                    BottomNavIcon(ProviderHolder11.icon.value, null, Modifier.size(14.dp).testTag("puja_sdui_banner_info_card_ic_location_on"), locationTextColor)
                    Spacer(Modifier.width(4.dp))
                }
                val locationText = location.label?.text ?: ""
                val locationColor = ScopeResolver.parseColor(location.label?.textColor, locationTextColor)
                PujaUiUtils.StyledText(text = locationText, onTextLayout = remember { MiscLambdas(1) }, modifier = Modifier.testTag("puja_sdui_banner_info_card_loc"), color = locationColor)
            }
        }
        val date = payload.date
        if (date != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (date.icon?.url != null) {
                    BottomNavIcon(ProviderHolder18.icon.value, null, Modifier.size(14.dp).testTag("puja_sdui_banner_info_card_ic_calendar"), locationTextColor)
                    Spacer(Modifier.width(4.dp))
                }
                val dateText = date.label?.text ?: ""
                // Date labels fall back to the location default colour rather than to a colour of
                // their own.
                val dateColor = ScopeResolver.parseColor(date.label?.textColor, locationTextColor)
                PujaUiUtils.StyledText(text = dateText, onTextLayout = remember { MiscLambdas(2) }, modifier = Modifier.testTag("puja_sdui_banner_info_card_date"), color = dateColor)
            }
        }
        // The description falls back to the subtitle text and colour when absent
        val descriptionText = payload.description?.text ?: payload.subtitle?.text
        if (descriptionText != null) {
            // The subtitle's parsed colour is the default for the description colour. So a
            // description with text but no colour, next to a subtitle that has one, renders in the
            // subtitle's colour, and with neither colour set it uses the location default.
            val descriptionColor = ScopeResolver.parseColor(payload.description?.textColor, ScopeResolver.parseColor(payload.subtitle?.textColor, locationTextColor))
            PujaUiUtils.StyledText(text = descriptionText, onTextLayout = remember { MiscLambdas(3) }, modifier = Modifier.testTag("puja_sdui_banner_info_card_desc"), color = descriptionColor)
        }
        val chip = payload.chip
        if (chip != null) {
            // Clipping comes before the fill, so the fill follows the pill shape; a 1000 dp radius
            // is clamped to half the chip height, which gives fully rounded ends. The padding is
            // applied last, so it sits inside the border.
            val chipModifier = Modifier.clip(RoundedCornerShape(1000.dp)).background(ScopeResolver.parseFillColor(chip.backgroundColor, accentColor)).border(0.5.dp, ScopeResolver.parseFillColor(chip.border?.color, highlightColor), RoundedCornerShape(1000.dp)).padding(horizontal = 8.dp, vertical = 2.dp)
            Row(modifier = chipModifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                if (chip.icon?.url != null) {
                    // No spacer is needed here because the row's spacedBy already puts 6 dp
                    // between the icon and the label.
                    BottomNavIcon(ProviderHolder19.icon.value, null, Modifier.size(14.dp).testTag("puja_sdui_banner_info_card_ic_info"), Color.White)
                }
                val chipText = chip.label?.text ?: ""
                val chipColor = ScopeResolver.parseColor(chip.label?.textColor, Color.White)
                PujaUiUtils.StyledText(text = chipText, onTextLayout = remember { MiscLambdas(4) }, modifier = Modifier.testTag("puja_sdui_banner_info_card_title_2"), color = chipColor)
            }
        }
    }
}
