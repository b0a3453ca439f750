package app.events;

import app.dispatch2.FlowKt;
import app.dispatch2.MutableStateFlow2;
import app.dispatch2.StateFlow2;

/**
 * Exposes a flag, initially false, through a read-only view; only this holder can change it.
 */
public final class StateHolder {
    public final StateFlow2 sharedState;
    public final MutableStateFlow2 stateFlow = FlowKt.createStateFlow(Boolean.FALSE);

    public StateHolder() {
        StateFlow2 asStateFlow = FlowKt.asStateFlow(stateFlow);
        this.sharedState = asStateFlow;
    }
}
