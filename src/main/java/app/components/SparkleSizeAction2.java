/*
 * Replays AppComponentsKt.PageIndicator with the stored page count, current index, component and
 * modifier when invoked with a composer.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SparkleSizeAction2 implements Function2 {
    public final int kind;
    public final int count;
    public final int current;
    public final PageIndicatorComponent component;
    public final Modifier modifier;

    public SparkleSizeAction2(int count, int current, PageIndicatorComponent component,
                         Modifier modifier, int i3,int kind) {
        this.kind = kind;
        this.count = count;
        this.current = current;
        this.component = component;
        this.modifier = modifier;
    }

    public final Object invoke(Object composer, Object forceRecomposition) {
        // The flags argument is always updateChangedFlags(1), independent of any captured value.
        AppComponentsKt.PageIndicator(this.count, this.current, this.component, this.modifier, (Composer) composer,ComposeUtils.updateChangedFlags(1));
        return Unit.a;
    }
}
