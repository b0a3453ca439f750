package app.ui6;

import app.dispatch2.FlowKt;
import app.dispatch2.MutableStateFlow2;
import app.dispatch2.StateFlow2;

/**
 * Shared count that starts at 0; setCount replaces the value outright.
 */
public abstract class ResetStateHolder {
    public static final MutableStateFlow2 countState = FlowKt.createState(0);
    public static final StateFlow2 countFlow = FlowKt.asStateFlow(ResetStateHolder.countState);

    public static void setCount(int count) {
        Integer integer = count;
        MutableStateFlow2 state = ResetStateHolder.countState;
        state.getClass();
        state.setValue(null, integer);
    }
}
