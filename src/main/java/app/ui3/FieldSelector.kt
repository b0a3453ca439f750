/*
 * Behaves as a one-argument function whose action is fixed by the selector given at construction:
 * each call casts its argument and then either reads one style property from it or negates it.
 */
package app.ui3

import ui.typography.Typography

// Picks a typography style by selector; selectors 2, 15 and 19 negate an Int instead.
class FieldSelector(val selector: Int) : (Any?) -> Any? {
            /**
             * The casts are checked only at runtime, so a non-Typography argument for a style
             * selector, a non-Int argument for 2, 15 or 19, or a null argument throws.
             */
            override fun invoke(t: Any?): Any? = when (selector) {
                0 -> (t as Typography).size14Weight1
                1 -> (t as Typography).size16Weight3
                // Example: an argument of 5 returns -5, while Int.MIN_VALUE returns itself because
                // the negation overflows.
                2 -> -(t as Int)
                3 -> (t as Typography).size14Weight3
                4 -> (t as Typography).size12Weight2
                5 -> (t as Typography).size16Weight1
                6 -> (t as Typography).size14Weight2
                7 -> (t as Typography).size12Weight4
                8 -> (t as Typography).size14Weight1
                9 -> (t as Typography).size14Weight2
                10 -> (t as Typography).size16Weight2
                11 -> (t as Typography).size18Weight1
                12 -> (t as Typography).size12Weight2
                13 -> (t as Typography).size12Weight3
                14 -> (t as Typography).size14Weight3
                15 -> -(t as Int)
                16 -> (t as Typography).size32Weight1
                17 -> (t as Typography).size14Weight2
                18 -> (t as Typography).size12Weight4
                19 -> -(t as Int)
                20 -> (t as Typography).size32Weight1
                21 -> (t as Typography).size16Weight3
                22 -> (t as Typography).size16Weight3
                23 -> (t as Typography).size18Weight2
                24 -> (t as Typography).size18Weight1
                25 -> (t as Typography).size14Weight2
                26 -> (t as Typography).size16Weight3
                27 -> (t as Typography).size12Weight3
                // Several selectors share a property; for example, 0 and 8 both return
                // size14Weight1. Any selector outside 0 to 28, negatives included, returns
                // size32Weight1.
                28 -> (t as Typography).size14Weight3
                else -> (t as Typography).size32Weight1
            }
        }
