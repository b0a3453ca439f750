/*
 * Acts as a composable callback: when invoked with a Composer and a change int, it draws
 * DeeplinkScreensKt.renderContent. It passes along the enabled flag, label, change callback and
 * modifier captured when it was built. Both variant branches behave the same way.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    /**
     * Passed unchanged to renderContent, which decides when to call it.
     */
    public final Function1 onChange;
    public final String label;
    /**
     * A Modifier, despite the field name, and handed on as the fourth argument of renderContent.
     */
    public final Modifier content;

    public final boolean enabled;

    /**
     * Chooses a switch branch, but 0 and any other value lead to the same render call.
     */
    public final int variant;

    public ComposableRenderer(boolean z, String str, Function1 function1, Modifier modifier2, int i, int i2) {
        this.variant = i2;
        this.enabled = z;
        this.label = str;
        this.onChange = function1;
        this.content = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch reads the four captured fields at call time, so the drawing reflects the
        // values fixed when the object was built.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags for renderContent come from ComposeUtils.changedFlags(1) and are
                // passed as its last argument, after the composer.
                int N = ComposeUtils.changedFlags(1);
                final boolean enabled = this.enabled;
                String label = this.label;
                final Function1 onChange = this.onChange;
                final Modifier content = this.content;
                DeeplinkScreensKt.renderContent(enabled, label, onChange, content, composer, N);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int N = ComposeUtils.changedFlags(1);
                final boolean enabled2 = this.enabled;
                String label2 = this.label;
                final Function1 onChange2 = this.onChange;
                final Modifier content2 = this.content;
                DeeplinkScreensKt.renderContent(enabled2, label2, onChange2, content2, composer, N);
                return Unit.INSTANCE;
            }
        }
    }
}
