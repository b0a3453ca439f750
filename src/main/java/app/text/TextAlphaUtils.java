package app.text;

import android.text.TextPaint;

import app.core2.StreamOptions;
import app.core2.StyleOptions;
import app.core2.TextDirectionHolder;
import androidx.compose.ui.text.TextStyle;

public abstract class TextAlphaUtils {

    public static final ConstantValue defaultValue = new ConstantValue(false);

    /**
     * Returns false only when the style's options carry mode 1.
     */
    public static final boolean isVisible(TextStyle $this$isVisible) {
        TextDirectionHolder animation = $this$isVisible.animation;
        StyleOptions options;
        StreamOptions streamOptions;
        // A missing animation or missing options counts as visible.
        if (animation != null && (options = animation.options) != null) {
            int mode = options.mode;
            streamOptions = new StreamOptions(mode);
        } else {
            streamOptions = null;
        }
        return !(streamOptions != null && streamOptions.mode == 1);
    }

    /**
     * Clamps alpha to [0, 1] and sets it on the paint scaled to 0..255.
     * NaN leaves the paint unchanged.
     */
    public static final void setAlphaClamped(TextPaint $this$setAlphaClamped, float alpha) {
        // alpha != alpha is true only for NaN.
        if (!(alpha != alpha)) {
            // Example: 0.5 gives round(127.5) = 128; -2 gives 0 and 3 gives 255.
            $this$setAlphaClamped.setAlpha(Math.round((alpha < 0.0f ? 0.0f : alpha > 1.0f ? 1.0f : alpha) * 255));
        }
    }
}
