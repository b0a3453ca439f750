package ui.window;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class PairKeys {
    /**
     * Same pattern as TripleKeys: two lazy holders with LazyThreadSafetyMode.NONE, initializers from
     * ValueKeys.
     */
    public static final Object firstKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, ValueKeys.firstInitializer);
    public static final Object secondKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, ValueKeys.secondInitializer);
}
