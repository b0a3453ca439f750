/*
 * Reports a suggested-puja click by passing the item, its position and a label to tracker: "Card"
 * for kind 0 and "CTA" for any other kind.
 */
package app.puja2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import puja.model.SuggestedPujaItem;

public final class TrackClickLambda implements Function0 {

    public final int kind;

    public final Function3 tracker;

    public final SuggestedPujaItem item;

    public final int position;

    /**
     * position comes before kind in the arguments.
     */
    public TrackClickLambda(Function3 actionCallback, SuggestedPujaItem suggestedPujaItem, int i, int i2) {

        this.kind = i2;

        this.tracker = actionCallback;

        this.item = suggestedPujaItem;

        this.position = i;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The int position is boxed to an Integer because tracker takes objects.
                Integer num = this.position;
                this.tracker.invoke(this.item, num, "Card");
                return Unit.INSTANCE;
            default:
                Integer num2 = this.position;
                this.tracker.invoke(this.item, num2, "CTA");
                return Unit.INSTANCE;
        }
    }
}
