/*
 * Holds two process-wide state flows: a nullable string that starts at null and an integer that
 * starts at 0, each also exposed as a read-only view. Writers use the mutable fields, collectors
 * of the views see the latest value, and setting an equal value emits nothing.
 */
package app.language;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class FlowStateHolders {
    public static final MutableStateFlow<String> nullMutableState;
    public static final StateFlow<String> nullReadOnlyState;
    public static final MutableStateFlow<Integer> zeroMutableState;
    public static final StateFlow<Integer> zeroReadOnlyState;

    static {
        MutableStateFlow<String> nullStateFlow = StateFlowKt.MutableStateFlow(null);
        nullMutableState = nullStateFlow;
        nullReadOnlyState = FlowKt.asStateFlow(nullStateFlow);
        MutableStateFlow<Integer> zeroStateFlow = StateFlowKt.MutableStateFlow(0);
        zeroMutableState = zeroStateFlow;
        zeroReadOnlyState = FlowKt.asStateFlow(zeroStateFlow);
    }
}
