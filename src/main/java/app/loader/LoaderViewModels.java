package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Gets an AlarmStore for a lifecycle owner. The owner must also be a ViewModelStoreOwner, or the
 * cast throws ClassCastException.
 */
public abstract class LoaderViewModels {
    public static AlarmStore viewModelFor(LifecycleOwner owner) {
        return new AlarmStore(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
