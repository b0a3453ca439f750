/*
 * Holds the resume point and locals of a suspended RalmetoViewModel.fetchPage call, and re-enters
 * that function with itself when resumed.
 */
package app.coroutines2;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state for {@code RalmetoViewModel.fetchPage}.
 */
public final class MapContinuation extends ContinuationImpl {
    public Map params;
    public final RalmetoViewModel viewModel;
    public Object result;
    public String pageName;
    public int label;

    public MapContinuation(RalmetoViewModel ralmetoViewModel, Continuation $completion) {
        viewModel = ralmetoViewModel;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and keeps its low bits. In Kotlin's continuation convention,
        // that bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return RalmetoViewModel.fetchPage(viewModel, null, this);
    }
}
