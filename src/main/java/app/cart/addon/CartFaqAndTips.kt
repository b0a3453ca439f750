/*
 * Draws two parts of a cart page from their section models: an FAQ list whose questions open and
 * close their answers, and a row of tip amount chips. FaqItems keeps each item's open state
 * itself, starting from the item's is_default_expanded flag. TipOptions keeps no state. It
 * highlights whichever chip matches the section's selectedAmount and reports taps through
 * onTipChanged, so the highlight moves only once the caller passes in a section with the new
 * amount.
 */
package app.cart.addon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.icons.ArrowRightIcon
import app.ui.modifier.appClickable
import dralarix.model.CartFaqSection
import dralarix.model.CartTipSection
import text.AppText

/**
 * The FAQ list, as the first commit's FAQ section draws it (DralaRixFaqLambda): each item a row of
 * its question and an arrow, a divider between items (none after the last); each question toggles
 * its answer; is_default_expanded opens it at first.
 */
@Composable
fun FaqItems(faqSection: CartFaqSection) {
    val colors = AppColors.Default
    faqSection.items.forEachIndexed { index, item ->
        key(index) {
            // remember(item) resets the state when a different item lands at this index, so the
            // new item starts from its own default rather than the old item's open state.
            var expanded by remember(item) { mutableStateOf(item.isDefaultExpanded) }
            // The whole column takes the tap, so tapping either the question row or an open answer
            // toggles it.
            Column(modifier = Modifier.fillMaxWidth().appClickable { expanded = !expanded }.padding(vertical = 10.dp).testTag("dralarix_faq_item")) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    AppText(text = item.question, style = { it.titleSmall }, color = colors.primaryText, modifier = Modifier.weight(1f).testTag("dralarix_faq_section_question"))
                    Icon(ArrowRightIcon, contentDescription = null, modifier = Modifier.size(14.dp).testTag("dralarix_faq_section_ic_arrow_right"), tint = colors.secondaryText)
                }
                if (expanded) AppText(text = item.answer, style = { it.bodySmall }, color = colors.secondaryText, modifier = Modifier.padding(top = 4.dp))
            }
            // Only items before the last get a divider: with three items, indices 0 and 1 draw one
            // and index 2 does not; an empty list draws nothing.
            if (index != faqSection.items.lastIndex) HorizontalDivider(color = colors.divider)
        }
    }
}

/** The tip choices: one chip per amount, the selected one highlighted; a tap reports its amount. */
@Composable
fun TipOptions(tipSection: CartTipSection, onTipChanged: (Int) -> Unit) {
    val colors = AppColors.Default
    // Title, subtitle and chip row go straight into the caller's layout scope with no wrapping
    // column, so the caller's container arranges them.
    AppText(text = tipSection.title, style = { it.titleSmall }, color = colors.primaryText)
    tipSection.subtitle?.let { AppText(text = it, style = { it.bodySmall }, color = colors.secondaryText) }
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (amount in tipSection.options) {
            // When selectedAmount matches no option, such as 0 after a tip is taken off, no chip
            // is highlighted; a repeated amount highlights every copy.
            val selected = amount == tipSection.selectedAmount
            AppText(
                text = "₹$amount",
                style = { it.labelLarge },
                color = if (selected) colors.onPrimary else colors.primaryText,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (selected) colors.primary else colors.cartTipOptionBg)
                    // Tapping the selected amount again takes the tip off.
                    .appClickable { onTipChanged(if (selected) 0 else amount) }
                    .padding(horizontal = 14.dp, vertical = 6.dp)
                    .testTag("dralarix_tip_option"),
            )
        }
    }
}
