/*
 * Wraps content in a Compose scope whose local density keeps the screen density but limits font
 * scaling. provideDensityScale reads the current density and remembers a capped copy, rebuilding
 * it only when that density changes, then provides the copy to densityProviderAlt. Its restart
 * group registers a block built from the same argument so the call can be re-run by itself.
 */
package app.lifecycle2;

import app.composition.ComposableLambda;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.CompositionLocalKey;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.unit.Density;
import app.constraints.Density2;

import app.platform.CompositionKey;

import app.widgets.HorizontalDivider1;

public abstract class DensityScaleHelper {
    public static final ComposableLambda densityProvider;
    public static final ComposableLambda densityProviderAlt;

    static {
        HorizontalDivider1 horizontalDivider1 = new HorizontalDivider1(12);
        densityProvider = new ComposableLambda(horizontalDivider1, false, 838054341);
        HorizontalDivider1 horizontalDivider12 = new HorizontalDivider1(13);
        densityProviderAlt = new ComposableLambda(horizontalDivider12, false, -1969061744);
    }

    public static final void provideDensityScale(Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1360825680);
        // The body runs only when shouldExecute allows it for this argument; otherwise the group
        // is skipped and the earlier output is kept.
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            CompositionLocalKey compositionLocalKey = CompositionKey.LOCAL_DENSITY;
            Density density = (Density) composerImpl.consume(compositionLocalKey);
            boolean changed = composerImpl.changed(density);
            Object remembered = composerImpl.rememberedValue();
            // The capped copy is rebuilt on first composition, when the slot still holds Empty, or
            // when the incoming density has changed.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // Caps the font scale at 1.05 while keeping the density
                remembered = new Density2(density.getDensity(), Math.min(density.getFontScale(), 1.05f));
                composerImpl.updateRememberedValue(remembered);
            }
            ComposeUtils.provide(compositionLocalKey.provides((Density) remembered), densityProviderAlt, composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a block built from the same i, so recomposing repeats this call
        // with the same argument.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new HorizontalDivider1(i, 11);
        }
    }
}
