/*
 * Continuation frame for a suspending call to t_2's g. On resume it saves the result, flags its
 * state and calls g again with itself.
 */
package app.flow13;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.google.firebase.messaging.t_2;

/**
 * Re-enters {@code source.g} when the suspended call resumes.
 */
public final class GCallContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final t_2 source;

    public GCallContinuation(final t_2 source, final Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the frame as resumed, per the Kotlin coroutine state-machine
        // convention.
        this.state |= 0x80000000;
        return source.g(0L, this);
    }
}
