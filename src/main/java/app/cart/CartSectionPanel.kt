/*
 * Draws one cart section from the widget in a single column, top to bottom, and keeps no state of
 * its own. The title and every row get the same onClick. A null handler switches row taps off
 * rather than ignoring them, so the caller decides whether the section can be tapped.
 */
package app.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.theme.AppTheme
import app.theme.LocalAppTheme
import app.widgets.SkuCartSectionWidget
import text.AppText

/**
 * One SKU section of the checkout cart: its header label and title, then a row per SKU with its
 * title, subtitle, price (the slashed price struck through) and quantity. Tapping a row sends the
 * SKU's CTA with the section.
 */
@Composable
fun CartSectionPanel(
    section: SkuCartSectionWidget,
    onClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The theme in scope must be an AppTheme; any other value makes this cast throw.
    val colors = (LocalAppTheme.current as AppTheme).colors
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        section.gradientHeader?.let { AppText(text = it.label, style = { s -> s.labelLarge }, color = colors.accent) }
        // The title is rendered from a copy of its element and is handed the panel's onClick; a
        // null title draws nothing.
        section.sectionTitle?.copyElement()?.renderContent(Modifier, null, null, onClick)
        // Rows follow the list order; an empty list leaves only the header and the title.
        section.items.forEach { item ->
            Row(
                Modifier.fillMaxWidth()
                    .clickable(enabled = onClick != null) { onClick?.invoke(item.cta, section) }
                    .testTag("teltaza_sku_cart_section_row"),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text column all the width the price column leaves, so prices
                // line up at the right edge.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    AppText(text = item.title, style = { it.titleSmall }, color = colors.textPrimary)
                    item.subtitle?.let { AppText(text = it, style = { s -> s.bodySmall }, color = colors.textSecondary) }
                }
                Column(horizontalAlignment = Alignment.End) {
                    AppText(text = item.price, style = { it.labelLarge }, color = colors.textPrimary)
                    item.slashPrice?.let {
                        AppText(text = it, style = { s -> s.bodySmall }, color = colors.textSecondary, textDecoration = TextDecoration.LineThrough)
                    }
                    // A quantity of 3 shows "× 3"; a quantity of 0 or less shows no quantity line.
                    if (item.quantity > 0) AppText(text = "× ${item.quantity}", style = { it.bodySmall }, color = colors.textSecondary)
                }
            }
        }
    }
}
