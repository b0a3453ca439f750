package app.lazy;

import paywall.model.PujaIconSupplier;
import kotlin.Lazy;
import lazy.LazyFactory;

public abstract class ProviderHolder20 {
    /**
     * Lazy provider built from PujaIconSupplier with selector 20.
     */
    public static final Lazy provider = LazyFactory.create(new PujaIconSupplier(20));
}
