/*
 * Disposable effect result whose dispose does nothing, so disposing it releases nothing.
 */
package app.callbacks;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override // app.compose4.Disposable
    public final void dispose() {
    }
}
