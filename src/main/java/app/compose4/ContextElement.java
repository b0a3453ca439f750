/*
 * Coroutine context element that can run a block with a continuation through invokeWith.
 */
package app.compose4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface ContextElement extends CoroutineContext.Element {
    @Override
    default kotlin.coroutines.f_2 getKey() {
        return ContextKeys.elementKey;
    }

    Object invokeWith(Continuation continuation, Function1 block);
}
