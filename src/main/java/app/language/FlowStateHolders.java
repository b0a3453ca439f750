package app.language;

import app.dispatch2.FlowKt;
import app.dispatch2.MutableStateFlow2;
import app.dispatch2.StateFlow2;

public abstract class FlowStateHolders {
    public static final MutableStateFlow2 nullMutableState;
    public static final StateFlow2 nullReadOnlyState;
    public static final MutableStateFlow2 zeroMutableState;
    public static final StateFlow2 zeroReadOnlyState;

    static {
        MutableStateFlow2 nullStateFlow = FlowKt.mutableStateFlow(null);
        nullMutableState = nullStateFlow;
        // The read-only views wrap the same flow objects. Writes to the mutable fields show up in
        // the matching read-only ones.
        nullReadOnlyState = FlowKt.asStateFlow(nullStateFlow);
        MutableStateFlow2 zeroStateFlow = FlowKt.mutableStateFlow(0);
        zeroMutableState = zeroStateFlow;
        zeroReadOnlyState = FlowKt.asStateFlow(zeroStateFlow);
    }
}
