/*
 * Re-invokes one of two c_2 composables with the captured ContentAnnotations, Modifier2 and
 * TextStyle, as a Function2 of the composer and an ignored int. kind 0 calls c_2.f, and any other
 * value calls c_2.g. Both receive changedFlags with bit 0 set, passed through
 * ComposeUtils.updateChangedFlags.
 */
package app.compose5;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.layout.Modifier2;
import app.text.ContentAnnotations;
import androidx.compose.ui.text.TextStyle;

import com.bumptech.glide.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLoadLambda implements Function2 {
    public final int kind;
    public final ContentAnnotations image;
    public final Modifier2 modifier;
    public final TextStyle style;
    public final int changedFlags;

    public ImageLoadLambda(ContentAnnotations image, Modifier2 modifier, TextStyle style, int i, int value) {
        // kind comes from the last constructor argument, and changedFlags comes from the one
        // before it.
        this.kind = value;
        this.image = image;
        this.modifier = modifier;
        this.style = style;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        switch (kind) {
            case 0: {
                int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                c_2.f(image, modifier, style, composer2, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                c_2.g(image, modifier, style, composer2, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
