/*
 * Works as a one-argument function whose behaviour is fixed by an integer selector. Most selectors
 * cast the argument to Typography and return one of its text styles. Selectors 5, 13, 16 and 26
 * only check the argument's type and return Unit.
 */
package app.widgets

import ui.typography.Typography

/**
 * The selector is set at construction, so each instance always takes the same branch.
 */
class MappingFunction(val selector: Int) : Function1<Any?, Any?> {
    /**
     * An argument of the wrong type throws ClassCastException; selector 16 given a String fails
     * its Int cast. A selector outside 0 to 28 returns size16Weight1, so selectors 11 and 40 give
     * the same style.
     */
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> (arg as Typography).size18Weight1; 1 -> (arg as Typography).size14Weight1; 2 -> (arg as Typography).size12Weight3
        3 -> (arg as Typography).size12Weight3; 4 -> (arg as Typography).size12Weight4; 5 -> { arg as String; Unit }
        6 -> (arg as Typography).size14Weight2; 7 -> (arg as Typography).size12Weight3; 8 -> (arg as Typography).size14Weight3
        9 -> (arg as Typography).size12Weight3; 10 -> (arg as Typography).size18Weight1; 11 -> (arg as Typography).size16Weight1
        12 -> (arg as Typography).size18Weight1; 13 -> { arg as WidgetEvent; Unit }; 14 -> (arg as Typography).size12Weight2; 15 -> (arg as Typography).size10Weight2
        16 -> { arg as Int; Unit }; 17 -> (arg as Typography).size14Weight1; 18 -> (arg as Typography).size12Weight2
        19 -> (arg as Typography).size12Weight3; 20 -> (arg as Typography).size12Weight3; 21 -> (arg as Typography).size12Weight4
        22 -> (arg as Typography).size12Weight2; 23 -> (arg as Typography).size12Weight2; 24 -> (arg as Typography).size18Weight2
        25 -> (arg as Typography).size14Weight4; 26 -> { arg as Int; Unit }; 27 -> (arg as Typography).size10Weight2; 28 -> (arg as Typography).size12Weight2
        else -> (arg as Typography).size16Weight1
    }
}
