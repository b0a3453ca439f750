/*
 * Defers a RatingWidget call that takes a captured float value, with the index fixed at
 * construction choosing between two static helpers.
 */
package widget;

import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget;

import kotlin.jvm.functions.Function0;

public final class RatingValueCallback implements Function0 {
    public final RatingWidget rating;
    public final float value;
    public final int index;

    public RatingValueCallback(RatingWidget ratingWidget, float f, int i) {
        this.index = i;
        this.rating = ratingWidget;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        // 0 passes the widget and value to k; other indices pass them to j.
        switch (this.index) {
            case 0:
                return RatingWidget.k(this.rating, this.value);
            default:
                return RatingWidget.j(this.rating, this.value);
        }
    }
}
