package app.lazy;

import paywall.model.PujaIconSupplier;
import lazy.Lazy2;
import lazy.LazyFactory;

public abstract class ProviderHolder19 {
    /**
     * Lazy provider built from PujaIconSupplier with selector 19.
     */
    public static final Lazy2 provider = LazyFactory.create(new PujaIconSupplier(19));
}
