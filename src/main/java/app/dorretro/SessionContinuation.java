package app.dorretro;

import continuation.Continuation2;
import sync.Mutex2;

/**
 * Saved state for clear, including the session lock held across suspension.
 */
public final class SessionContinuation extends Continuation2 {
    public Mutex2 session;
    public Object result;
    public int state;
    public final DorreTroQueueStore owner;

    public SessionContinuation(DorreTroQueueStore owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Resumes clear from the saved state rather than starting again.
        return owner.clear(this);
    }
}
