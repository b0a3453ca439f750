/*
 * Draws one combo-card widget in Compose as a rounded, surface-coloured column. It shows the
 * title, an optional subtitle, and a row holding the price, an optional struck-through slashed
 * price and the CTA button at the far end. A tap on the card body calls onCardClick. The button
 * passes the widget's own cta to onItemAction, which does nothing unless the caller supplies it.
 */
package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.navigation2.CtaComponent
import app.theme.LocalAppTheme
import app.ui.button.AppButton
import app.widgets.SkuComboCardWidget
import text.AppText

/**
 * The Teltaza SKU combo card ([SkuComboCardWidget]'s renderer): title, subtitle, price with the
 * slashed price, and the card's CTA, with the tags of the other version's combo card body
 * (b_2.3.kt). A tap on the card goes to [onCardClick], the CTA to [onItemAction] (the page adds the
 * item its add_to_cart CTA names).
 */
@Composable
fun k(
    widget: SkuComboCardWidget,
    quantity: Int,
    onCardClick: () -> Unit,
    onQuantityChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onItemAction: (CtaComponent?) -> Unit = {},
) {
    // The order of modifiers matters. The outer padding spaces the card from its neighbours, and
    // clip and background shape the surface. clickable comes after clip so the press ripple stays
    // inside the rounded corners, and the last padding insets the content.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppTheme.current.colors.surface)
            .clickable(onClick = onCardClick)
            .padding(16.dp)
            .testTag("teltaza_widgets_sku_combo_card"),
    ) {
        AppText(text = widget.title, style = { it.titleMedium }, modifier = Modifier.testTag("teltaza_sku_combo_card_item_title"))
        // takeUnless drops blank strings such as "  " as well as null, so no empty subtitle line
        // is laid out.
        widget.subtitle?.takeUnless { it.isBlank() }?.let { AppText(text = it, style = { it.bodySmall }, modifier = Modifier.testTag("teltaza_sku_combo_card_item_subtitle")) }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            AppText(text = widget.price, style = { it.titleSmall }, modifier = Modifier.testTag("teltaza_sku_combo_card_item_price"))
            widget.slashPrice?.takeUnless { it.isBlank() }?.let {
                Spacer(modifier = Modifier.width(6.dp))
                AppText(text = it, style = { it.bodySmall }, modifier = Modifier.testTag("teltaza_sku_combo_card_item_op"), textDecoration = TextDecoration.LineThrough)
            }
            // Weight 1 takes all the free width in the row, pushing the CTA to the end however
            // short the prices are.
            Spacer(modifier = Modifier.weight(1f))
            // No button at all when cta is null; a cta whose text is null still shows a button
            // with an empty label.
            widget.cta?.let { cta ->
                AppButton(text = cta.text.orEmpty(), onClick = { onItemAction(cta) }, modifier = Modifier.testTag("teltaza_widgets_sku_combo_cta_add"))
            }
        }
    }
}
