/*
 * Exposes a shared kotlin Lazy built from PujaIconSupplier(15) on first access.
 */
package app.lazy;

import paywall.model.PujaIconSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProviderHolder15 {
    public static final Lazy provider = LazyKt.lazy(new PujaIconSupplier(15));
}
