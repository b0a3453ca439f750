package ui.window;

import lazy.LazyFactory;
import lazy.LazyMode;

public final class TripleKeys {
    /**
     * Lazy holders built with LazyMode.NONE from initializers kept in ValueKeys; each holder is
     * created once, on class load.
     */
    public static final Object primaryKey = LazyFactory.create(LazyMode.NONE, ValueKeys.primaryInitializer);
    public static final Object secondaryKey = LazyFactory.create(LazyMode.NONE, ValueKeys.secondaryInitializer);
    public static final Object tertiaryKey = LazyFactory.create(LazyMode.NONE, ValueKeys.tertiaryInitializer);
}
