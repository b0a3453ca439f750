/*
 * Holds the icons provider as a Lazy, so ResourceMapProvider(8) runs only on the first
 * icons.getValue() and its result is reused afterwards.
 */
package app.strings;

import app.resources.ResourceMapProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ResourceRegistry {
    public static final Lazy icons = LazyKt.lazy(new ResourceMapProvider(8));

    // The remaining lazies are created but not kept.
    static {
        LazyKt.lazy(new ResourceMapProvider(9));
        LazyKt.lazy(new ResourceMapProvider(10));
        LazyKt.lazy(new ResourceMapProvider(11));
        LazyKt.lazy(new ResourceMapProvider(12));
    }
}
