package app.ui6;

import app.dispatch2.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared count that starts at 0; setCount replaces the value outright.
 */
public abstract class ResetStateHolder {
    public static final MutableStateFlow countState = FlowKt.createState(0);
    public static final StateFlow countFlow = FlowKt.asStateFlow(ResetStateHolder.countState);

    public static void setCount(int count) {
        Integer integer = count;
        MutableStateFlow state = ResetStateHolder.countState;
        state.getClass();
        state.setValue(null, integer);
    }
}
