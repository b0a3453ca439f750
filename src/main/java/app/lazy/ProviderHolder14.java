package app.lazy;

import paywall.model.PujaIconSupplier;
import lazy.Lazy2;
import lazy.LazyFactory;

public abstract class ProviderHolder14 {
    /**
     * Lazy provider built from PujaIconSupplier with selector 14.
     */
    public static final Lazy2 provider = LazyFactory.create(new PujaIconSupplier(14));
}
