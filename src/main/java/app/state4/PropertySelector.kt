/*
 * Picks one text style from a Typography by integer tag, so a single selector class can stand in
 * for many small lambdas. Several tags share a style; for example, 0, 7, 13 and 21 all give
 * size16W1.
 */
package app.state4

import ui.typography.Typography

class PropertySelector(val dispatchingActionType: Int) : (Typography) -> Any? {

    override fun invoke(it: Typography): Any? {
        // Tags outside 0 to 28 fall back to size12W3, the same style as tags 5, 6, 8, 11 and 17.
        return when (dispatchingActionType) {
            0 -> it.size16W1

            1 -> it.size12W1

            2 -> it.size12W2

            3 -> it.size10W1

            4 -> it.size10W2

            5 -> it.size12W3

            6 -> it.size12W3

            7 -> it.size16W1

            8 -> it.size12W3

            9 -> it.size12W1

            10 -> it.size14W1

            11 -> it.size12W3

            12 -> it.size12W1

            13 -> it.size16W1

            14 -> it.size14W2

            15 -> it.size18W2

            16 -> it.size16W3

            17 -> it.size12W3

            18 -> it.size18W2

            19 -> it.size14W2

            20 -> it.size12W4

            21 -> it.size16W1

            22 -> it.size24W1

            23 -> it.size14W3

            24 -> it.size10W2

            25 -> it.size14W3

            26 -> it.size12W4

            27 -> it.size14W3

            28 -> it.size12W4

            else -> it.size12W3

        }

    }
}
