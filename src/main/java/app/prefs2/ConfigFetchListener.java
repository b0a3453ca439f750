/*
 * Forwards the outcome of a Play services task to Firebase Performance's RemoteConfigManager. A
 * failure goes to its static method a with the exception, and a success goes to b with the result.
 */
package app.prefs2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class ConfigFetchListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public ConfigFetchListener(final RemoteConfigManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onFailure(final Exception exception) {
        RemoteConfigManager.a(this.manager, exception);
    }

    @Override
    public void onSuccess(final Object activated) {
        // The result is cast to Boolean, so a task yielding any other type throws
        // ClassCastException here.
        RemoteConfigManager.b(this.manager, (Boolean) activated);
    }
}
