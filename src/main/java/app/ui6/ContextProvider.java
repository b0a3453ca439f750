/*
 * Resolves the Android Context once, lazily, through ServiceLookup, and the SYNCHRONIZED mode
 * makes concurrent first reads share that single lookup.
 */
package app.ui6;

import broadcast.ServiceAccess;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ContextProvider implements ServiceAccess {
    public final Object contextLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookup(this, 0));
}
