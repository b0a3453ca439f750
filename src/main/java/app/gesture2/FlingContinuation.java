/*
 * Coroutine frame for the static ScrollController.handleFling, also holding an
 * L2PujaInclusionItemPayload between suspensions.
 */
package app.gesture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlingContinuation extends ContinuationImpl {
    public Object state;
    public int label;

    public L2PujaInclusionItemPayload result;

    public final ScrollController owner;

    public FlingContinuation(ScrollController controller, Continuation completion) {
        super(completion);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Here the resumed value goes into state and the sign bit into label, so the two field
        // names are swapped relative to the other frames.
        this.state = it;
        this.label |= Integer.MIN_VALUE;
        return ScrollController.handleFling(this.owner, null, this);
    }
}
