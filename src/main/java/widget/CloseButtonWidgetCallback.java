/*
 * Defers a call that takes a CloseButtonWidget and an InAppWidget; the index chosen at
 * construction decides which of two CloseButtonWidget static helpers receives them when invoke
 * runs.
 */
package widget;

import com.moengage.inapp.internal.engine.builder.widgets.CloseButtonWidget;
import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class CloseButtonWidgetCallback implements Function0 {
    public final CloseButtonWidget closeButton;
    public final InAppWidget inAppWidget;
    public final int index;

    public CloseButtonWidgetCallback(CloseButtonWidget closeButtonWidget, InAppWidget inAppWidget, int i) {
        this.index = i;
        this.closeButton = closeButtonWidget;
        this.inAppWidget = inAppWidget;
    }

    @Override
    public final Object invoke() {
        // Index 0 routes to b; any other index routes to c.
        switch (this.index) {
            case 0:
                return CloseButtonWidget.b(this.closeButton, this.inAppWidget);
            default:
                return CloseButtonWidget.c(this.closeButton, this.inAppWidget);
        }
    }
}
