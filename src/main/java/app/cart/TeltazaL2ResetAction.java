/*
 * Logs one dismiss event for the second-level search field and then resets its Compose states. The
 * name sent is the input while showSearch is true and the fallback value otherwise. A JSON
 * properties string carrying that name and a fill_type goes with it. category and label go
 * straight to logDismiss, while name still passes the same null check as in the L1 action.
 */
package app.cart;

import app.analytics2.FormEventTracker;
import app.auth.otp.LoginUtils;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import app.text.split.JsonFieldWriter;
import com.a4b.cam.constants.ScreenName;
import json.JsonObjectBuilder2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import util.AppContextUtils;

/**
 * Reset action for the TELTAZA_L2 search field. It works like the L1 action, but category and
 * label are fixed strings. Kind 0 records an outside tap, any other kind the close icon.
 */
public final class TeltazaL2ResetAction implements Function0 {
    public final int kind;
    public final FormEventTracker analytics;
    public final MutableState2 expandedFlag;
    public final MutableState2 focusFlag;
    public final MutableState2 input;
    public final String category;
    public final String label;
    public final MutableState2 showSearch;
    public final State fallback;

    /**
     * category and label are captured once here. label is passed without the StringsKt.T check
     * that name gets.
     */
    public TeltazaL2ResetAction(FormEventTracker formEventTracker, String category, String label, MutableState2 showSearch, MutableState2 input, State fallback, MutableState2 focusFlag, MutableState2 expandedFlag, int kind) {
        this.kind = kind;
        this.analytics = formEventTracker;
        this.category = category;
        this.label = label;
        this.showSearch = showSearch;
        this.input = input;
        this.fallback = fallback;
        this.focusFlag = focusFlag;
        this.expandedFlag = expandedFlag;
    }

    @Override
    public final Object invoke() {
        MutableState2 expandedFlag = this.expandedFlag;
        MutableState2 focusFlag = this.focusFlag;
        State fallback = this.fallback;
        MutableState2 input = this.input;
        MutableState2 showSearch = this.showSearch;
        switch (this.kind) {
            case 0: {
                // name is chosen before any state is cleared. For example, showSearch false with
                // fallback "abc" logs "abc" whatever input holds.
                String name = (String) (((Boolean) showSearch.getValue()).booleanValue() ? input.getValue() : fallback.getValue());
                JsonObjectBuilder2 properties = LoginUtils.jsonOf("name", name);
                // fill_type combines the fallback value with the showSearch flag through
                // AppContextUtils.fillType.
                JsonFieldWriter.put(properties, "fill_type", AppContextUtils.fillType((String) fallback.getValue(), ((Boolean) showSearch.getValue()).booleanValue()));
                // name is replaced by null when StringsKt.T returns true for it.
                FormEventTracker.logDismiss(this.analytics, this.category, ScreenName.TELTAZA_L2, this.label, !StringsKt.T(name) ? name : null, properties.build().toString(), "outside");
                // Input is cleared only after logging, so the event still sees the typed text.
                input.setValue("");
                Boolean bool = Boolean.FALSE;
                // All three flags are set to FALSE, closing the search and dropping focus and
                // expansion together.
                showSearch.setValue(bool);
                focusFlag.setValue(bool);
                expandedFlag.setValue(bool);
                return Unit.INSTANCE;
            }
            default: {
                // Same steps as kind 0; only the source string differs.
                String name = (String) (((Boolean) showSearch.getValue()).booleanValue() ? input.getValue() : fallback.getValue());
                JsonObjectBuilder2 properties = LoginUtils.jsonOf("name", name);
                JsonFieldWriter.put(properties, "fill_type", AppContextUtils.fillType((String) fallback.getValue(), ((Boolean) showSearch.getValue()).booleanValue()));
                FormEventTracker.logDismiss(this.analytics, this.category, ScreenName.TELTAZA_L2, this.label, !StringsKt.T(name) ? name : null, properties.build().toString(), "close_icon");
                input.setValue("");
                Boolean bool = Boolean.FALSE;
                showSearch.setValue(bool);
                focusFlag.setValue(bool);
                expandedFlag.setValue(bool);
                return Unit.INSTANCE;
            }
        }
    }
}
