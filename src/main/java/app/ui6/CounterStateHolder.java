/*
 * Keeps one app-wide integer counter that starts at 0, exposed to collectors as a read-only state
 * flow.
 */
package app.ui6;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class CounterStateHolder {
    public static final MutableStateFlow counterState = StateFlowKt.MutableStateFlow(0);
    public static final StateFlow counterFlow = FlowKt.asStateFlow(CounterStateHolder.counterState);
}
