/*
 * Builds one dismiss event from captured Compose states and then resets those states. The logged
 * name is the typed input while showSearch is true, and the fallback state's value otherwise. That
 * name also goes into a small JSON object next to a fill_type entry. selectedValue supplies the
 * first argument of logDismiss.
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
 * Reset action for the TELTAZA_L1 search field: logs a dismiss event, then clears the input and
 * closes the search. Kind 0 records an outside tap, any other kind the close icon.
 */
public final class TeltazaL1ResetAction implements Function0 {
    public final int kind;
    public final FormEventTracker analytics;
    public final MutableState2 expandedFlag;
    public final MutableState2 focusFlag;
    public final MutableState2 input;
    public final State selectedValue;
    public final String screenName;
    public final MutableState2 showSearch;
    public final State fallback;

    /**
     * Only kind changes behaviour. All states are read inside invoke, so the logged values are the
     * ones current at the moment of dismissal.
     */
    public TeltazaL1ResetAction(FormEventTracker formEventTracker, String screenName, MutableState2 showSearch, MutableState2 input, State fallback, State selectedValue, MutableState2 focusFlag, MutableState2 expandedFlag, int kind) {
        this.kind = kind;
        this.analytics = formEventTracker;
        this.screenName = screenName;
        this.showSearch = showSearch;
        this.input = input;
        this.fallback = fallback;
        this.selectedValue = selectedValue;
        this.focusFlag = focusFlag;
        this.expandedFlag = expandedFlag;
    }

    @Override
    public final Object invoke() {
        MutableState2 expandedFlag = this.expandedFlag;
        MutableState2 focusFlag = this.focusFlag;
        State selectedValue = this.selectedValue;
        State fallback = this.fallback;
        MutableState2 input = this.input;
        MutableState2 showSearch = this.showSearch;
        String screenName = this.screenName;
        switch (this.kind) {
            case 0: {
                // For example, with showSearch true and input "abc", name is "abc"; with
                // showSearch false, the fallback value is used even if input still holds text.
                String name = (String) (((Boolean) showSearch.getValue()).booleanValue() ? input.getValue() : fallback.getValue());
                JsonObjectBuilder2 properties = LoginUtils.jsonOf("name", name);
                // fill_type is derived from the fallback value and the showSearch flag, both read
                // before any reset.
                JsonFieldWriter.put(properties, "fill_type", AppContextUtils.fillType((String) fallback.getValue(), ((Boolean) showSearch.getValue()).booleanValue()));
                // screenName and name are each sent only when StringsKt.T returns false for them;
                // otherwise null goes in their place. The JSON object is serialized to a string
                // here.
                FormEventTracker.logDismiss(this.analytics, (String) selectedValue.getValue(), ScreenName.TELTAZA_L1, !StringsKt.T(screenName) ? screenName : null, !StringsKt.T(name) ? name : null, properties.build().toString(), "outside");
                // Resetting comes after logging because name may be read from input, which this
                // line clears; in the other order the event would carry an empty name.
                input.setValue("");
                Boolean bool = Boolean.FALSE;
                // One FALSE value closes the search, clears focus and collapses the expanded flag.
                showSearch.setValue(bool);
                focusFlag.setValue(bool);
                expandedFlag.setValue(bool);
                return Unit.INSTANCE;
            }
            default: {
                // Identical to kind 0 apart from the source string passed to logDismiss.
                String name = (String) (((Boolean) showSearch.getValue()).booleanValue() ? input.getValue() : fallback.getValue());
                JsonObjectBuilder2 properties = LoginUtils.jsonOf("name", name);
                JsonFieldWriter.put(properties, "fill_type", AppContextUtils.fillType((String) fallback.getValue(), ((Boolean) showSearch.getValue()).booleanValue()));
                FormEventTracker.logDismiss(this.analytics, (String) selectedValue.getValue(), ScreenName.TELTAZA_L1, !StringsKt.T(screenName) ? screenName : null, !StringsKt.T(name) ? name : null, properties.build().toString(), "close_icon");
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
