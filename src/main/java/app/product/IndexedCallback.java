/*
 * A no-argument callback that binds an action to an index and an add-on item. When invoked, it
 * calls the action with the index and the item's maximum count, read at call time, and returns
 * Unit.
 */
package app.product;

import app.puja.cart.AddOnItemPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedCallback implements Function0 {
    public final /* synthetic */ Function2 action;
    public final /* synthetic */ int index;
    public final /* synthetic */ AddOnItemPayload state;
    /**
     * kind only picks the switch branch; both branches make the identical call.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ IndexedCallback(Function2 function2, int i, AddOnItemPayload addOnItemPayload, int i2) {
        this.kind = i2;
        this.action = function2;
        this.index = i;
        this.state = addOnItemPayload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The index is boxed to Integer for the generic action.
                Integer num = this.index;
                AddOnItemPayload addOnItemPayload = this.state;
                this.action.invoke(num, addOnItemPayload.getMaxCount());
                return Unit.INSTANCE;
            default:
                Integer num2 = this.index;
                AddOnItemPayload addOnItemPayload2 = this.state;
                this.action.invoke(num2, addOnItemPayload2.getMaxCount());
                return Unit.INSTANCE;
        }
    }
}
