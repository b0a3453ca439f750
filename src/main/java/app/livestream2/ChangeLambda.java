/*
 * Compose callback taking a Composer and an int that renders a gradient progress view. It calls
 * LiveScreenKt.renderGradientProgress with the captured LiveGradientData, the modifier and the
 * $$default value.
 */
package app.livestream2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import layout.Modifier2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import live.model.LiveGradientData;

public final class ChangeLambda implements Function2 {
    public final Modifier2 $modifier;
    public final int lambdaId;
    public final LiveGradientData $handler;
    public final int $$default;

    /**
     * The value in other is not stored; $$default comes from other2 and lambdaId from id.
     */
    public ChangeLambda(LiveGradientData $slug, Modifier2 modifier, int other, int other2, int id) {
        this.$handler = $slug;
        this.$modifier = modifier;
        this.lambdaId = id;
        this.$$default = other2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so lambdaId does not change what is rendered.
        switch (this.lambdaId) {
            case 0: {
                // The flags are always built from 1, not from the int argument. That argument only
                // has to be an Integer, or the cast above throws ClassCastException.
                int i = ComposeUtils.updateChangedFlags(1);
                LiveScreenKt.renderGradientProgress(this.$handler, this.$modifier, composer, i, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                int i = ComposeUtils.updateChangedFlags(1);
                LiveScreenKt.renderGradientProgress(this.$handler, this.$modifier, composer, i, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
