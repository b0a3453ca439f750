/*
 * Maps an integer id to one small behaviour behind a single callable. Most ids pick a text style
 * from a Typography argument, and a few return Unit or true. Ids 7 and 8 configure navigation to
 * pop back to the membership gate, 24 builds a ListState and 26 formats an entry key. The id is
 * fixed at construction, so an instance always does the same thing.
 */
package app.player2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.list.ListState
import app.list.PageLayout
import com.fennevia.common.navigation.Screen
import entries.Entry
import entries.KeyFormatter
import ui.typography.Typography

/** Shared function object; [id] selects which behaviour [invoke] runs. */
class DispatchFunction(val id: Int) : (Any?) -> Any {

    constructor(id: Int, layout: PageLayout) : this(25)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Each branch casts p1 to the type it needs, and any other type throws ClassCastException;
        // ids without a branch fall back to body.
        return when (id) {
            0 -> (p1 as Typography).subtitle
            1 -> (p1 as Typography).subtitle
            2 -> Unit
            3 -> (p1 as Typography).button
            4 -> (p1 as Typography).body
            5 -> (p1 as Typography).overline
            6 -> (p1 as Typography).display
            // Pops the back stack up to the MembershipGate screen, passing a DispatchFunction(9)
            // instance as the popUpTo block so that screen is removed too.
            7 -> {
                (p1 as NavOptionsBuilder).popUpTo(
                    Screen.MembershipGate::class,
                    DispatchFunction(9) as PopUpToBuilder.() -> Unit,
                )
                Unit
            }
            8 -> {
                (p1 as NavOptionsBuilder).popUpTo(
                    Screen.MembershipGate::class,
                    DispatchFunction(10) as PopUpToBuilder.() -> Unit,
                )
                Unit
            }
            9 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            10 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            11 -> (p1 as Typography).label
            12 -> (p1 as Typography).body
            13 -> (p1 as Typography).headline
            14 -> (p1 as Typography).title
            15 -> (p1 as Typography).label
            16 -> (p1 as Typography).body
            17 -> (p1 as Typography).caption
            18 -> (p1 as Typography).bodySmall
            19 -> (p1 as Typography).label
            20 -> (p1 as Typography).title
            21 -> (p1 as Typography).title
            22 -> (p1 as Typography).title
            23 -> Unit
            24 -> {
                // Only elements 0 and 1 are read, as numbers; for example [3, 10.0] gives
                // ListState(3, 10), and a shorter list throws.
                val list = p1 as List<*>
                ListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            25 -> Unit
            26 -> {
                val entry = p1 as Entry
                KeyFormatter.format(entry.key)
            }
            27 -> true
            28 -> (p1 as Typography).caption
            else -> (p1 as Typography).body
        }
    }
}
