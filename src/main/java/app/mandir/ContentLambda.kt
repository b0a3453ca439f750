/*
 * Runs one of two composable bodies from a single four-argument invoke, chosen by variant. Variant
 * 0 draws one row of a lazy gods list from the captured ArrayList, and any other variant draws a
 * bracket marker with the captured TextStyle2. Both branches build a dirty mask from the incoming
 * changed flags and skip their body when nothing changed.
 */
package app.mandir

import app.compose4.Composer2
import app.compose4.lazylist.LazyItemScope2
import app.compose4.modifier.Modifier2
import app.compose4.text.TextStyle2
import com.bumptech.glide.TextRenderer
import functions.AnimatedPaymentContent
import mandir.network.response.God
import v4.FontFamilies

class ContentLambda(

    private val captured: Any,

    private val variant: Int

) : AnimatedPaymentContent {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {

        when (variant) {

            // Item of the gods list
            0 -> {

                val itemScope = first as LazyItemScope2

                val index = (second as Number).toInt()

                val composer = third as Composer2

                val changed = (fourth as Number).toInt()

                // The bits under 6 track the first argument. When the caller leaves them at 0,
                // composer.changed sets 4 if the argument changed or 2 if it did not.
                var dirty = if ((changed and 6) == 0) {

                    (if (composer.changed(itemScope)) 4 else 2) or changed

                } else {

                    changed

                }

                // The bits under 0x30 do the same for the second argument, using 32 for changed
                // and 16 for unchanged.
                if ((changed and 0x30) == 0) {

                    dirty = dirty or (if (composer.changed(index)) 32 else 16)

                }

                // The body is skipped when dirty masked with 0x93 equals 146, for example 2 or 16
                // or 128.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {

                    // The index must lie within the captured list, or this lookup throws.
                    val item = (captured as ArrayList<*>)[index] as God

                    composer.startReplaceGroup(-1552451511)

                    // The position is one-based, so index 0 is shown as 1.
                    GodListingScreens.SelectedGodItem(item, index + 1, composer, 0)

                    // This closes the group opened by startReplaceGroup, so the two calls must
                    // stay paired.
                    composer.end(false)

                } else {

                    composer.skipToGroupEnd()

                }

            }

            // Checkbox-like "[x] " / "[ ] " marker text
            else -> {

                val checked = first as Boolean

                val modifier = second as Modifier2

                val composer = third as Composer2

                val changed = (fourth as Number).toInt()

                var dirty = if ((changed and 6) == 0) {

                    (if (composer.changed(checked)) 4 else 2) or changed

                } else {

                    changed

                }

                if ((changed and 0x30) == 0) {

                    dirty = dirty or (if (composer.changed(modifier)) 32 else 16)

                }

                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {

                    // Only the bits under 0x70, where the modifier's flags sit, are forwarded. The
                    // monospace copy gives "[x] " and "[ ] " the same width.
                    TextRenderer.text(

                        "[" + (if (checked) "x" else " ") + "] ",

                        modifier,

                        (captured as TextStyle2).copy(fontFamily = FontFamilies.monospace),

                        composer,

                        dirty and 0x70,

                        0

                    )

                } else {

                    composer.skipToGroupEnd()

                }

            }

        }

        return Unit

    }

}
