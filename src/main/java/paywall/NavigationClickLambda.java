/*
 * Turns a navigation action into a no-argument click callback; the variant picks the action name,
 * 0 reporting "close_icon" and any other value "back", each sent with the current text.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.MutableState2;

import textinput.AnnotatedText;

// Reports the navigation action with the current text, then runs the click handler.
public final class NavigationClickLambda implements Function0 {
    public final int variant;
    public final Function2 onAction;
    public final Function0 onClick;
    public final MutableState2 textState;

    public NavigationClickLambda(Function2 function2, Function0 function0, MutableState2 mutableState2, int i) {
        this.variant = i;
        this.onAction = function2;
        this.onClick = function0;
        this.textState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is read at click time, so the string reported is whatever the field
                // holds when the click happens.
                String text = ((AnnotatedText) this.textState.getValue()).annotatedString.text;
                this.onAction.invoke("close_icon", text);
                // onAction runs first; if it throws, onClick is never reached.
                this.onClick.invoke();
                return Unit.INSTANCE;
            default:
                String text2 = ((AnnotatedText) this.textState.getValue()).annotatedString.text;
                this.onAction.invoke("back", text2);
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
