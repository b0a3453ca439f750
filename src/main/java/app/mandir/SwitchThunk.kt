/*
 * Maps each `kind` to one read or write on `state`. Write kinds return Unit, and read kinds return
 * the value or a Boolean test of it. Several kinds do the same thing, for example 1, 2, 15, 20,
 * 21, 24 and 27 all store true. Kinds 11, 14, 16 and 28 cast the value, so the state must hold a
 * God, a Boolean or a function. Any kind outside 0 to 28 sets the state to null.
 */
package app.mandir

import androidx.compose.runtime.MutableState as MutableState2
import app.lorsanix.detail.StartMode
import mandir.LoadingState
import mandir.network.response.God

/**
 * No-argument callbacks over a single state; [kind] selects what is read or written.
 */
class SwitchThunk(
    private val state: MutableState2,
    private val kind: Int,
) : Function0<Any?> {
  override operator fun invoke(): Any? = when (kind) {
    0 -> state.value
    1 -> { state.value = true }
    2 -> { state.value = true }
    3 -> { state.value = false }
    4 -> { state.value = !readFinishedState(state) }
    5 -> { state.value = false }
    6 -> { setBooleanState(state, false); Unit }
    7 -> { state.value = null }
    8 -> state.value is LoadingState
    9 -> state.value != null
    10 -> state.value == "selection"
    // A null god gives false here rather than throwing.
    11 -> (state.value as God?)?.id == "00000000-0000-0000-0000-000000000000"
    12 -> state.value
    // This kind throws IllegalArgumentException instead of returning null.
    13 -> state.value ?: throw IllegalArgumentException("Required value was null.")
    14 -> { state.value = !(state.value as Boolean) }
    15 -> { state.value = true }
    16 -> { state.value = !(state.value as Boolean) }
    17 -> state.value
    18 -> state.value
    19 -> { state.value = false }
    20 -> { state.value = true }
    21 -> { state.value = true }
    22 -> state.value
    23 -> state.value
    24 -> { state.value = true }
    25 -> { state.value = null }
    26 -> { state.value = StartMode.AUTO }
    27 -> { state.value = true }
    28 -> { (state.value as Function0<*>).invoke(); Unit }
    else -> { state.value = null }
  }
}
