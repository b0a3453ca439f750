/*
 * Runs a fling on a dispatcher captured at construction: fling wraps the float value, this
 * controller and the consumer in a CountdownPayload and runs it through withContext.
 */
package app.gesture2;

import kotlin.coroutines.Continuation;

import app.coroutine2.CoroutineLauncher;

public final class FlingController implements FlingAnimator {
    public final ScrollContext dispatcher;
    /**
     * Mutable, unlike the dispatcher, so the decay spec can be replaced after construction.
     */
    public j1.DecaySpec spec;

    public FlingController(j1.DecaySpec decayAnimationSpec) {
        ScrollContext Default = DispatcherHolder.dispatcher;
        this.spec = decayAnimationSpec;
        this.dispatcher = Default;
    }

    @Override
    public final Object fling(ScopeWrapper consumer, float value, Continuation suspendCallback) {
        CountdownPayload countdownPayload = new CountdownPayload(value, this, consumer, null);
        return CoroutineLauncher.withContext(this.dispatcher, countdownPayload, suspendCallback);
    }
}
