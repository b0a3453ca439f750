/*
 * Holds the key function, the content-type function and the composable content for one interval of
 * a lazy list, and returns the functions as given. The constructor takes them in key, type,
 * content order. The key function can be null, because LazyListScope passes null when no key is
 * supplied.
 */
package lazylayout;

import kotlin.jvm.functions.Function1;

import app.composition.ComposableLambda;

import lazy.layout.LazyIntervalContent;

public final class LazyItemKeyProvider implements LazyIntervalContent {
    public final ComposableLambda itemContent;
    public final Function1 keyFunction;
    public final Function1 typeFunction;

    public LazyItemKeyProvider(Function1 function1, Function1 function12, ComposableLambda composableLambda) {
        this.keyFunction = function1;
        this.typeFunction = function12;
        this.itemContent = composableLambda;
    }

    @Override // lazy.layout.LazyIntervalContent
    public final Function1 getKey() {
        return this.keyFunction;
    }

    @Override // lazy.layout.LazyIntervalContent
    public final Function1 getType() {
        return this.typeFunction;
    }
}
