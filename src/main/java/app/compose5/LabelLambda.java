/*
 * Re-invokes ComposeStringKt.label with the duration, modifier, handler factory, alpha, both
 * strings and the ComposableLambda captured at construction, as a Function2 of the composer and an
 * ignored int.
 */
package app.compose5;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.input.ClickHandlerFactory;
import app.layout.Modifier2;
import app.runtime.ComposableLambda;
import app.strings.ComposeStringKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final long duration;
    public final Modifier2 modifier;
    /**
     * textFont holds the ClickHandlerFactory argument, and textStyle holds the ComposableLambda
     * argument.
     */
    public final ClickHandlerFactory textFont;
    public final float alpha;
    public final String label;
    public final String contentDescription;
    public final ComposableLambda textStyle;
    public final int changedFlags;

    public LabelLambda(long j, Modifier2 modifier, ClickHandlerFactory handlerFactory, float f, String str, String str2, ComposableLambda composableLambda, int i) {
        this.duration = j;
        this.modifier = modifier;
        this.textFont = handlerFactory;
        this.alpha = f;
        this.label = str;
        this.contentDescription = str2;
        this.textStyle = composableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        // Bit 0 is set on changedFlags before ComposeUtils.updateChangedFlags, and the other
        // captured bits are kept; for example, 16 enters as 17.
        int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
        ComposeStringKt.label(duration, modifier, textFont, alpha, label, contentDescription, textStyle, composer2, flags);
        return Unit.INSTANCE;
    }
}
