/*
 * Holds the saved locals and resume state of a suspended checkPolicy call on an
 * AudioPolicyController, and re-enters that call when the coroutine resumes.
 */
package app.audio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import core.AudioPolicyController;

public final class PolicyContinuation extends ContinuationImpl {
    public String tag;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int resumeState;
    public final AudioPolicyController owner;

    public PolicyContinuation(AudioPolicyController audioPolicyController, Continuation continuation) {
        super(continuation);
        this.owner = audioPolicyController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resuming, so checkPolicy can tell it apart from
        // a fresh call.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.checkPolicy(null, false, false, this);
    }
}
