/*
 * Adapts OffsetSource to ToLongFunction; a non-OffsetSource argument throws ClassCastException.
 */
package app.font;

import java.util.function.ToLongFunction;

public final class OffsetExtractor implements ToLongFunction {
    @Override
    public final long applyAsLong(Object source) {
        return ((OffsetSource) source).getOffset();
    }
}
