/*
 * Renders one package card as a "Participate" item inside composition. Selection is decided by
 * comparing the card's title text with selectedId. Two click actions are stored in the composer's
 * remembered slots, so they are rebuilt only when the values they capture change. Both remembered
 * values are then passed with fixed modifiers to the card-rendering call.
 */
package app.product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import functions.ActionCallback
import lambdas.CallbackLambda
import app.payload2.L2PackageCardItem
import selection.SelectPackageAction

class ParticipateItem(
    @JvmField val section: L2PackageCardItem,
    @JvmField val selectedId: String,
    @JvmField val enabled: Boolean,
    @JvmField val onSelect: (String?, String?) -> Unit,
    @JvmField val index: Int,
    @JvmField val content: ActionCallback,
    @JvmField val onDismiss: (Any?) -> Unit,
) : ActionCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val card = section.payload
            val title = card.title?.text
            val price = card.price?.text
            // A null title is never selected. For example, title "Gold" with selectedId "Gold"
            // gives true, while a missing title gives false even if selectedId is empty.
            val isSelected = title != null && title == selectedId
            val onSelect = this.onSelect
            val index = this.index
            val content = this.content
            // The non-short-circuit `or` makes every changed() call run on each pass. Each call
            // consumes a composer slot, so skipping one would shift later slots and mismatch the
            // remembered values.
            val selectChanged = composer.changed(onSelect) or composer.changed(title) or
                composer.changed(index) or composer.changed(content) or composer.changed(price)
            // On the first composition this slot holds Composer.Empty, which forces the action to
            // be created.
            var selectAction = composer.rememberedValue()
            if (selectChanged || selectAction === Composer.Empty) {
                selectAction = SelectPackageAction(onSelect, title, index, content, price)
                composer.updateRememberedValue(selectAction)
            }
            val onDismiss = this.onDismiss
            val dismissChanged = composer.changed(onDismiss)
            // This is a second remembered slot read after the first. The two remember blocks must
            // keep this order on every pass, or each would read the other's stored value.
            var dismissAction = composer.rememberedValue()
            if (dismissChanged || dismissAction === Composer.Empty) {
                dismissAction = CallbackLambda(25, onDismiss)
                composer.updateRememberedValue(dismissAction)
            }
            com.bumptech.glide.e_2.n(
                card,
                isSelected,
                enabled,
                selectAction as () -> Unit,
                "Participate",
                dismissAction as () -> Unit,
                Modifier.fillMaxWidth(),
                composer,
                1597440,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
