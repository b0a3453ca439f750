/*
 * Holds one observable value that starts as null. Writes go through mutableState, while readers
 * get state, a read-only StateFlow view of the same value that emits each update.
 */
package app.reward.ui;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow state = FlowKt.asStateFlow(mutableState);
}
