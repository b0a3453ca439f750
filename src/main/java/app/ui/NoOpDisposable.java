package app.ui;

import app.compose4.Disposable;

/**
 * Used where a Disposable is required but nothing needs releasing.
 */
public final class NoOpDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
