package app.language;

import app.dispatch2.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class FlowStateHolders {
    public static final MutableStateFlow nullMutableState;
    public static final StateFlow nullReadOnlyState;
    public static final MutableStateFlow zeroMutableState;
    public static final StateFlow zeroReadOnlyState;

    static {
        MutableStateFlow nullStateFlow = FlowKt.mutableStateFlow(null);
        nullMutableState = nullStateFlow;
        // The read-only views wrap the same flow objects. Writes to the mutable fields show up in
        // the matching read-only ones.
        nullReadOnlyState = FlowKt.asStateFlow(nullStateFlow);
        MutableStateFlow zeroStateFlow = FlowKt.mutableStateFlow(0);
        zeroMutableState = zeroStateFlow;
        zeroReadOnlyState = FlowKt.asStateFlow(zeroStateFlow);
    }
}
