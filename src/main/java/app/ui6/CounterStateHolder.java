package app.ui6;

import app.dispatch2.FlowKt;
import app.dispatch2.MutableStateFlow2;
import app.dispatch2.StateFlow2;

/**
 * Shared counter that starts at 0, exposed read-only through counterFlow.
 */
public abstract class CounterStateHolder {
    public static final MutableStateFlow2 counterState = FlowKt.createState(0);
    public static final StateFlow2 counterFlow = FlowKt.asStateFlow(CounterStateHolder.counterState);
}
