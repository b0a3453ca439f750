/*
 * Restart lambda for the search landing content. It keeps every argument of
 * SearchScreenKt.LandingContent, and when invoked with a Composer and an int it calls
 * LandingContent again with those stored values. Each time, the stored change mask gets bit 0 set
 * and is run through ComposeUtils.updateChangedFlags, while the incoming int is unboxed and
 * ignored.
 */
package app.search;

import callbacks.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.compose4.MutableState2;

import search.SearchUiState;

public final class ScreenActionInvoker implements Function2 {
    /**
     * Every branch of invoke makes the same call, so mode does not change the result. Values other
     * than 0 and 1 also reach the default branch.
     */
    public final int mode;
    public final SearchUiState uiState;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function2 fourthHandler;
    public final Function2 fifthHandler;
    public final Function0 sixthHandler;
    /**
     * Passed through as is, so each LandingContent call from this instance receives the same
     * MutableState2 object.
     */
    public final MutableState2 sharedState;
    public final ActionCallback actionCallback;
    /**
     * Change mask captured at construction. For a stored value of 4, each invoke passes
     * updateChangedFlags(5).
     */
    public final int changed;

    public ScreenActionInvoker(SearchUiState uiState, Function1 firstHandler, Function1 secondHandler,
            Function1 thirdHandler, Function2 fourthHandler, Function2 fifthHandler, Function0 sixthHandler,
            MutableState2 sharedState, ActionCallback actionCallback, int changed, int mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.sharedState = sharedState;
        this.actionCallback = actionCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.mode) {
            case 0:
                {
                    // The second argument is still cast and unboxed just below. Anything other
                    // than a non-null Integer fails there with a ClassCastException or
                    // NullPointerException before LandingContent runs.
                    Composer composer2 = (Composer) composer;
                    ((Integer) i).intValue();
                    int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.LandingContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.sharedState, this.actionCallback, composer2, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer3 = (Composer) composer;
                    ((Integer) i).intValue();
                    int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.LandingContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.sharedState, this.actionCallback, composer3, updateChangedFlags2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer4 = (Composer) composer;
                    ((Integer) i).intValue();
                    int updateChangedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.LandingContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.sharedState, this.actionCallback, composer4, updateChangedFlags3);
                    return Unit.INSTANCE;
                }
        }
    }
}
