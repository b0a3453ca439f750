/*
 * Holds a TextWidget, an InAppWidget and an index so that a later invoke passes both to one of two
 * TextWidget static helpers.
 */
package widget;

import com.moengage.inapp.internal.engine.builder.widgets.TextWidget;
import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class TextInAppCallback implements Function0 {
    public final TextWidget text;
    public final InAppWidget inAppWidget;
    public final int index;

    public TextInAppCallback(TextWidget textWidget, InAppWidget inAppWidget, int i) {
        this.index = i;
        this.text = textWidget;
        this.inAppWidget = inAppWidget;
    }

    @Override
    public final Object invoke() {
        // Index 0 goes to b; every other value goes to c.
        switch (this.index) {
            case 0:
                return TextWidget.b(this.text, this.inAppWidget);
            default:
                return TextWidget.c(this.text, this.inAppWidget);
        }
    }
}
