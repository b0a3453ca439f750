/*
 * Restarts one of two b_2 composables with the arguments captured at construction, as a Function2
 * that takes the composer and an int. kind picks the target: 0 calls b_2.d, and any other value
 * calls b_2.e, each with the same ten arguments. The int passed to invoke is unboxed but not used.
 * The flags handed on are changedFlags with bit 0 forced on, run through
 * ComposeUtils.updateChangedFlags.
 */
package app.compose5;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.layout.HorizontalAlignment;
import app.media.MediaSource;
import androidx.compose.ui.text.TextStyle;

import androidx.lifecycle.j1_2;

import com.bumptech.glide.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlideImageLambda implements Function2 {
    public final int kind;
    public final String url;
    public final MediaSource model;
    public final float aspectRatio;
    public final TextStyle style;
    public final HorizontalAlignment alignment;
    public final int width;
    public final int height;
    public final j1_2 owner;
    public final int changedFlags;

    public GlideImageLambda(String str, MediaSource model, float f, TextStyle style, HorizontalAlignment alignment, int i, int i2, j1_2 owner, int i3, int value) {
        // The last constructor argument, not the first, becomes kind.
        this.kind = value;
        this.url = str;
        this.model = model;
        this.aspectRatio = f;
        this.style = style;
        this.alignment = alignment;
        this.width = i;
        this.height = i2;
        this.owner = owner;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int value = kind;
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        switch (value) {
            case 0: {
                // Example: a captured changedFlags of 6 enters updateChangedFlags as 7.
                int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                b_2.d(url, model, aspectRatio, style, alignment, width, height, owner, composer2, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                b_2.e(url, model, aspectRatio, style, alignment, width, height, owner, composer2, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
