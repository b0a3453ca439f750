/*
 * Bundles a state and a callback into a Function0, and kind picks the behaviour. Kind 0 forwards
 * the text only when its trimmed form has at least two characters. Kind 1 and any kind above 5
 * flip a Boolean and report the new value. Kind 2 clears the text to an empty string and reports
 * that. Kinds 3 and 4 forward the value only when it is non-null, and kind 5 forwards an l3.b_2
 * built from a non-null e4.a0_2.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.ui6.LanguageItem;

public final class InputHandler implements Function0 {

    public final int kind;

    public final Function1 callback;

    public final r2.z0_2 state;

    public InputHandler(r2.z0_2 mutableState, Function1 function1) {
        this.kind = 5;
        this.callback = function1;
        this.state = mutableState;
    }

    public InputHandler(Function1 function1, r2.z0_2 mutableState, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                r2.z0_2 textState = this.state;
                // The length test uses the trimmed text, but the untrimmed text is what gets
                // forwarded. For example, " ab " passes and is sent with its spaces, while " a "
                // is dropped.
                String string = StringsKt.trim(((w4.w_2) textState.getValue()).a.b).toString();
                if (string.length() >= 2) {
                    String text = ((w4.w_2) textState.getValue()).a.b;
                    this.callback.invoke(text);
                }
                return Unit.INSTANCE;
            case 1:
                r2.z0_2 toggleState = this.state;
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                Function1 function1 = this.callback;
                // Only kind 1 allows a null callback. The default branch calls the callback with
                // no check, and both branches flip the state before reporting.
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(((Boolean) toggleState.getValue()).booleanValue()));
                }
                return Unit.INSTANCE;
            case 2:
                // The state is cleared before the callback runs, so the callback sees an empty
                // string in the state as well.
                this.state.setValue("");
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 3:
                LanguageItem languageItem = (LanguageItem) this.state.getValue();
                if (languageItem != null) {
                    this.callback.invoke(languageItem);
                }
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) this.state.getValue();
                if (str2 != null) {
                    this.callback.invoke(str2);
                }
                return Unit.INSTANCE;
            case 5:
                e4.a0_2 layoutValue = (e4.a0_2) this.state.getValue();
                if (layoutValue != null) {
                    // The l3.b_2 wraps e4.d0_2.e(layoutValue, true).b(); a null layout value sends
                    // nothing.
                    this.callback.invoke(new l3.b_2(e4.d0_2.e(layoutValue, true).b()));
                }
                return Unit.INSTANCE;
            default:
                r2.z0_2 toggleState2 = this.state;
                toggleState2.setValue(Boolean.valueOf(!((Boolean) toggleState2.getValue()).booleanValue()));
                this.callback.invoke(Boolean.valueOf(((Boolean) toggleState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
