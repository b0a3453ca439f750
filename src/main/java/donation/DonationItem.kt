/*
 * Renders a DonationWidget as a card with a header row, a row of amount chips and an optional
 * auto-tip checkbox. The chip selection and the checkbox are local Compose state, seeded from the
 * widget and reset whenever a donationData unequal to the previous one arrives, since both
 * remember calls are keyed on it. A chip tap updates the local selection before calling onSelect,
 * so the highlight doesn't wait on the caller. The checkbox's changes stay inside this composable,
 * because no callback reports them.
 */
package donation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.navigation2.CtaComponent
import app.theme.LocalAppTheme
import app.widgets.DonationAmountOption
import app.widgets.DonationWidget
import coil3.compose.AsyncImage
import text.AppText

/**
 * The Pandit donation card ([DonationWidget]'s renderer): its image, title and subtitle, a chip an
 * amount option (its label, and its popular badge's text above the popular one), the selected one
 * marked (first the option flagged is_selected), and the auto-tip check with its label. The amount
 * options carry no CTA, so nothing goes to [onAction]; a pick goes to [onSelect] with its position and
 * amount (null when the selected one is tapped again and taken back).
 */
@Composable
fun DonationItem(
    donationData: DonationWidget,
    modifier: Modifier = Modifier,
    onAction: (CtaComponent?) -> Unit,
    onSelect: (DonationAmountOption, Int, Int?) -> Unit = { _, _, _ -> },
) {
    val colors = LocalAppTheme.current.colors
    // Null entries are removed first, so the indexes given to onSelect and used in test tags count
    // only the non-null options: for [A, null, B], B is index 1.
    val options = donationData.amountOptions.filterNotNull()
    // indexOfFirst gives -1 when no option is flagged, which marks no chip; if several are
    // flagged, only the first is marked.
    val selectedIndex = remember(donationData) { mutableStateOf(options.indexOfFirst { it.isSelected }) }
    // A recomposition with an equal widget keeps the user's tick, while a new widget resets the
    // box to its served value.
    val autoTip = remember(donationData) { mutableStateOf(donationData.isOptedForAutoTip) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface)
            .padding(16.dp)
            .testTag("teltaza_widgets_pandit_donation"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // With no imageUrl the image is skipped and the texts start at the row's edge.
            donationData.imageUrl?.let { url ->
                AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)))
            }
            // Weight 1f lets the title column take the width the image leaves.
            Column(modifier = Modifier.weight(1f)) {
                AppText(text = donationData.title, style = { it.titleSmall }, modifier = Modifier.testTag("teltaza_widgets_pandit_donation_title"))
                donationData.subtitle?.let { AppText(text = it, style = { it.bodySmall }, color = colors.onSurfaceVariant) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip recomputes selected from selectedIndex on every composition, so only one
            // chip is marked at a time.
            options.forEachIndexed { index, option ->
                val selected = index == selectedIndex.value
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The badge text sits above the chip, so a popular option's column is taller
                    // than the others.
                    option.popularBadge?.let { AppText(text = it.text, style = { it.labelSmall }, color = colors.primary) }
                    // Clip comes before border and clickable so the border and the tap ripple
                    // follow the rounded shape, and padding comes after clickable so the padded
                    // area takes taps too.
                    AppText(
                        text = option.label,
                        style = { it.bodyMedium },
                        color = if (selected) colors.primary else colors.onSurface,
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .border(1.dp, if (selected) colors.primary else colors.outline, RoundedCornerShape(12.dp))
                            .clickable {
                                // Tapping the marked chip clears the selection to -1 and any other
                                // tap moves it: with chip 1 marked, tapping 1 leaves none marked,
                                // and tapping 2 marks 2.
                                selectedIndex.value = if (selected) -1 else index
                                // selected was read in the composition before this tap, so it
                                // tells whether the chip was marked when tapped: a cleared pick
                                // sends null, a new pick sends its amount.
                                onSelect(option, index, if (selected) null else option.amount)
                            }
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                            .testTag("teltaza_widgets_pandit_donation_amount_$index"),
                    )
                }
            }
        }
        // The auto-tip row is shown only when the widget has a checkLabel.
        donationData.checkLabel?.let { label ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Toggling only updates autoTip here, so a caller never learns the box changed.
                Checkbox(checked = autoTip.value, onCheckedChange = { autoTip.value = it })
                AppText(text = label, style = { it.bodySmall })
            }
        }
    }
}
