/*
 * Supplies one lazy-list item: a SectionHeaderCard for the stored payload, given a modifier from
 * CommonHelpers.spacerThenFillWidth with 16 and 1.0f, then a PaddingKt.e call on the modifier
 * sized by SizeKt.h with 8. invoke receives the item scope, the composer and an Int change mask,
 * and every kind follows the same path.
 */
package app.product

import app.inapp.support.CommonHelpers
import app.puja.ui.SectionHeaderCard
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import functions.ActionCallback
import puja.payload.SectionHeaderPayload
import r1.PaddingKt
import r1.SizeKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.lazy.LazyItemScope

/** Lazy-list item content showing the section header card. */
class ButtonComposable(
    val model: SectionHeaderPayload,
    val kind: Int,
) : ActionCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as LazyItemScope
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        // Kinds 0, 1 and the else branch are identical, so kind has no effect here.
        when (kind) {
            // U gets bit 0 of changed and whether its 0x11 bits differ from 16. For example,
            // changed = 16 gives 16 and 0x11 = 16, so the second argument is false, while changed
            // = 17 gives 17 and true.
            0 -> if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                val modifier = ModifierCompanion
                val headerModifier = CommonHelpers.spacerThenFillWidth(modifier, 16, composer, modifier, 1.0f)
                SectionHeaderCard(model, headerModifier, composer, 48)
                PaddingKt.e(SizeKt.h(modifier, 8), composer)
            } else {
                // When U returns false, X is called on the composer and no card is built.
                composer.X()
            }

            1 -> if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                val modifier = ModifierCompanion
                val headerModifier = CommonHelpers.spacerThenFillWidth(modifier, 16, composer, modifier, 1.0f)
                SectionHeaderCard(model, headerModifier, composer, 48)
                PaddingKt.e(SizeKt.h(modifier, 8), composer)
            } else {
                composer.X()
            }

            else -> if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                val modifier = ModifierCompanion
                val headerModifier = CommonHelpers.spacerThenFillWidth(modifier, 16, composer, modifier, 1.0f)
                SectionHeaderCard(model, headerModifier, composer, 48)
                PaddingKt.e(SizeKt.h(modifier, 8), composer)
            } else {
                composer.X()
            }
        }
        return Unit
    }
}
