/*
 * Wraps a step state with a visible flag that starts true and a loading flag that starts false.
 */
package app.calendar3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StepState(
    val step: MutableState<*>,
) {
    val visible: MutableState<Boolean> = mutableStateOf(true)
    val loading: MutableState<Boolean> = mutableStateOf(false)
}
