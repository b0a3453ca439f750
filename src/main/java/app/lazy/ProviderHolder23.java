/*
 * Exposes a shared kotlin Lazy built from PujaIconSupplier(23) on first access.
 */
package app.lazy;

import paywall.model.PujaIconSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProviderHolder23 {
    public static final Lazy provider = LazyKt.lazy(new PujaIconSupplier(23));
}
