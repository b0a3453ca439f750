/*
 * A no-argument callback that binds an action to one store item and its position. When invoked, it
 * passes the item's payload and the index to the two-argument action and returns Unit.
 */
package app.product;

import app.payload2.StoreItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import puja.payload.StoreCardPayload;

public final class BoundCallback implements Function0 {
    public final /* synthetic */ Function2 action;
    public final /* synthetic */ StoreItem item;
    public final /* synthetic */ int index;
    /**
     * Both kind values run the same call; kind only picks a switch branch.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ BoundCallback(Function2 function2, StoreItem storeItem, int i, int i2) {
        this.kind = i2;
        this.action = function2;
        this.item = storeItem;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StoreCardPayload storeCardPayload = this.item.getPayload();
                // The int index is boxed to Integer because Function2 takes objects.
                Integer num = this.index;
                this.action.invoke(storeCardPayload, num);
                return Unit.INSTANCE;
            default:
                StoreCardPayload storeCardPayload2 = this.item.getPayload();
                Integer num2 = this.index;
                this.action.invoke(storeCardPayload2, num2);
                return Unit.INSTANCE;
        }
    }
}
