/*
 * Defers a call: invoking this Function0 hands the stored CartAddOnItem to the stored one-argument
 * callback and returns Unit.INSTANCE, discarding whatever the callback returns.
 */
package app.actions5;

import dralarix.model.CartAddOnItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeCallback implements Function0 {
    public final /* synthetic */ int kind;
    public final Function1 callback;
    public final CartAddOnItem item;

    public /* synthetic */ InvokeCallback(Function1 function1, CartAddOnItem cartAddOnItem, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = cartAddOnItem;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same call, so the value of kind does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
