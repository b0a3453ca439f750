/*
 * Exposes a shared kotlin Lazy built from PujaIconSupplier(26) on first access.
 */
package app.lazy;

import paywall.model.PujaIconSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProviderHolder26 {
    public static final Lazy provider = LazyKt.lazy(new PujaIconSupplier(26));
}
