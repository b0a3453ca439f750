/*
 * Maps an integer kind to one Typography style in a single when; many kinds share a style.
 */
package app.actions

import ui.typography.Typography

// Picks a text style from the typography according to kind.
class StateSelector(val kind: Int) : (Typography) -> Any? {
    override fun invoke(p1: Typography): Any? = when (kind) {
        0 -> p1.size12Weight3
        1 -> p1.size12Weight2
        2 -> p1.size18Weight2
        3,
        4,
        5,
        8,
        10,
        11,
        12,
        16,
        20,
        22,
        28,
            -> p1.size12Weight2

        6, 13 -> p1.size10Weight2
        7, 25 -> p1.size12Weight3
        9 -> p1.size18Weight2
        21, 27 -> p1.size18Weight1
        14, 24, 26 -> p1.size14Weight1
        15, 23, 29 -> p1.size16Weight2
        17 -> p1.size14Weight2
        18 -> p1.size20Weight2
        // Any unlisted kind, such as a negative or anything above 29, falls to size16Weight2, the
        // same style as 15, 23 and 29.
        19 -> p1.size14Weight3
        else -> p1.size16Weight2
    }
}
