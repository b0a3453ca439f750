/*
 * Keeps one boolean state, starting at false, in a mutable state flow and exposes it to observers
 * as a read-only StateFlow.
 */
package app.events;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class StateHolder {
    public final StateFlow sharedState;
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public StateHolder() {
        StateFlow asStateFlow = FlowKt.asStateFlow(stateFlow);
        this.sharedState = asStateFlow;
    }
}
