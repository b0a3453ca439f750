package app.ui6;

import broadcast.ServiceAccess;
import lazy.LazyFactory;
import lazy.LazyMode;

/**
 * The Context is resolved once, on first use, under a synchronized lazy.
 */
public final class ContextProvider implements ServiceAccess {
    public final Object contextLazy = LazyFactory.lazyOf(LazyMode.SYNCHRONIZED, new ServiceLookup(this, 0));
}
