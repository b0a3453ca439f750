/*
 * Keeps one app-wide count that starts at 0. setCount overwrites it with any int, and countFlow
 * gives collectors a read-only view.
 */
package app.ui6;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class ResetStateHolder {
    public static final MutableStateFlow<Integer> countState = StateFlowKt.MutableStateFlow(0);
    public static final StateFlow<Integer> countFlow = FlowKt.asStateFlow(ResetStateHolder.countState);

    public static void setCount(int count) {
        Integer integer = count;
        MutableStateFlow state = ResetStateHolder.countState;
        state.getClass();
        // Setting a value equal to the current one does not notify collectors, because a state
        // flow conflates equal values.
        state.setValue(integer);
    }
}
