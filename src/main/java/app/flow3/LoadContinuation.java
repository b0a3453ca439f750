/*
 * Keeps the suspended state of DeeplinkLandingService.fetchDeeplinkLanding, including a key
 * string. On resume it saves the delivered value and calls that method again with null and itself.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for DeeplinkLandingService.fetchDeeplinkLanding
public final class LoadContinuation extends ContinuationImpl {
    public Object owner;
    public String key;
    public int state;
    public Object result;
    public int flags;
    public final DeeplinkLandingService loader;

    public LoadContinuation(DeeplinkLandingService loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the saved state.
        this.flags |= Integer.MIN_VALUE;
        return this.loader.fetchDeeplinkLanding(null, this);
    }
}
