package ui.window;

import lazy.LazyFactory;
import kotlin.LazyThreadSafetyMode;

public final class TripleKeys {
    /**
     * Lazy holders built with LazyThreadSafetyMode.NONE from initializers kept in ValueKeys; each holder is
     * created once, on class load.
     */
    public static final Object primaryKey = LazyFactory.create(LazyThreadSafetyMode.NONE, ValueKeys.primaryInitializer);
    public static final Object secondaryKey = LazyFactory.create(LazyThreadSafetyMode.NONE, ValueKeys.secondaryInitializer);
    public static final Object tertiaryKey = LazyFactory.create(LazyThreadSafetyMode.NONE, ValueKeys.tertiaryInitializer);
}
