/*
 * Resets the global AppHelpers.initialized flag to false when this handle's disposable effect is
 * disposed.
 */
package app.mandir;

import androidx.compose.runtime.DisposableEffectResult;
import app.util2.AppHelpers;

public final class ResetFlagHandle implements DisposableEffectResult {

    @Override
    public final void dispose() {
        AppHelpers.initialized = false;
    }
}
