/*
 * A single-argument function whose behaviour is fixed by the index given at construction. Most
 * indices cast the argument to Typography and return one of its styles. A few only check the
 * argument's type, or change it, and return Unit. An argument of the wrong type fails with
 * ClassCastException.
 */
package app.widgets

import androidx.compose.ui.graphics.GraphicsLayerScope
import ui.typography.Typography

class ItemSelector(private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // For example, ItemSelector(5) returns size18Weight1, while index 29 or any negative index
        // falls to the else branch and returns size14Weight2.
        return when (index) {
            0 -> (p1 as Typography).size14Weight4
            1 -> (p1 as Typography).size16Weight1
            2 -> (p1 as Typography).size12Weight3
            3 -> (p1 as Typography).size12Weight3
            4 -> (p1 as Typography).size12Weight4
            5 -> (p1 as Typography).size18Weight1
            6 -> (p1 as Typography).size14Weight1
            7 -> (p1 as Typography).size14Weight2
            8 -> (p1 as Typography).size12Weight3
            9 -> (p1 as Typography).size12Weight3
            10 -> (p1 as Typography).size12Weight3
            11 -> (p1 as Typography).size12Weight2
            12 -> (p1 as Typography).size12Weight2
            13 -> (p1 as Typography).size14Weight3
            14 -> {
                p1 as String
                Unit
            }
            15 -> {
                (p1 as GraphicsLayerScope).alpha = 0f
                Unit
            }
            16 -> {
                p1 as Long
                Unit
            }
            17 -> (p1 as Typography).size16Weight1
            18 -> (p1 as Typography).size24Weight1
            19 -> (p1 as Typography).size14Weight2
            20 -> (p1 as Typography).size24Weight1
            21 -> (p1 as Typography).size14Weight3
            22 -> (p1 as Typography).size14Weight3
            23 -> (p1 as Typography).size24Weight1
            24 -> (p1 as Typography).size14Weight2
            25 -> (p1 as Typography).size14Weight3
            26 -> (p1 as Typography).size14Weight3
            27 -> (p1 as Typography).size16Weight1
            28 -> (p1 as Typography).size12Weight3
            else -> (p1 as Typography).size14Weight2
        }
    }
}
