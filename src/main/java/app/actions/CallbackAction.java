/*
 * Wraps a one-argument callback and a string into a no-argument function, so that invoking it
 * later calls the callback with that stored string. The mode int picks a branch in invoke, but
 * every branch, default included, makes the same call and returns Unit.INSTANCE.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final Function1 callback;
    /**
     * This is passed unchanged on every invoke. If it is null, the callback receives null.
     */
    public final String value;
    public final int mode;

    /**
     * All three fields are final and set once here, so one instance always calls the same callback
     * with the same string. A null callback fails with NullPointerException only when invoke runs.
     */
    public CallbackAction(Function1 function1, String str, int i) {
        this.mode = i;
        this.callback = function1;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any int, including negatives and values above 17, reaches a branch through default, so
        // invoke never fails because of mode. Whatever the callback returns is dropped, and invoke
        // always returns Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
