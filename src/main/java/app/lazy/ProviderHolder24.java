/*
 * Exposes a shared kotlin Lazy built from PujaIconSupplier(24) on first access.
 */
package app.lazy;

import paywall.model.PujaIconSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProviderHolder24 {
    public static final Lazy provider = LazyKt.lazy(new PujaIconSupplier(24));
}
