package app.ui6;

import app.dispatch2.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.inapp.support.CommonHelpers;

/**
 * Shared progress state. Progress starts at 0 and loading starts false.
 */
public final class ProgressStateHolder {
    public static final MutableStateFlow progressState;
    public static final StateFlow progressFlow;
    public static final MutableStateFlow loadingState;
    public static final StateFlow loadingFlow;
    static {
        progressState = FlowKt.createState(0);
        progressFlow = FlowKt.asStateFlow(ProgressStateHolder.progressState);
        loadingState = FlowKt.createState(Boolean.FALSE);
        loadingFlow = FlowKt.asStateFlow(ProgressStateHolder.loadingState);
    }

    /**
     * Loading is published as true only when isLoading is set and progress is positive. For
     * example, (0, true) publishes false. The raw progress value is always stored.
     */
    public static void setProgress(int progress, boolean isLoading) {
        boolean bf = true;
        if (!(isLoading && progress > 0)) {
            bf = false;
        }
        CommonHelpers.notifyWithFlag(bf, ProgressStateHolder.loadingState, null);
        Integer integer = progress;
        MutableStateFlow state = ProgressStateHolder.progressState;
        state.getClass();
        state.setValue(null, integer);
    }
}
