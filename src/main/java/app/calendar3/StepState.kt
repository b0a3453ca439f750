package app.calendar3

import app.compose4.i1_2
import app.compose4.i_2

class StepState(
    val step: i1_2,
) {
    /**
     * A step starts visible and not loading until something flips these flags.
     */
    val visible: i1_2 = i_2.y(true)
    val loading: i1_2 = i_2.y(false)
}
