/*
 * Turns a stored CartAddOnItem into a quantity update: invoking it reads the item's id and current
 * quantity, works out the next quantity, and passes both to the two-argument callback, then
 * returns Unit.INSTANCE. The kind field chooses whether the quantity goes up or down.
 */
package app.actions5;

import dralarix.model.CartAddOnItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemCounterAction implements Function0 {
    public final /* synthetic */ int kind;
    public final Function2 callback;
    public final CartAddOnItem item;

    /**
     * This constructor fixes kind at 0, so objects built through it always increment.
     */
    public ItemCounterAction(Function2 function2, CartAddOnItem cartAddOnItem) {
        this.kind = 0;
        this.callback = function2;
        this.item = cartAddOnItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CartAddOnItem cartAddOnItem = this.item;
                this.callback.invoke(cartAddOnItem.getId(), Integer.valueOf(cartAddOnItem.getQuantity() + 1));
                return Unit.INSTANCE;
            case 1:
                CartAddOnItem cartAddOnItem2 = this.item;
                // Decrement is floored at zero: quantity 3 sends 2, while quantity 0 sends 0
                // rather than -1.
                int i = cartAddOnItem2.getQuantity() - 1;
                if (i < 0) {
                    i = 0;
                }
                this.callback.invoke(cartAddOnItem2.getId(), Integer.valueOf(i));
                return Unit.INSTANCE;
            case 2:
                CartAddOnItem cartAddOnItem3 = this.item;
                this.callback.invoke(cartAddOnItem3.getId(), Integer.valueOf(cartAddOnItem3.getQuantity() + 1));
                return Unit.INSTANCE;
            default:
                CartAddOnItem cartAddOnItem4 = this.item;
                int i2 = cartAddOnItem4.getQuantity() - 1;
                if (i2 < 0) {
                    i2 = 0;
                }
                this.callback.invoke(cartAddOnItem4.getId(), Integer.valueOf(i2));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kinds 0 and 2 add one; kind 1 and any other value subtract one with the zero floor. Here the
     * item comes before the callback in the argument list.
     */
    public /* synthetic */ ItemCounterAction(CartAddOnItem cartAddOnItem, Function2 function2, int i) {
        this.kind = i;
        this.item = cartAddOnItem;
        this.callback = function2;
    }
}
