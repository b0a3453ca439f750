package app.lazy;

import paywall.model.PujaIconSupplier;
import kotlin.Lazy;
import lazy.LazyFactory;

public abstract class ProviderHolder16 {
    /**
     * Lazy provider built from PujaIconSupplier with selector 16.
     */
    public static final Lazy provider = LazyFactory.create(new PujaIconSupplier(16));
}
