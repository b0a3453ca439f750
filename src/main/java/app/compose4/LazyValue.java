/*
 * Supplies a value for composition locals from a computation wrapped once, at construction, by
 * LazyFactory.
 */
package app.compose4;

import kotlin.jvm.functions.Function0;
import support.Lazy2;
import support.LazyFactory;

public final class LazyValue implements ValueProvider {
    public final Lazy2 lazy;

    public LazyValue(Function0 computation) {
        this.lazy = LazyFactory.create(computation);
    }

    @Override
    public final Object getValue(CompositionLocalMap compositionLocalMap) {
        return this.lazy.getValue();
    }
}
