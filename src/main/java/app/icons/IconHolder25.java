/*
 * Holds the icon IconInitializer builds for key 25, plus a helper that traces one closed outline
 * into a PathBuilder.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

import iconinit.IconInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class IconHolder25 {
    public static final Lazy lazyIcon = LazyKt.lazy(new IconInitializer(25));

    // Outline: a flat top edge with rounded lower corners.
    public static final void drawPath(PathBuilder path) {
        // The shape spans x from 0 to 120 and y from 0 to 22, with y growing downward.
        path.moveTo(0.0f, 0.0f);
        path.horizontalLineTo(120.0f);
        path.lineTo(115.57f, 10.06f);
        path.curveTo(113.01f, 15.86f, 111.74f, 18.75f, 109.25f, 20.38f);
        path.curveTo(106.76f, 22.0f, 103.59f, 22.0f, 97.26f, 22.0f);
        // The bottom edge runs at y 22 from x 97.26 back to 22.13.
        path.horizontalLineTo(22.13f);
        path.curveTo(15.44f, 22.0f, 12.1f, 22.0f, 9.53f, 20.23f);
        path.curveTo(6.97f, 18.45f, 5.79f, 15.32f, 3.42f, 9.07f);
        path.lineTo(0.0f, 0.0f);
        // Closes the outline back at the origin.
        path.close();
    }
}
