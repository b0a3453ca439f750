/*
 * Implements a one-argument function whose body is chosen by kind at construction. Kinds 0 to 25
 * cast the argument to Typography and return one of its text styles, and several kinds return the
 * same style. Kinds 26 to 28 set a flag on the argument and return Unit.
 */
package app.ui9

import ui.typography.Typography

// Small lambdas sharing one class; kind selects which body runs.
class LambdaDispatcher(val kind: Int) : (Any) -> Any {
    /**
     * Any kind above 28 or below 0 reaches else, which passes a new kind-28 instance to c on the
     * argument. An argument of the wrong type for the chosen kind throws ClassCastException.
     */
    override fun invoke(x: Any): Any = when (kind) {
        0 -> (x as Typography).size12Weight2
        1 -> (x as Typography).size18Weight2
        2 -> (x as Typography).size14Weight4
        3 -> (x as Typography).size12Weight2
        4 -> (x as Typography).size14Weight1
        5 -> (x as Typography).size12Weight2
        6 -> (x as Typography).size12Weight4
        7 -> (x as Typography).size10Weight2
        8 -> (x as Typography).size24Weight1
        9 -> (x as Typography).size16Weight4
        10 -> (x as Typography).size24Weight1
        11 -> (x as Typography).size14Weight1
        12 -> (x as Typography).size12Weight4
        13 -> (x as Typography).size16Weight3
        14 -> (x as Typography).size12Weight4
        15 -> (x as Typography).size24Weight1
        16 -> (x as Typography).size14Weight4
        17 -> (x as Typography).size12Weight2
        18 -> (x as Typography).size14Weight1
        19 -> (x as Typography).size14Weight4
        20 -> (x as Typography).size12Weight2
        21 -> (x as Typography).size12Weight2
        22 -> (x as Typography).size12Weight3
        23 -> (x as Typography).size14Weight2
        24 -> (x as Typography).size12Weight2
        25 -> (x as Typography).size12Weight2
        26 -> { (x as z90.j_2).c = true; Unit }
        27 -> { (x as z90.j_2).c = true; Unit }
        28 -> { (x as k3.a_2).b = true; Unit }
        else -> { (x as k3.r_2).c(LambdaDispatcher(28)); Unit }
    }
}
