/*
 * Singleton key function that maps every input to null after casting it to Number, so non-number
 * input throws.
 */
package lazy.layout;

import kotlin.jvm.functions.Function1;

public final class NullKeyMapper implements Function1 {
    public static final NullKeyMapper INSTANCE;

    static {
        INSTANCE = new NullKeyMapper();
    }

    @Override
    public final Object invoke(final Object o) {
        ((Number)o).intValue();
        return null;
    }
}
