package app.ralmeto.ui;

import app.ralmeto.model.ZodiacPromotionItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback that looks up the element at a fixed index in a list and passes it to a
 * one-argument function.
 */
public final class ItemAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final List items;
    public final int index;

    /**
     * Parameter i is the index and i2 is the kind.
     */
    public ItemAction(Function1 function, List list, int i, int i2) {
        this.kind = i2;
        this.callback = function;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 callback = this.callback;
        List list = this.items;
        int i2 = this.index;
        switch (i) {
            // Kind 0 treats the element as a ZodiacPromotionItem and passes its deeplink string
            // instead of the item itself.
            case 0:
                ZodiacPromotionItem zodiacPromotionItem = (ZodiacPromotionItem) list.get(i2);
                String str = zodiacPromotionItem.getDeeplink();
                callback.invoke(str);
                return Unit.INSTANCE;
            // Other kinds pass the raw element. In every branch list.get throws
            // IndexOutOfBoundsException if the index is out of range.
            default:
                Object obj = list.get(i2);
                callback.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
