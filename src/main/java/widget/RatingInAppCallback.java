/*
 * Holds a RatingWidget, an InAppWidget and an index; invoke, as a Kotlin Function0, passes both to
 * the RatingWidget static helper the index selects.
 */
package widget;

import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget;
import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class RatingInAppCallback implements Function0 {
    public final RatingWidget rating;
    public final InAppWidget inAppWidget;
    public final int index;

    public RatingInAppCallback(RatingWidget ratingWidget, InAppWidget inAppWidget, int i) {
        this.index = i;
        this.rating = ratingWidget;
        this.inAppWidget = inAppWidget;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls b; any other value calls h.
        switch (this.index) {
            case 0:
                return RatingWidget.b(this.rating, this.inAppWidget);
            default:
                return RatingWidget.h(this.rating, this.inAppWidget);
        }
    }
}
