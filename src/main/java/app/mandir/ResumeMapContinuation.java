/*
 * Continuation frame for DeeplinkObserver2.handleDeeplink. On resume it saves the result, sets the
 * sign bit of labelBits, and calls handleDeeplink again with null and with itself. The map and
 * entry fields are not written in this class.
 */
package app.mandir;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.continuation.Continuation2;
import app.deeplink.DeeplinkEntry;

public final class ResumeMapContinuation extends Continuation2 {
    public Map map;
    public DeeplinkEntry entry;
    public Object result;
    public final DeeplinkObserver2 owner;
    public int labelBits;

    public ResumeMapContinuation(final DeeplinkObserver2 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleDeeplink(null, this);
    }
}
