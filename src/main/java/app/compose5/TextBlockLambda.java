/*
 * Re-invokes one of two ComposeStringKt text block composables with the captured text,
 * MediaSource, TextStyle and Controller, as a Function2 of the composer and an ignored int. kind 0
 * calls textBlock, and any other value calls textBlockVariant; both pass the same arguments.
 */
package app.compose5;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.media.MediaSource;
import app.strings.ComposeStringKt;
import androidx.compose.ui.text.TextStyle;

import functions.Controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlockLambda implements Function2 {
    public final int kind;
    public final String text;
    public final MediaSource modifier;
    public final TextStyle style;
    public final Controller content;

    public TextBlockLambda(String str, MediaSource modifier, TextStyle style, Controller content, int n, int value) {
        // kind is taken from the last constructor argument.
        this.kind = value;
        this.text = str;
        this.modifier = modifier;
        this.style = style;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // No flags are captured, so both branches pass the constant 1 to
        // ComposeUtils.updateChangedFlags.
        int flags = 1;
        int i2 = this.kind;
        String str = this.text;
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        switch (i2) {
            case 0:
                flags = ComposeUtils.updateChangedFlags(flags);
                ComposeStringKt.textBlock(str, this.modifier, this.style, this.content, composer2, flags);
                break;
            default:
                flags = ComposeUtils.updateChangedFlags(flags);
                ComposeStringKt.textBlockVariant(str, this.modifier, this.style, this.content, composer2, flags);
        }
        return Unit.INSTANCE;
    }
}
