package app.lazy;

import paywall.model.PujaIconSupplier;
import kotlin.Lazy;
import lazy.LazyFactory;

public abstract class ProviderHolder17 {
    /**
     * Lazy provider built from PujaIconSupplier with selector 17.
     */
    public static final Lazy provider = LazyFactory.create(new PujaIconSupplier(17));
}
