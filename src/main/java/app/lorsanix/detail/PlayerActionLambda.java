/*
 * Captures an icon, label, CtaComponent, container and content colours, action callback and
 * modifier, and passes them to LorsanixDetailNavigatorKt.NavigatorButton each time it is invoked
 * with a Composer.
 */
package app.lorsanix.detail;

import app.components.CtaComponent;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import painter.IconPainter;

public final class PlayerActionLambda implements Function2 {
    public final IconPainter icon;
    public final String label;
    public final CtaComponent component;
    public final long containerColor;
    public final long contentColor;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changed;

    public PlayerActionLambda(IconPainter icon, String label, CtaComponent component, long containerColor, long contentColor, Function1 onAction, Modifier modifier, int changed) {
        this.icon = icon;
        this.label = label;
        this.component = component;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        // The captured flags get their lowest bit set, so 0 becomes 1, before going through
        // ComposeUtils.updateChangedFlags.
        int i = ComposeUtils.updateChangedFlags(changed | 1);
        LorsanixDetailNavigatorKt.NavigatorButton(icon, label, component, containerColor, contentColor, onAction, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
