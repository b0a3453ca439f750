/*
 * Binds an ImageWidget to a selector inside a Kotlin Function0, so one class can represent seven
 * different deferred ImageWidget static calls chosen by index.
 */
package widget;

import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget;

import kotlin.jvm.functions.Function0;

public final class ImageWidgetCallback implements Function0 {
    public final ImageWidget image;
    public final int index;

    public ImageWidgetCallback(ImageWidget imageWidget, int i) {
        this.index = i;
        this.image = imageWidget;
    }

    @Override
    public final Object invoke() {
        // 0 to 5 map to c, d, i, a, b and h in that order; any remaining value, such as 6 or a
        // negative number, maps to e.
        switch (this.index) {
            case 0:
                return ImageWidget.c(this.image);
            case 1:
                return ImageWidget.d(this.image);
            case 2:
                return ImageWidget.i(this.image);
            case 3:
                return ImageWidget.a(this.image);
            case 4:
                return ImageWidget.b(this.image);
            case 5:
                return ImageWidget.h(this.image);
            default:
                return ImageWidget.e(this.image);
        }
    }
}
