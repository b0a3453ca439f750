/*
 * Captures the arguments of AppComponentsKt.CountdownTimer and replays that call when invoked with
 * a composer, returning Unit. The constructor's action argument becomes kind. Both switch branches
 * make the identical call, so kind does not change what happens.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;

public final class SparkleFadeAction implements Function2 {
    public final int kind;
    public final AutoRedirectComponent component;
    public final boolean enabled;
    public final PaddingValues padding;
    public final Function0 onFinished;
    public final Modifier modifier;

    public SparkleFadeAction(AutoRedirectComponent component, boolean enabled, PaddingValues padding, Function0 onFinished, Modifier modifier, int mode, int action) {
        this.kind = action;
        this.component = component;
        this.enabled = enabled;
        this.padding = padding;
        this.onFinished = onFinished;
        this.modifier = modifier;
    }

    public final Object invoke(Object composer, Object forceRecomposition) {

        // Every kind value, including values outside 0, ends in the same CountdownTimer call, and
        // the flags argument is always updateChangedFlags(1).
        switch (kind) {

            case 0:

                AppComponentsKt.CountdownTimer(this.component, this.enabled, this.padding, this.onFinished, this.modifier, (Composer)composer,ComposeUtils.updateChangedFlags(1));

                break;

            default:

                AppComponentsKt.CountdownTimer(this.component, this.enabled, this.padding, this.onFinished, this.modifier, (Composer)composer,ComposeUtils.updateChangedFlags(1));

                break;

        }

        return Unit.a;
    }
}
