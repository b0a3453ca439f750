package ui.window;

import lazy.LazyFactory;
import lazy.LazyMode;

public abstract class PairKeys {
    /**
     * Same pattern as TripleKeys: two lazy holders with LazyMode.NONE, initializers from
     * ValueKeys.
     */
    public static final Object firstKey = LazyFactory.create(LazyMode.NONE, ValueKeys.firstInitializer);
    public static final Object secondKey = LazyFactory.create(LazyMode.NONE, ValueKeys.secondInitializer);
}
