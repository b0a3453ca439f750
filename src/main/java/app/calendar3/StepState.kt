package app.calendar3

import androidx.compose.runtime.MutableState as i1_2
import androidx.compose.runtime.mutableStateOf

class StepState(
    val step: i1_2<*>,
) {
    /**
     * A step starts visible and not loading until something flips these flags.
     */
    val visible: i1_2<Boolean> = mutableStateOf(true)
    val loading: i1_2<Boolean> = mutableStateOf(false)
}
