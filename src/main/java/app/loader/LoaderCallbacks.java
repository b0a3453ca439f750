/*
 * Client callbacks: create a loader for an id and arguments, receive finished data, and learn of a
 * reset.
 */
package app.loader;

import android.os.Bundle;

import androidx.loader.content.Loader;

public interface LoaderCallbacks {
    Loader onCreateLoader(int i, Bundle bundle);

    void onLoadFinished(Loader loader, Object data);

    void onLoaderReset(Loader loader);
}
