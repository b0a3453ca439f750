/*
 * Re-invokes b_2.c with the label, model, style, both sizes and the owner captured at
 * construction, as a Function2 of the composer and an ignored int.
 */
package app.compose5;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.media.MediaSource;
import androidx.compose.ui.text.TextStyle;

import androidx.lifecycle.j1_2;

import com.bumptech.glide.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlideLoadLambda implements Function2 {
    public final String label;
    public final MediaSource model;
    public final TextStyle style;
    public final int width;
    public final int height;
    public final j1_2 owner;
    public final int changedFlags;

    public GlideLoadLambda(String str, MediaSource model, TextStyle style, int i, int i2, j1_2 owner, int i3) {
        this.label = str;
        this.model = model;
        this.style = style;
        this.width = i;
        this.height = i2;
        this.owner = owner;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        // Bit 0 is always set on the captured changedFlags before ComposeUtils.updateChangedFlags,
        // so 0 is passed in as 1 and 8 as 9.
        int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
        b_2.c(label, model, style, width, height, owner, composer2, flags);
        return Unit.INSTANCE;
    }
}
