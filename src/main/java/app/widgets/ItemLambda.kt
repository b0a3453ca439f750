/*
 * Packs two three-argument callbacks into one Function3 whose body is picked by variant. When
 * variant is 0, it forwards a SKU item click to the callbacks' five-argument handler, with the
 * card and the fixed index placed before the click arguments. Any other variant emits one
 * upcoming-events row. first, second and the p arguments must have the types their branch casts
 * them to, or a ClassCastException is thrown.
 */
package app.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ColorComponent
import app.components.TitleComponent
import app.lorsanix.detail.LanvomexMonthComponents
import app.sku.SkuListCallbacks
import app.theme.AppColors
import app.utils.applyAlpha
import teltaza.data.FeaturedStoresCardItemV0
import paywall.model.SkuListItem

/**
 * Shared body of two three-argument lambdas; [variant] selects which one runs.
 */
class ItemLambda(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val index: Int,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            // SKU item click inside a featured stores card
            0 -> {
                val callbacks = first as SkuListCallbacks
                val card = second as FeaturedStoresCardItemV0
                val skuItem = p1 as SkuListItem
                val position = p2 as Int
                val selected = p3 as Boolean
                (callbacks.onSkuItemClick as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                    .invoke(card, index, skuItem, position, selected)
                return Unit
            }
            // Upcoming events row of a lazy list
            else -> {
                val title = first as TitleComponent
                val color = second as ColorComponent
                val composer = p2 as Composer
                val changed = p3 as Int
                // Runs the row only when the change flags allow it. (changed and 0x11) equals 16
                // only when bit 4 is set and bit 0 is clear. For example, changed 16 gives false
                // and lets the composer skip, while 0 or 17 gives true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val tint = applyAlpha(AppColors.chipBackground, color)
                    // Only rows after the first get a 16.dp top gap, so the row at index 0 sits
                    // flush.
                    val topPadding = if (index > 0) 16.dp else 0.dp
                    LanvomexMonthComponents.UpcomingEventsGroup(title, tint, Modifier.padding(top = topPadding), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
