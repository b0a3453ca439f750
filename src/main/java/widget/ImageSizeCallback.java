/*
 * Wraps an ImageWidget and a ViewDimension with a selector in a Kotlin Function0; invoke passes
 * the pair to whichever ImageWidget static helper the selector names and returns that result.
 */
package widget;

import com.moengage.core.internal.model.ViewDimension;
import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget;

import kotlin.jvm.functions.Function0;

public final class ImageSizeCallback implements Function0 {
    public final ImageWidget image;
    public final ViewDimension dimension;
    public final int index;

    public ImageSizeCallback(ImageWidget imageWidget, ViewDimension viewDimension, int i) {
        this.index = i;
        this.image = imageWidget;
        this.dimension = viewDimension;
    }

    @Override
    public final Object invoke() {
        // 0 through 3 map to l, m, q and n; any other index, such as 4 or -1, reaches o.
        switch (this.index) {
            case 0:
                return ImageWidget.l(this.image, this.dimension);
            case 1:
                return ImageWidget.m(this.image, this.dimension);
            case 2:
                return ImageWidget.q(this.image, this.dimension);
            case 3:
                return ImageWidget.n(this.image, this.dimension);
            default:
                return ImageWidget.o(this.image, this.dimension);
        }
    }
}
