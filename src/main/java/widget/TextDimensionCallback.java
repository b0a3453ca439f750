/*
 * Captures a TextWidget with a ViewDimension and an index; invoke, as a Kotlin Function0, passes
 * both to the TextWidget static helper the index names and returns its result.
 */
package widget;

import com.moengage.core.internal.model.ViewDimension;
import com.moengage.inapp.internal.engine.builder.widgets.TextWidget;

import kotlin.jvm.functions.Function0;

public final class TextDimensionCallback implements Function0 {
    public final ViewDimension dimension;
    public final TextWidget text;
    public final int index;

    public TextDimensionCallback(TextWidget textWidget, ViewDimension viewDimension, int i) {
        this.index = i;
        this.text = textWidget;
        this.dimension = viewDimension;
    }

    @Override
    public final Object invoke() {
        // 0 selects d and 1 selects e; any other index selects a.
        switch (this.index) {
            case 0:
                return TextWidget.d(this.text, this.dimension);
            case 1:
                return TextWidget.e(this.text, this.dimension);
            default:
                return TextWidget.a(this.text, this.dimension);
        }
    }
}
