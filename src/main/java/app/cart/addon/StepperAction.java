/*
 * Plus and minus actions for one add-on row's stepper, selected by kind: 0 raises the quantity,
 * any other kind lowers it; both update the given MutableState2 and then report the item id and
 * new count through onQuantityChange.
 */
package app.cart.addon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.MutableState2;

import dralarix.model.CartAddOnItem;

public final class StepperAction implements Function0 {
    public final int kind;
    public final CartAddOnItem item;
    public final Function2 onQuantityChange;
    public final MutableState2 state;

    public StepperAction(CartAddOnItem cartAddOnItem, Function2 function2, MutableState2 mutableState2, int i) {
        this.kind = i;
        this.item = cartAddOnItem;
        this.onQuantityChange = function2;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CartAddOnItem cartAddOnItem = this.item;
                int i = cartAddOnItem.quantity;
                // The state only changes while the new count stays within maxCount, e.g. quantity
                // 2 with maxCount 3 stores a copy with 3.
                if (i + 1 <= cartAddOnItem.maxCount) {
                    this.state.setValue(CartAddOnItem.copy$default(cartAddOnItem, i + 1, null, 32511));
                }
                this.onQuantityChange.invoke(cartAddOnItem.id, Integer.valueOf(i + 1));
                return Unit.INSTANCE;
            default:
                CartAddOnItem cartAddOnItem2 = this.item;
                int i2 = cartAddOnItem2.quantity - 1;
                // Clamping keeps the count at 0 or more, so quantity 0 still reports 0.
                if (i2 < 0) {
                    i2 = 0;
                }
                MutableState2 mutableState2 = this.state;
                if (i2 == 0) {
                    // Reaching zero clears the state to null rather than storing a copy with 0;
                    // e.g. quantity 1 stores null and reports 0.
                    mutableState2.setValue(null);
                } else {
                    mutableState2.setValue(CartAddOnItem.copy$default(cartAddOnItem2, i2, null, 32511));
                }
                this.onQuantityChange.invoke(cartAddOnItem2.id, Integer.valueOf(i2));
                return Unit.INSTANCE;
        }
    }
}
