/*
 * Builds a key for a God entry at a given position by passing the int argument, the captured God's
 * id and an underscore separator to HashCombiner.join. Both branches of the switch compute the
 * same result.
 */
package app.mandir;

import app.keys.HashCombiner;
import kotlin.jvm.functions.Function1;
import mandir.network.response.God;

public final class IndexedKeyBuilder implements Function1 {
    public final int $index;
    public final God $item;

    public IndexedKeyBuilder(final God $item, final int $index) {
        this.$index = $index;
        this.$item = $item;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a non-null Integer. Anything else fails the cast or the unboxing.
        final int intValue = (int)o;
        switch (this.$index) {
            default: {
                return HashCombiner.join(intValue, this.$item.id, "_");
            }
            case 0: {
                return HashCombiner.join(intValue, this.$item.id, "_");
            }
        }
    }
}
