/*
 * Stateless three-argument function kept as one shared INSTANCE; it ignores every argument and
 * always returns null.
 */
package select;

import kotlin.jvm.functions.Function3;

public final class NullInvoker implements Function3
{
    public static final NullInvoker INSTANCE;

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        return null;
    }

    static {
        INSTANCE = new NullInvoker();
    }
}
