package app.lazy;

import paywall.model.PujaIconSupplier;
import kotlin.Lazy;
import lazy.LazyFactory;

public abstract class ProviderHolder25 {
    /**
     * Lazy provider built from PujaIconSupplier with selector 25.
     */
    public static final Lazy provider = LazyFactory.create(new PujaIconSupplier(25));
}
