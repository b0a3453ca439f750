/*
 * Wraps one MutableState in a function object whose behaviour is chosen by an integer variant.
 * Most variants store the argument, or a value derived from it, in that state. Other variants
 * cancel a stored Job, call a stored function, add lazy list items from a stored list, or return a
 * LoginDisposable built on the same state.
 */
package app.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import app.auth.otp.LoginDisposable
import app.image.ImageStateIdle
import app.image.ImageStateLoading
import app.puja.ui.ListItemContentLambda
import app.lanvomex.ListItemGetter
import kotlinx.coroutines.Job

/**
 * Shared single-argument callback that writes into [state]; [variant] selects which behaviour runs.
 */
class StateUpdateCallback(val state: MutableState<Any?>, val variant: Int) : (Any?) -> Any? {

    // Always uses variant 15; the number passed in is ignored.
    constructor(state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") unused: Long) : this(state, 15)

    /**
     * The casts are unchecked, so passing an argument of the wrong type for the chosen variant
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (variant) {
            // Store the argument as it is
            0, 9, 10, 11, 12, 15, 16, 17, 18, 19, 25, 26 -> state.value = value
            1 -> {
                // Any running job is cancelled and the slot is cleared; a null state is allowed.
                val job = state.value as Job?
                job?.cancel(null)
                state.value = null
            }
            // Store whether the element has focus
            2, 4, 6, 7, 20 -> state.value = (value as FocusState).isFocused
            // Adds one item for each element of the stored list to the LazyListScope that is
            // passed in.
            3 -> {
                val scope = value as LazyListScope
                val list = state.value as List<*>
                scope.items(
                    count = list.size,
                    key = null,
                    contentType = ListItemGetter(list, 27),
                    itemContent = composableLambdaInstance(802480018, true, ListItemContentLambda(list, 3))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            // Stores the measured size in pixels as an IntSize.
            5 -> state.value = (value as LayoutCoordinates).size
            8 -> (state.value as Function0<*>).invoke()
            13 -> state.value = true
            // Any value other than a loading or idle image state counts as true, and that includes
            // null.
            14 -> state.value = value !is ImageStateLoading && value !is ImageStateIdle
            21 -> return LoginDisposable(state, 0)
            22 -> return LoginDisposable(state, 1)
            23 -> return LoginDisposable(state, 2)
            24 -> return LoginDisposable(state, 3)
            else -> state.value = value
        }
        // Every branch except 21 to 24 ends here and returns Unit.
        return Unit
    }
}
