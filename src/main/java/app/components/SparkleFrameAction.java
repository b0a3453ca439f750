/*
 * Replays an AppComponentsKt.MediaInfoBlock call with the stored colors and modifier. Both
 * branches of the kind switch make the same call.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SparkleFrameAction implements Function2 {
    public final int kind;
    public final ThemeColors colors;
    public final Modifier modifier;
    public final int changed;

    public SparkleFrameAction(ThemeColors colors, Modifier modifier, int i3, int changed, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.modifier = modifier;
        this.changed = changed;
    }

    public final Object invoke(Object composer, Object forceRecomposition) {

        Composer composer1 = (Composer) composer;
        switch (this.kind) {

            case 0:

                // The flags argument is always updateChangedFlags(1), and the stored changed value
                // goes unconverted as the last argument.
                AppComponentsKt.MediaInfoBlock(this.colors, this.modifier, composer1,ComposeUtils.updateChangedFlags(1),this.changed);

                break;

            default:
                AppComponentsKt.MediaInfoBlock(this.colors, this.modifier, composer1,ComposeUtils.updateChangedFlags(1),this.changed);

                break;
        }

        return Unit.a;
    }
}
