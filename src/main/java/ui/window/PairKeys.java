package ui.window;

import lazy.LazyFactory;
import kotlin.LazyThreadSafetyMode;

public abstract class PairKeys {
    /**
     * Same pattern as TripleKeys: two lazy holders with LazyThreadSafetyMode.NONE, initializers from
     * ValueKeys.
     */
    public static final Object firstKey = LazyFactory.create(LazyThreadSafetyMode.NONE, ValueKeys.firstInitializer);
    public static final Object secondKey = LazyFactory.create(LazyThreadSafetyMode.NONE, ValueKeys.secondInitializer);
}
