/*
 * Turns a stored CartSectionItem into a quantity update: invoking it sends the item's id and a new
 * quantity to the two-argument callback and returns Unit.INSTANCE, with kind choosing the
 * direction.
 */
package app.actions5;

import dralarix.model.CartSectionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemCounterStep implements Function0 {
    public final /* synthetic */ int kind;
    public final Function2 callback;
    public final CartSectionItem item;

    public /* synthetic */ ItemCounterStep(Function2 function2, CartSectionItem cartSectionItem, int i) {
        this.kind = i;
        this.callback = function2;
        this.item = cartSectionItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CartSectionItem cartSectionItem = this.item;
                // Kind 0 sends the current quantity plus one.
                this.callback.invoke(cartSectionItem.getId(), Integer.valueOf(cartSectionItem.getQuantity() + 1));
                return Unit.INSTANCE;
            // Any kind other than 0 decrements; the result never drops below zero, so quantity 1
            // and quantity 0 both send 0.
            default:
                CartSectionItem cartSectionItem2 = this.item;
                int i = cartSectionItem2.getQuantity() - 1;
                if (i < 0) {
                    i = 0;
                }
                this.callback.invoke(cartSectionItem2.getId(), Integer.valueOf(i));
                return Unit.INSTANCE;
        }
    }
}
