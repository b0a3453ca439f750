/*
 * Holds three app-wide state flows, each with a read-only view: loading starts false, and error
 * and success start null. update sets the loading flag and then publishes a Profile built from
 * three strings into errorState; this code never writes successState.
 */
package app.ui6;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class DownloadStateHolder {
    public static final MutableStateFlow loadingState;
    public static final StateFlow loadingFlow;
    public static final MutableStateFlow errorState;
    public static final StateFlow errorFlow;
    public static final MutableStateFlow successState;
    public static final StateFlow successFlow;
    static {
        loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        loadingFlow = FlowKt.asStateFlow(DownloadStateHolder.loadingState);
        errorState = StateFlowKt.MutableStateFlow(null);
        errorFlow = FlowKt.asStateFlow(DownloadStateHolder.errorState);
        successState = StateFlowKt.MutableStateFlow(null);
        successFlow = FlowKt.asStateFlow(DownloadStateHolder.successState);
    }

    public static void update(String pojo, String phoneCode, String ck, boolean loading) {
        // Loading is set before errorState, so a collector watching both can briefly see the new
        // flag alongside the old Profile.
        DownloadStateHolder.loadingState.setValue(loading);
        Profile readableState = new Profile(pojo, phoneCode, ck);
        MutableStateFlow state = DownloadStateHolder.errorState;
        state.getClass();
        state.setValue(readableState);
    }
}
