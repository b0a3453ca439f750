/*
 * Captures an ImageWidget, a Spacing and an index so that a later invoke passes the widget and
 * spacing to one of two ImageWidget static helpers.
 */
package widget;

import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget;
import com.moengage.inapp.internal.model.Spacing;

import kotlin.jvm.functions.Function0;

public final class ImageSpacingCallback implements Function0 {
    public final ImageWidget image;
    public final Spacing spacing;
    public final int index;

    public ImageSpacingCallback(ImageWidget imageWidget, Spacing spacing, int i) {
        this.index = i;
        this.image = imageWidget;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke() {
        // Index 0 uses k; every other value uses p.
        switch (this.index) {
            case 0:
                return ImageWidget.k(this.image, this.spacing);
            default:
                return ImageWidget.p(this.image, this.spacing);
        }
    }
}
