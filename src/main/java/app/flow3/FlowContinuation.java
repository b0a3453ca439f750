/*
 * Carries the suspended state of ReflectLogger.load, keeping a request, an action and a timestamp
 * supplier across suspension points. Resuming stores the delivered value and calls load again with
 * two nulls and itself.
 */
package app.flow3;

import app.music.util.ReflectLogger;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.fennevia.common.navigation.DelegatingAction;
import com.fennevia.common.navigation.TimestampSupplier;

// Continuation state for ReflectLogger.load
public final class FlowContinuation extends ContinuationImpl {
    public DeeplinkLandingRequest owner;
    public DelegatingAction label;
    public TimestampSupplier state;
    public int result;
    public Object value;
    public int marker;
    public final ReflectLogger flags;

    public FlowContinuation(ReflectLogger flags, Continuation continuation) {
        super(continuation);
        this.flags = flags;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Here marker, not result, takes the sign bit; result is an int field, and value holds the
        // resumed object.
        this.marker |= Integer.MIN_VALUE;
        return this.flags.load(null, null, this);
    }
}
