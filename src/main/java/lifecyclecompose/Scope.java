/*
 * LifecycleOwner that just returns the Lifecycle it was built with; LifecycleEffects creates a
 * fresh one whenever its keys change.
 */
package lifecyclecompose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class Scope implements LifecycleOwner
{
    public final Lifecycle lifecycle;

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public Scope(final Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
