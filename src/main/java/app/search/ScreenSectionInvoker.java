/*
 * Restart lambda for the search suggestions content. It stores the UI state, three one-argument
 * handlers and a change mask, and each invoke calls SearchScreenKt.SuggestionsContent with them
 * and the given Composer.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import search.SearchUiState;

public final class ScreenSectionInvoker implements Function2 {
    /**
     * Both branches make the identical call, so mode only labels the instance. Any value other
     * than 0 uses the default branch.
     */
    public final int mode;
    public final SearchUiState uiState;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final int changed;

    public ScreenSectionInvoker(SearchUiState uiState, Function1 firstHandler, Function1 secondHandler,
            Function1 thirdHandler, int changed, int mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    ((Integer) i).intValue();
                    // Sets bit 0 of the stored mask before conversion, so a stored 2 becomes 3.
                    // The incoming int was unboxed just above and is not used.
                    int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.SuggestionsContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, composer2, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer3 = (Composer) composer;
                    ((Integer) i).intValue();
                    int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                    SearchScreenKt.SuggestionsContent(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, composer3, updateChangedFlags2);
                    return Unit.INSTANCE;
                }
        }
    }
}
