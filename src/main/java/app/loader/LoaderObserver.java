/*
 * Forwards each value seen on a loader's observed data to the callback's onLoadFinished. It then
 * records that data was delivered, and LoaderViewModel checks that flag before calling
 * onLoaderReset.
 */
package app.loader;

import androidx.lifecycle.Observer;

import androidx.loader.content.Loader;

public final class LoaderObserver implements Observer {
    public final LoaderCallbacks mCallback;
    public boolean mDeliveredData = false;
    public final Loader mLoader;

    public LoaderObserver(Loader loader, LoaderCallbacks callback) {
        this.mLoader = loader;
        this.mCallback = callback;
    }

    @Override
    public final void onChanged(Object data) {
        this.mCallback.onLoadFinished(this.mLoader, data);
        // The flag is set after the callback returns, so it stays false if onLoadFinished throws.
        this.mDeliveredData = true;
    }

    @Override
    public final String toString() {
        return this.mCallback.toString();
    }
}
