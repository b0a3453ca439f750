package app.ui6;

import app.dispatch2.FlowKt;
import app.dispatch2.MutableStateFlow2;
import app.dispatch2.StateFlow2;
import app.inapp.support.CommonHelpers;

/**
 * Process-wide download state. Loading starts false; error and success start null.
 */
public abstract class DownloadStateHolder {
    public static final MutableStateFlow2 loadingState;
    public static final StateFlow2 loadingFlow;
    public static final MutableStateFlow2 errorState;
    public static final StateFlow2 errorFlow;
    public static final MutableStateFlow2 successState;
    public static final StateFlow2 successFlow;
    static {
        loadingState = FlowKt.createState(Boolean.FALSE);
        loadingFlow = FlowKt.asStateFlow(DownloadStateHolder.loadingState);
        errorState = FlowKt.createState(null);
        errorFlow = FlowKt.asStateFlow(DownloadStateHolder.errorState);
        successState = FlowKt.createState(null);
        successFlow = FlowKt.asStateFlow(DownloadStateHolder.successState);
    }

    /**
     * Sets the loading flag, then always publishes a new ReadableState built from the three
     * strings into errorState, even when loading is true.
     */
    public static void update(String pojo, String phoneCode, String ck, boolean loading) {
        CommonHelpers.notifyWithFlag(loading, DownloadStateHolder.loadingState, null);
        ReadableState readableState = new ReadableState(pojo, phoneCode, ck);
        MutableStateFlow2 state = DownloadStateHolder.errorState;
        state.getClass();
        state.setValue(null, readableState);
    }
}
