/*
 * Resumption frame for MainActivity.incrementAndGetSessionCounts. The count field keeps an int
 * across suspension. Each resume stores the result, marks label and re-enters the method with this
 * frame.
 */
package app.lifecycle;

import app.continuations.Continuation2;

import com.fennevia.v2.main.MainActivity;

import kotlin.coroutines.Continuation;

public final class IncrementSessionCountsContinuation
extends Continuation2 {
    public int count;
    public Object result;
    public int label;
    public final MainActivity activity;

    public IncrementSessionCountsContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.activity.incrementAndGetSessionCounts(this);
    }
}
