package app.state

import androidx.compose.runtime.MutableIntState

/**
 * Moves an int state by [step] (1 counts up, -1 counts down), reading and writing the same state.
 */
fun advance(state: MutableIntState, step: Int) {
    state.intValue += step
}
