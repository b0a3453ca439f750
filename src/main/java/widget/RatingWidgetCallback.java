/*
 * Wraps a RatingWidget and an index in a Kotlin Function0 so that invoke runs one of five
 * RatingWidget static helpers on that widget.
 */
package widget;

import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget;

import kotlin.jvm.functions.Function0;

public final class RatingWidgetCallback implements Function0 {
    public final RatingWidget rating;
    public final int index;

    public RatingWidgetCallback(RatingWidget ratingWidget, int i) {
        this.index = i;
        this.rating = ratingWidget;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 map to g, i, c and a; all other values, such as 4, map to f.
        switch (this.index) {
            case 0:
                return RatingWidget.g(this.rating);
            case 1:
                return RatingWidget.i(this.rating);
            case 2:
                return RatingWidget.c(this.rating);
            case 3:
                return RatingWidget.a(this.rating);
            default:
                return RatingWidget.f(this.rating);
        }
    }
}
