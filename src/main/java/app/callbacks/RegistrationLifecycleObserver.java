/*
 * Lifecycle observer that keeps a back stack entry in a list while its owner is started. On each
 * event it adds the entry if it is missing when registerOnStart is set or the event is ON_START,
 * and it removes the entry on ON_STOP. The list belongs to the caller and is changed without
 * locking.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.x_2;

import java.util.List;

import androidx.navigation.NavBackStackEntry;

public final class RegistrationLifecycleObserver implements x_2 {
    public final boolean registerOnStart;
    public final List observers;
    public final NavBackStackEntry subscriber;

    public RegistrationLifecycleObserver(boolean registerOnStart, List list, NavBackStackEntry navBackStackEntry) {
        this.registerOnStart = registerOnStart;
        this.observers = list;
        this.subscriber = navBackStackEntry;
    }

    @Override // androidx.lifecycle.x_2
    public final void i(LifecycleOwner lifecycleOwner, androidx.lifecycle.p_2 lifecycleEvent) {
        boolean registerOnStart = this.registerOnStart;
        List list = this.observers;
        NavBackStackEntry navBackStackEntry = this.subscriber;
        if (registerOnStart && !list.contains(navBackStackEntry)) {
            list.add(navBackStackEntry);
        }
        if (lifecycleEvent == androidx.lifecycle.p_2.ON_START && !list.contains(navBackStackEntry)) {
            list.add(navBackStackEntry);
        }
        if (lifecycleEvent == androidx.lifecycle.p_2.ON_STOP) {
            // remove(Object) drops only the first matching element; the contains checks keep this
            // code from adding a second copy.
            list.remove(navBackStackEntry);
        }
    }
}
