/*
 * Picks one of several eight-argument bodies by kind. Kind 0 casts its untyped arguments in order,
 * folds per-argument change flags from the composer into the incoming changed mask, and then
 * either calls AlarmStore.render or skips the group. A caller that passes arguments in another
 * order fails with ClassCastException.
 */
package app.compose6

import androidx.compose.runtime.ComposerImpl
import functions.ActionCallback
import functions.EightArgFunction
import androidx.compose.ui.Modifier as Modifier2

class EightArgLambdas(
    val kind: Int
) : EightArgFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier2 = p1 as Modifier2
                val state = p2 as String
                val selected = p3 as Boolean
                val billingInfo = p4 as BillingInfo
                val onClicked = p5 as ActionCallback
                val onDelete = p6 as () -> Unit
                val composer = p7 as ComposerImpl
                // changed gives each argument a three-bit slot, starting at bit 1 for modifier2,
                // and the code tests the top two bits of each slot. If those bits are still zero,
                // the caller gave no information, so the composer is asked and the higher bit is
                // set on change or the lower bit if the value is the same.
                val changed = (p8 as Int)
                // Collect the changed bits of every parameter, then run or skip the content
                (if ((changed and 6) == 0) {
                    changed or (if (composer.changed(modifier2)) 4 else 2)
                } else changed)
                .let { i-> if((i and 0x30)==0) i or (if(composer.changed(state)) 0x20 else 0x10) else i}
                .let { i-> if((i and 0x180)==0) i or (if(composer.changed(selected)) 0x100 else 0x80) else i }
                .let { i-> if((i and 0xc00)==0) i or (if(composer.changed(billingInfo)) 0x800 else 0x400) else i}
                .let { i-> if ((i and 0x6000)==0) i or (if (composer.changedInstance(onClicked)) 0x4000 else 0x2000) else i}
                .let { i-> if ((i and 0x30000)==0) i or (if (composer.changedInstance(onDelete)) 0x20000 else 0x10000) else i}
                .let { i-> if (composer.shouldExecute((i and 0x92493) != 0x92492, i and 1)) {
                    // The last argument reorders the slots to match render's parameters. (i shr 3)
                    // and 0x3fe moves state, selected and billingInfo down one slot, and (i shl 9)
                    // and 0x1c00 moves modifier2's slot (bits 1–3) up to bits 10–12. onClicked and
                    // onDelete keep their positions. shouldExecute gets false only when the masked
                    // bits equal the fixed pattern.
                    AlarmStore.render(
                        state,
                        selected,
                        billingInfo,
                        modifier2,
                        onClicked,
                        onDelete,
                        composer,
                        ((i shr 3) and 0x3fe) or ((i shl 9) and 0x1c00) or
                                (i and 0xe000) or (i and 0x70000)
                    )
                } else {
                    // Skipping keeps the composer's group structure in step with the children it
                    // already holds.
                    composer.skipToGroupEnd()
                }}
                // Kind 0 yields Unit whether it rendered or skipped.
                Unit
            }
            else -> {
                val p1 = p1 as String
                val p2 = (p2 as Int)
                val text = (p3 as Int?)
                val password = p4 as String
                val  p4 = (p5 as Int)
                val error = (p6 as Int?)
                val supportingText = p7 as String
                val  p7 = (p8 as Map<*, *>)
                Unit
            }
        }
    }
}
