/*
 * Coroutine continuation frame for a suspending call to t_2's f method. On resume it stores the
 * delivered value, flags its state and calls f again, passing itself as the continuation.
 */
package app.flow13;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.google.firebase.messaging.t_2;

/**
 * Re-enters {@code source.f} when the suspended call resumes.
 */
public final class FCallContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final t_2 source;

    public FCallContinuation(final t_2 source, final Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as resumed, following the Kotlin coroutine
        // state-machine convention.
        this.state |= 0x80000000;
        return source.f(0L, 0L, this);
    }
}
