/*
 * Reads the platform scroll friction once when the class loads, and provides a composable that
 * remembers a decay spec built from the current density.
 */
package i1;

import android.view.ViewConfiguration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.CompositionLocalKey;
import androidx.compose.ui.unit.Density;

public abstract class ScrollFrictionHolder {
    public static final float SCROLL_FRICTION;

    static {
        SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
    }

    public static final j1.DecaySpec rememberDecay(Composer composer) {
        CompositionLocalKey densityKey = h4.CompositionLocals.LOCAL_DENSITY;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Density density = (Density) composerImpl.consume(densityKey);
        // The spec is rebuilt only when the density value changes or nothing has been remembered
        // yet, so recompositions with the same density reuse a single instance.
        boolean changed = composerImpl.changedValue(density.getDensity());
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            app.view.FrictionMultiplierLambda frictionMultiplierLambda = new app.view.FrictionMultiplierLambda(density);
            remembered = new j1.DecaySpec(frictionMultiplierLambda);
            composerImpl.updateRememberedValue(remembered);
        }
        return (j1.DecaySpec) remembered;
    }
}
