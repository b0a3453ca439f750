/*
 * Reads the scaled horizontal and vertical scroll factors from an Android ViewConfiguration, which
 * give the pixel distance per unit of scroll event axis value.
 */
package app.gesture2;

import android.view.ViewConfiguration;

public abstract class ScrollFactors {
    public static float horizontalFactor(ViewConfiguration configuration) {
        float scaledHorizontalScrollFactor = configuration.getScaledHorizontalScrollFactor();
        return scaledHorizontalScrollFactor;
    }

    public static float verticalFactor(ViewConfiguration configuration) {
        float scaledVerticalScrollFactor = configuration.getScaledVerticalScrollFactor();
        return scaledVerticalScrollFactor;
    }
}
