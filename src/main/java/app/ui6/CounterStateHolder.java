package app.ui6;

import app.dispatch2.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared counter that starts at 0, exposed read-only through counterFlow.
 */
public abstract class CounterStateHolder {
    public static final MutableStateFlow counterState = FlowKt.createState(0);
    public static final StateFlow counterFlow = FlowKt.asStateFlow(CounterStateHolder.counterState);
}
