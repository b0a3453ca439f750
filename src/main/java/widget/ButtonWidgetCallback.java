/*
 * Captures a ButtonWidget together with a ViewDimension and an index. Invoke, as a Kotlin
 * Function0, passes both captured values to the ButtonWidget static helper the index selects and
 * returns its result.
 */
package widget;

import com.moengage.core.internal.model.ViewDimension;
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget;

import kotlin.jvm.functions.Function0;

public final class ButtonWidgetCallback implements Function0 {
    public final ViewDimension dimension;
    public final ButtonWidget button;
    public final int index;

    public ButtonWidgetCallback(ButtonWidget buttonWidget, ViewDimension viewDimension, int i) {
        this.index = i;
        this.button = buttonWidget;
        this.dimension = viewDimension;
    }

    @Override
    public final Object invoke() {
        // 0 picks e and 1 picks g; all other values, negatives included, pick c.
        switch (this.index) {
            case 0:
                return ButtonWidget.e(this.button, this.dimension);
            case 1:
                return ButtonWidget.g(this.button, this.dimension);
            default:
                return ButtonWidget.c(this.button, this.dimension);
        }
    }
}
