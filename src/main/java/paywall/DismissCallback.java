/*
 * Wraps a submit action as a no-argument callback whose two flags are fixed at construction, while
 * the text is read from the state only when the callback runs, so the latest value is sent.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose4.MutableState2;

import textinput.AnnotatedText;

// Passes the current text to the callback when enabled and not suppressed.
public final class DismissCallback implements Function0 {
    public final boolean enabled;
    public final boolean suppressed;
    public final Function1 onSubmit;
    public final MutableState2 textState;

    public DismissCallback(boolean enabled, boolean suppressed, Function1 function1, MutableState2 mutableState2) {
        this.enabled = enabled;
        this.suppressed = suppressed;
        this.onSubmit = function1;
        this.textState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // If either check fails nothing is sent, yet Unit is still returned.
        if (this.enabled && !this.suppressed) {
            String text = ((AnnotatedText) this.textState.getValue()).annotatedString.text;
            this.onSubmit.invoke(text);
        }
        return Unit.INSTANCE;
    }
}
