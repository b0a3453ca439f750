/*
 * Holds an ImageWidget, an InAppWidget and an index so that invoke, as a Kotlin Function0, hands
 * both widgets to one of two ImageWidget static helpers.
 */
package widget;

import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget;
import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class ImageInAppCallback implements Function0 {
    public final ImageWidget image;
    public final InAppWidget inAppWidget;
    public final int index;

    public ImageInAppCallback(ImageWidget imageWidget, InAppWidget inAppWidget, int i) {
        this.index = i;
        this.image = imageWidget;
        this.inAppWidget = inAppWidget;
    }

    @Override
    public final Object invoke() {
        // 0 calls f; any other value calls g.
        switch (this.index) {
            case 0:
                return ImageWidget.f(this.image, this.inAppWidget);
            default:
                return ImageWidget.g(this.image, this.inAppWidget);
        }
    }
}
