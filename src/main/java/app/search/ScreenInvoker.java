/*
 * Restart lambda for the whole search screen. It holds the UI state, fourteen handlers, the shared
 * MutableState2 and the action callback. On each invoke it passes them unchanged to
 * SearchScreenKt.SearchScreen along with the given Composer.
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

public final class ScreenInvoker implements Function2 {
    public final SearchUiState uiState;
    /**
     * The handler slots keep their declared arities (Function0, Function1 or Function2) in the
     * exact order SearchScreen expects. Swapping two slots of the same type would still compile
     * but would wire the wrong action.
     */
    public final Function1 firstHandler;
    public final Function0 secondHandler;
    public final Function0 thirdHandler;
    public final Function0 fourthHandler;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    public final Function0 seventhHandler;
    public final Function0 eighthHandler;
    public final Function1 ninthHandler;
    public final Function2 tenthHandler;
    public final Function2 eleventhHandler;
    public final Function1 twelfthHandler;
    public final Function2 thirteenthHandler;
    /**
     * Kept by reference, so every SearchScreen call made by this instance works with the same
     * state object.
     */
    public final MutableState2 sharedState;
    public final Function0 fourteenthHandler;
    public final ActionCallback actionCallback;

    public ScreenInvoker(SearchUiState uiState, Function1 firstHandler, Function0 secondHandler,
            Function0 thirdHandler, Function0 fourthHandler, Function1 fifthHandler, Function1 sixthHandler,
            Function0 seventhHandler, Function0 eighthHandler, Function1 ninthHandler, Function2 tenthHandler,
            Function2 eleventhHandler, Function1 twelfthHandler, Function2 thirteenthHandler,
            MutableState2 sharedState, Function0 fourteenthHandler, ActionCallback actionCallback, int changed) {
        this.uiState = uiState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.eighthHandler = eighthHandler;
        this.ninthHandler = ninthHandler;
        this.tenthHandler = tenthHandler;
        this.eleventhHandler = eleventhHandler;
        this.twelfthHandler = twelfthHandler;
        this.thirteenthHandler = thirteenthHandler;
        this.sharedState = sharedState;
        this.fourteenthHandler = fourteenthHandler;
        this.actionCallback = actionCallback;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // The int argument is unboxed on the next line and then dropped. A null or non-Integer
        // value fails there before SearchScreen is called.
        Composer composer2 = (Composer) composer;
        ((Integer) i).intValue();
        // The mask is the constant 9, binary 1001 with bits 0 and 3 set, so every call passes the
        // same flags no matter what invoked it.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(9);
        SearchScreenKt.SearchScreen(this.uiState, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.seventhHandler, this.eighthHandler, this.ninthHandler, this.tenthHandler, this.eleventhHandler, this.twelfthHandler, this.thirteenthHandler, this.sharedState, this.fourteenthHandler, this.actionCallback, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
