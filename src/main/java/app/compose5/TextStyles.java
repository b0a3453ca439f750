/*
 * Holds two ComposableLambda instances, created once at class load, wrapping
 * TextContentRenderer.Base and Alternate with fixed keys.
 */
package app.compose5;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TextStyles {
    public static final ComposableLambda defaultStyle = new ComposableLambda(TextContentRenderer.Base, false, -449689539);
    public static final ComposableLambda emphasisStyle = new ComposableLambda(TextContentRenderer.Alternate, false, 591785369);
}
