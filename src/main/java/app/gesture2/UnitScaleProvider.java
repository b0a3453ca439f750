/*
 * Density with density and font scale both 1, so dp and sp convert to pixels unchanged.
 */
package app.gesture2;

import androidx.compose.ui.unit.Density;

public final class UnitScaleProvider implements Density {
    @Override
    public final float getFontScale() {
        return 1.0f;
    }

    @Override
    public final float getDensity() {
        return 1.0f;
    }
}
