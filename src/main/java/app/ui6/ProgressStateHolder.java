/*
 * Holds two app-wide state flows, progress (starting at 0) and loading (starting false), each with
 * a read-only view. setProgress writes both.
 */
package app.ui6;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProgressStateHolder {
    public static final MutableStateFlow<Integer> progressState;
    public static final StateFlow<Integer> progressFlow;
    public static final MutableStateFlow loadingState;
    public static final StateFlow loadingFlow;
    static {
        progressState = StateFlowKt.MutableStateFlow(0);
        progressFlow = FlowKt.asStateFlow(ProgressStateHolder.progressState);
        loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        loadingFlow = FlowKt.asStateFlow(ProgressStateHolder.loadingState);
    }

    public static void setProgress(int progress, boolean isLoading) {
        boolean bf = true;
        // Loading is true only when isLoading is set and progress is above zero. For example, (40,
        // true) gives true, while (0, true) and (40, false) give false.
        if (!(isLoading && progress > 0)) {
            bf = false;
        }
        ProgressStateHolder.loadingState.setValue(bf);
        Integer integer = progress;
        MutableStateFlow state = ProgressStateHolder.progressState;
        state.getClass();
        // Progress is stored exactly as passed, even when it is zero or negative and loading was
        // cleared.
        state.setValue(integer);
    }
}
