/*
 * Maps one argument to a value chosen by the constructor's kind. Most kinds cast the value to
 * Typography and return one of its text styles, or to God and return its name or id. A few kinds
 * ignore the value, returning Unit or running a side effect. Kinds above 28 return Unit, and a
 * value of the wrong type throws ClassCastException.
 */
package app.cart

import app.mandir2.PhotoDarshanComponent
import app.mandir.ResetFlagHandle
import mandir.network.response.God
import ui.typography.Typography
import app.util2.AppHelpers
import app.navigation2.ScreenElement

// Several merged single-argument callbacks in one class; `kind` picks which one runs.
class PropertySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as Typography).size12Weight2
        1 -> (value as Typography).size18Weight2
        2 -> (value as Typography).size16Weight1
        3 -> (value as Typography).size16Weight1
        4 -> (value as Typography).size12Weight2
        5 -> (value as Typography).size14Weight3
        6 -> (value as Typography).size10Weight2
        7 -> (value as God).name
        8 -> (value as God).id
        9 -> (value as Typography).size12Weight3
        10 -> (value as God).name
        11 -> (value as God).id
        12 -> (value as God).name
        13 -> (value as God).id
        14 -> (value as God).id
        15 -> (value as Typography).size10Weight2
        16 -> (value as Typography).size14Weight3
        17 -> (value as God).name
        18 -> (value as Typography).size18Weight1
        19 -> (value as Typography).size14Weight3
        // Kind 20 returns Unit whatever value is passed.
        20 -> Unit
        21 -> i1.i_2.c(i1.o0_2.e(j1.e_2.l(300, 6, null), 2), i1.o0_2.g(j1.e_2.l(300, 6, null), 2))
        22 -> {
            // The flag is set before the new ResetFlagHandle is created and returned, and each
            // call creates a new handle.
            AppHelpers.initialized = true
            ResetFlagHandle()
        }
        23 -> (value as God).id
        24 -> {
            // The key must be a String or its cast throws; the value is inserted through its
            // string form after "=".
            val entry = value as Map.Entry<*, *>
            "${kotlin.text.z_2.H(6, entry.key as String)}=${entry.value}"
        }
        25 -> (value as Typography).size14Weight3
        26 -> (value as Typography).size14Weight3
        27 -> (value as Typography).size14Weight3
        28 -> {
            val screen = value as ScreenElement
            // A PhotoDarshanComponent with darshanId 42 and code "x" gives "42(x)"; other screens
            // give their class simple name, or "" when that is null, as for anonymous classes.
            val notAccessed = (screen as? PhotoDarshanComponent)?.let {
                "${it.darshanId}(${it.code})"
            } ?: screen::class.simpleName ?: ""
            notAccessed
        }
        else -> Unit
    }
}
