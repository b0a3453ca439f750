/*
 * Click callback for a CartFavoriteItem; kind chooses what the stored callback receives: 0 passes
 * the item's id, any other kind passes the item itself.
 */
package app.cart.addon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dralarix.model.CartFavoriteItem;

public final class ComposeLambdaE implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final CartFavoriteItem item;

    public ComposeLambdaE(Function1 function1, CartFavoriteItem cartFavoriteItem, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = cartFavoriteItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.item.getId();
                // The callback's return value is dropped; invoke always returns Unit.
                this.callback.invoke(str);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
