/*
 * Maps a single argument to a result through the branch picked by the id fixed at construction, so
 * one class can serve as many function values. Each branch casts the argument to the type it
 * expects, so a wrong argument type throws ClassCastException.
 */
package app.checkout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ui.typography.a_2
import mandir.network.response.God

// Single-argument selectors merged into one class; [id] picks the branch.
class SelectorFunction(private val id: Int) : (Any?) -> Any? {
    /**
     * Ids outside 0 to 28 fall to the else branch, which calls n() just as ids 3 and 4 do. Several
     * ids share a call, such as 20, 22, 27 and 28 with b().
     */
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                (value as z90.j_2).a = true
                Unit
            }
            1 -> (value as a_2).r()
            2 -> (value as a_2).g()
            3 -> (value as a_2).n()
            4 -> (value as a_2).n()
            5 -> (value as a_2).e()
            6 -> (value as God).id
            7 -> (value as a_2).e()
            8 -> {
                // Only checks the type: Unit is returned when the cast succeeds.
                value as SemanticsPropertyReceiver
                Unit
            }
            9 -> (value as a_2).w()
            10 -> {
                value as SemanticsPropertyReceiver
                Unit
            }
            11 -> (value as a_2).w()
            12 -> (value as a_2).p()
            13 -> (value as a_2).j()
            14 -> (value as a_2).F()
            15 -> (value as a_2).A()
            16 -> (value as a_2).o()
            17 -> (value as a_2).r()
            18 -> (value as a_2).i()
            19 -> (value as a_2).d()
            20 -> (value as a_2).b()
            21 -> (value as a_2).d()
            22 -> (value as a_2).b()
            23 -> (value as a_2).l()
            24 -> (value as a_2).A()
            25 -> (value as a_2).v()
            26 -> (value as a_2).g()
            27 -> (value as a_2).b()
            28 -> (value as a_2).b()
            else -> (value as a_2).n()
        }
    }
}
