/*
 * Zero-argument callback that hands a HomeCollectionItem and an index to a two-argument function.
 * One class serves several call sites, told apart by kind.
 */
package app.ralmeto.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ralmeto.model.HomeCollectionItem;

// Invokes callback.invoke(item, index + 1) for kinds 0 and 1, callback.invoke(item, index) otherwise
public final class ActionLambda implements Function0 {
    /**
     * The kind, fixed at construction, decides whether the index is shifted by one before it is
     * reported.
     */
    public final int kind;
    public final Function2 callback;
    public final HomeCollectionItem item;
    public final int index;

    /**
     * Argument order differs from field order: i is the index and i2 is the kind.
     */
    public ActionLambda(Function2 function, HomeCollectionItem homeCollectionItem, int i, int i2) {
        this.kind = i2;
        this.callback = function;
        this.item = homeCollectionItem;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function2 callback = this.callback;
        HomeCollectionItem homeCollectionItem = this.item;
        int i2 = this.index;
        // Example: index 2 is reported as 3 for kinds 0 and 1, and as 2 for kind 2 or any other
        // kind. The callback's own return value is dropped and Unit is returned.
        switch (i) {
            case 0:
                Integer num = Integer.valueOf(i2 + 1);
                callback.invoke(homeCollectionItem, num);
                return Unit.INSTANCE;
            case 1:
                Integer num2 = Integer.valueOf(i2 + 1);
                callback.invoke(homeCollectionItem, num2);
                return Unit.INSTANCE;
            case 2:
                Integer num3 = Integer.valueOf(i2);
                callback.invoke(homeCollectionItem, num3);
                return Unit.INSTANCE;
            default:
                Integer num4 = Integer.valueOf(i2);
                callback.invoke(homeCollectionItem, num4);
                return Unit.INSTANCE;
        }
    }
}
