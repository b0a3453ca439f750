/*
 * Coroutine step that points an AudioPlayerHolder at the URL held in key and starts it. invoke
 * builds a fresh copy through create, bound to the given continuation, and runs invokeSuspend on
 * it with Unit. That step finishes without suspending and returns Unit. Every branch of
 * invokeSuspend does the same work, so kind only travels through create.
 */
package app.status;

import app.components.AudioPlayerHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StringTaskCoroutine extends a80.h implements Function2 {
    public final int kind;
    public final AudioPlayerHolder store;
    public final String key;

    public StringTaskCoroutine(final AudioPlayerHolder store, final String key, final Continuation continuation, final int kind) {
        // Arity 2 matches invoke's two arguments: the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.store = store;
        this.key = key;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final int kind = this.kind;
        switch (kind) {
            // Kinds 0 to 2 are copied as they are and any other kind becomes 3. Since all
            // invokeSuspend branches are identical, the number does not change the outcome.
            default: {
                return new StringTaskCoroutine(this.store, this.key, continuation, 3);
            }
            case 2: {
                final String key = this.key;
                return new StringTaskCoroutine(this.store, key, continuation, 2);
            }
            case 1: {
                final String key2 = this.key;
                return new StringTaskCoroutine(this.store, key2, continuation, 1);
            }
            case 0: {
                final String key3 = this.key;
                return new StringTaskCoroutine(this.store, key3, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                // create receives the scope and the continuation o2, and the resulting copy runs
                // the step with Unit as its input.
                return ((StringTaskCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((StringTaskCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((StringTaskCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((StringTaskCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result goes to gb0.c_2.N before any work. In every branch the URL
                // is then set first and play follows.
                gb0.c_2.N(o);
                this.store.setUrl(this.key);
                this.store.play();
                return Unit.INSTANCE;
            }
            case 2: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                gb0.c_2.N(o);
                this.store.setUrl(this.key);
                this.store.play();
                return Unit.INSTANCE;
            }
            case 1: {
                final CoroutineSingletons coroutine_SUSPENDED3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                gb0.c_2.N(o);
                this.store.setUrl(this.key);
                this.store.play();
                return Unit.INSTANCE;
            }
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                gb0.c_2.N(o);
                this.store.setUrl(this.key);
                this.store.play();
                return Unit.INSTANCE;
            }
        }
    }
}
