/*
 * Ties one loader to a k0_2 base. It registers itself as the loader's completion listener under id
 * 0, and g and h start and stop the loader. j removes an observer and forgets the stored lifecycle
 * owner and observer. reattach instead removes the stored observer and adds it back under the same
 * owner, keeping both fields.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.k0_2;

import androidx.loader.content.Loader;

public final class LoaderObserverInfo extends k0_2 implements Loader.OnLoadCompleteListener {
    public Object mLifecycleOwner;
    public final Loader mLoader;
    public LoaderObserver mObserver;

    public LoaderObserverInfo(Loader loader) {
        this.mLoader = loader;
        // This listener id 0 is the same 0 that toString prints after "#".
        loader.registerListener(0, this);
    }

    @Override
    public final void g() {
        this.mLoader.startLoading();
    }

    @Override
    public final void h() {
        this.mLoader.stopLoading();
    }

    @Override
    public final void j(Observer observer) {
        super.j(observer);
        this.mLifecycleOwner = null;
        this.mObserver = null;
    }

    public final void reattach() {
        Object lifecycleOwner = this.mLifecycleOwner;
        LoaderObserver observer = this.mObserver;
        // This does nothing until both the owner and the observer have been stored.
        if (lifecycleOwner != null && observer != null) {
            // Calls super.j rather than this.j, so the stored owner and observer are not cleared
            // before e adds them back.
            super.j(observer);
            e((LifecycleOwner) lifecycleOwner, observer);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(64);
        builder.append("LoaderInfo{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" #");
        builder.append(0);
        builder.append(" : ");
        g6.g.a(this.mLoader, builder);
        builder.append("}}");
        return builder.toString();
    }
}
