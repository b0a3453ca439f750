/*
 * Restart lambda for the search results content. It holds the UI state, four handlers and two
 * masks, and each invoke calls SearchScreenKt.ResultsContent again with them and the given
 * Composer. The change mask gets bit 0 set and goes through ComposeUtils.updateChangedFlags, while
 * the defaults mask is passed on exactly as stored.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import search.SearchUiState;

public final class ScreenStateInvoker implements Function2 {
    /**
     * All four branches run the same call, so mode does not change what happens. Any value outside
     * 0 to 2 goes to the default branch.
     */
    public final int mode;
    public final SearchUiState uiState;
    public final Function1 firstHandler;
    public final Function2 secondHandler;
    public final Function0 thirdHandler;
    public final Function0 fourthHandler;
    /**
     * Change mask; a stored 16 reaches ResultsContent as updateChangedFlags(17).
     */
    public final int changed;
    /**
     * Defaults mask, forwarded without any bit changes in every branch, unlike changed.
     */
    public final int defaults;

    public ScreenStateInvoker(SearchUiState uiState, Function1 firstHandler, Function2 secondHandler,
            Function0 thirdHandler, Function0 fourthHandler, int changed, int defaults, int mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    // The cast and unboxing on the next line reject a null or non-Integer second
                    // argument, but the value itself is never used.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.ResultsContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.ResultsContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, composer2, updateChangedFlags2, this.defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.ResultsContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, composer3, updateChangedFlags3, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer4 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.ResultsContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, composer4, updateChangedFlags4, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
