/*
 * Composable helper that animates a color value with a spring spec remembered for each color
 * space. The spec is rebuilt only when the color's space changes or nothing has been remembered
 * yet, and it is then passed along with the caller's spec to the generic value animation.
 */
package i1;

import androidx.compose.animation.core.SpringSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

public abstract class ColorAnimations {
    static {
        j1.AnimationSpecs.createSpec(0.0f, 0.0f, null, 7);
    }

    public static final State animateColor(long color, j1.AnimationConfig animationSpec, String label, Composer composer, int changed, int defaults) {
        // A set 4 bit in defaults means the caller omitted label, so the default label is used in
        // its place.
        String resolvedLabel = (defaults & 4) != 0 ? "ColorAnimation" : label;
        n3.ColorSpace colorSpace = app.graphics2.Color.getColorSpace(color);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean spaceChanged = composerImpl.changed(colorSpace);
        Object remembered = composerImpl.rememberedValue();
        if (spaceChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = (SpringSpec) SpringDefaults.DEFAULT_SPEC.invoke(app.graphics2.Color.getColorSpace(color));
            composerImpl.updateRememberedValue(remembered);
        }
        SpringSpec springSpec = (SpringSpec) remembered;
        // The caller's changed flags are shifted into the bit positions that the generic animate
        // call reads for its own parameters.
        return j1.ValueAnimations.animate(new app.graphics2.Color(color), springSpec, animationSpec, null, resolvedLabel, null, composerImpl, changed << 3 & 0x380 | changed << 6 & 0xe000, 8);
    }
}
