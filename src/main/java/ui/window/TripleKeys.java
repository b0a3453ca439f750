package ui.window;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TripleKeys {
    /**
     * Lazy holders built with LazyThreadSafetyMode.NONE from initializers kept in ValueKeys; each holder is
     * created once, on class load.
     */
    public static final Object primaryKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, ValueKeys.primaryInitializer);
    public static final Object secondaryKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, ValueKeys.secondaryInitializer);
    public static final Object tertiaryKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, ValueKeys.tertiaryInitializer);
}
