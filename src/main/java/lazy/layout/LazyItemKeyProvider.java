/*
 * Provides a key function for lazy items; by default every key maps to null.
 */
package lazy.layout;

import kotlin.jvm.functions.Function1;

public interface LazyItemKeyProvider {
    default Function1 defaultKey() {
        return NullKeyMapper.INSTANCE;
    }

    Function1 getKey();
}
