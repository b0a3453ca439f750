package app.callbacks;

import app.compose4.Disposable;

/**
 * Has nothing to release; calling dispose any number of times has no effect.
 */
public final class NoOpDisposable implements Disposable {
    @Override // app.compose4.Disposable
    public final void dispose() {
    }
}
