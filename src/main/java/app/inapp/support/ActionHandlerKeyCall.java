/*
 * Defers a static ActionHandler call that takes the stored handler and a String, as a Kotlin
 * Function0; invoke picks the method by selector and returns its result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ActionHandler;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerKeyCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final ActionHandler handler;
    public final String text;

    /**
     * Stored without checks. Selectors 0 to 9 pick their own method, and any other value goes to
     * V, with the same handler and text each time.
     */
    public ActionHandlerKeyCall(ActionHandler handler, String text, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ActionHandler.N(this.handler, this.text);
            case 1:
                return ActionHandler.z(this.handler, this.text);
            case 2:
                return ActionHandler.U(this.handler, this.text);
            case 3:
                return ActionHandler.y(this.handler, this.text);
            case 4:
                return ActionHandler.v(this.handler, this.text);
            case 5:
                return ActionHandler.g(this.handler, this.text);
            case 6:
                return ActionHandler.J(this.handler, this.text);
            case 7:
                return ActionHandler.K(this.handler, this.text);
            case 8:
                return ActionHandler.m(this.handler, this.text);
            case 9:
                return ActionHandler.t(this.handler, this.text);
            default:
                return ActionHandler.V(this.handler, this.text);
        }
    }
}
