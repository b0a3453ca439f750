/*
 * One class bundles many small state callbacks, and kind picks the branch. Write branches store a
 * fixed value (false, true, null or 0) or a toggled flag and return Unit. Read branches 14, 18,
 * 26, 27, 28 and any unlisted kind return a Boolean computed from the state.
 */
package app.ui3

import account.UserAccount
import app.compose4.MutableState2
import app.mandir.ConnectivityKeys
import mandir.MandirStateBase
import mandir.MandirStateReady

class ResetStateAction(
    private val stateRef: MutableState2,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> stateRef.value = false
            1 -> stateRef.value = null
            2 -> stateRef.value = null
            3 -> stateRef.value = false
            4 -> stateRef.value = true
            5 -> stateRef.value = false
            6 -> stateRef.value = 0
            7 -> stateRef.value = false
            8 -> stateRef.value = true
            9 -> stateRef.value = false
            10 -> stateRef.value = null
            11 -> stateRef.value = false
            12 -> stateRef.value = false
            13 -> stateRef.value = null
            // Unlisted kinds behave like this one, so a state that does not hold a Boolean throws
            // on the cast.
            14 -> return stateRef.value as Boolean
            15 -> stateRef.value = null
            16 -> stateRef.value = true
            17 -> stateRef.value = false
            // A null account makes the safe call yield null, so the result is false.
            18 -> return (stateRef.value as UserAccount?)?.id == "00000000-0000-0000-0000-000000000000"
            19 -> stateRef.value = true
            20 -> stateRef.value = true
            21 -> stateRef.value = false
            // The state is set to the opposite of what ConnectivityKeys reports for it, so false
            // becomes true.
            22 -> stateRef.value = !ConnectivityKeys.isToggled(stateRef)
            23 -> stateRef.value = false
            24 -> ConnectivityKeys.setToggled(stateRef, false)
            25 -> stateRef.value = null
            // A null state is not MandirStateReady, so it gives false.
            26 -> return stateRef.value as MandirStateBase? is MandirStateReady
            27 -> return stateRef.value as String? != null
            28 -> return (stateRef.value as String?) == "selection"
            else -> return stateRef.value as Boolean
        }
        // Only write branches reach this line.
        return Unit
    }
}
