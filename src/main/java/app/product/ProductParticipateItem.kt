/*
 * Renders one product package card with a selection flag, a button label and two remembered click
 * actions. Selection prefers matching the product id from the item details' metadata and falls
 * back to comparing the title text. Each action lives in its own composer slot and is rebuilt when
 * any captured value changes. The select action's slot is read before the click action's slot, and
 * that order must stay fixed.
 */
package app.product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import details.DetailsLambda
import functions.ActionCallback
import handlers.SelectionLambda
import puja.payload.L2PackageCardPayload as PackageCardPayload
import puja.payload.PackageListItemPayload

class ProductParticipateItem(
    @JvmField val item: PackageCardPayload,
    @JvmField val details: PackageListItemPayload,
    @JvmField val filterId: String?,
    @JvmField val fallbackId: String?,
    @JvmField val enabled: Boolean,
    @JvmField val onSelect: (Any?, Any?) -> Unit,
    @JvmField val index: Int,
    @JvmField val content: ActionCallback,
    @JvmField val onClick: (Any?) -> Unit,
) : ActionCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val item = this.item
            val title = item.title?.text
            val price = item.price?.text
            val details = this.details
            // A missing "product_id" key yields null here, which sends selection to the title
            // comparison below.
            val productId = details.metaData["product_id"] as String?
            val filterId = this.filterId
            // The product id wins when both ids are known, otherwise the title is matched
            val isSelected = if (filterId != null && productId != null) {
                // For example, filterId "p1" with productId "p2" gives false even when the title
                // equals fallbackId.
                productId == filterId
            } else {
                // A null title never matches, so an item with no title and no usable ids is never
                // selected.
                title != null && title == fallbackId
            }
            val onSelect = this.onSelect
            val index = this.index
            val content = this.content
            val selectChanged = composer.changed(onSelect) or composer.changed(title) or
                composer.changed(index) or composer.changed(content) or composer.changed(price) or
                // changedInstance compares by reference, so a new details object with equal
                // contents still rebuilds the select action.
                composer.changedInstance(details)
            var selectAction = composer.rememberedValue()
            if (selectChanged || selectAction === Composer.Empty) {
                selectAction = SelectionLambda(onSelect, title, index, content, price, details, 6)
                composer.updateRememberedValue(selectAction)
            }
            // A null at any step of the chain gives an empty label.
            val label = item.actionInfo?.button?.label?.text ?: ""
            // A label of only whitespace, such as "  ", falls back to "Participate" just as an
            // empty one does.
            val buttonText = if (label.isBlank()) "Participate" else label
            val onClick = this.onClick
            // The item and details are compared by reference and onClick by equality. All three
            // checks run every time because `or` does not short-circuit.
            val clickChanged = composer.changedInstance(item) or composer.changedInstance(details) or
                composer.changed(onClick)
            var clickAction = composer.rememberedValue()
            if (clickChanged || clickAction === Composer.Empty) {
                clickAction = DetailsLambda(item, details, onClick, 4)
                composer.updateRememberedValue(clickAction)
            }
            com.bumptech.glide.e_2.n(
                item,
                isSelected,
                enabled,
                selectAction as () -> Unit,
                buttonText,
                clickAction as () -> Unit,
                Modifier.fillMaxWidth(),
                composer,
                1572864,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
