package app.ui;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Used where a DisposableEffectResult is required but nothing needs releasing.
 */
public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
