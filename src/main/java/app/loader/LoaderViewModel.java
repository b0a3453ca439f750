/*
 * Keeps one screen's loader entries in an l1_2 array and tears them all down when the view model
 * is cleared. For each entry the loader is cancelled and abandoned and its observer removed.
 * onLoaderReset fires only if data was delivered, then the listener is unregistered and the loader
 * reset. Last, the array is emptied in place.
 */
package app.loader;

import androidx.fragment.app.n1_2;

import androidx.lifecycle.ViewModel;

import androidx.loader.content.Loader;

import g1.l1_2;

public class LoaderViewModel extends ViewModel {
    public boolean hasRun = false;
    public final l1_2 loaders = new l1_2(0);
    public static final n1_2 factory = new n1_2(1);

    @Override
    public final void onCleared() {
        super.onCleared();
        l1_2 sparseArrayCompat = this.loaders;
        // The count is read once before the loop. Entries added during teardown would not be
        // visited.
        int size = sparseArrayCompat.f();
        for (int i = 0; i < size; i++) {
            LoaderObserverInfo info = (LoaderObserverInfo) sparseArrayCompat.g(i);
            Loader loader = info.mLoader;
            loader.cancelLoad();
            loader.abandon();
            LoaderObserver observer = info.mObserver;
            if (observer != null) {
                // info.j clears the info's owner and observer fields, but the local copy is still
                // used below for the delivered-data check.
                info.j(observer);
                boolean z = observer.mDeliveredData;
                if (z) {
                    observer.mCallback.onLoaderReset(observer.mLoader);
                }
            }
            Loader loader2 = info.mLoader;
            loader2.unregisterListener(info);
            if (observer != null) {
                boolean z2 = observer.mDeliveredData;
            }
            loader2.reset();
        }
        // Empty the array in place.
        int size2 = sparseArrayCompat.d;
        Object[] objArr = sparseArrayCompat.c;
        for (int i = 0; i < size2; i++) {
            objArr[i] = null;
        }
        // The size is reset only after the slots are nulled. The backing array keeps its length
        // for reuse.
        sparseArrayCompat.d = 0;
        sparseArrayCompat.a = false;
    }
}
