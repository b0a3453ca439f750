/*
 * Replays an AppComponentsKt.Divider call with the stored color, modifier and two floats whenever
 * it is invoked with a composer.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SparkleDrawAction implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final float x;
    public final float y;

    public SparkleDrawAction(long color, Modifier modifier, float x,float y, int f) {
        this.color = color;
        this.modifier = modifier;
        this.x = x;
        this.y = y;
    }

    public final Object invoke(Object composer, Object forceRecomposition) {
        // The flags argument is always built from the constant 7, not from any captured value.
        AppComponentsKt.Divider(this.color, this.modifier,this.x,this.y, (Composer) composer, ComposeUtils.updateChangedFlags(7));
        return Unit.a;
    }
}
