/*
 * Holds one lazy value, built by LambdaFactoryG.INSTANCE on first access, with no thread
 * synchronization because of NONE mode.
 */
package app.ui.state;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class StateHolder {

    public static final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, LambdaFactoryG.INSTANCE);
}
