/*
 * Holds the saved state of a suspended NotificationDisplayer.buildAndPost call. Its fields carry
 * values across suspension points, and invokeSuspend re-enters buildAndPost with this object so
 * the call can continue.
 */
package app.notification2;

import app.notification3.NotificationPayload2;

import state.CursorState;

public final class ResultContinuation extends coroutines.Continuation2 {
    public NotificationPayload2 pageRequest;
    public CursorState cursor;
    public Object result;
    public final NotificationDisplayer loader;
    public int label;
    public ResultContinuation(NotificationDisplayer displayer, coroutines.Continuation2 continuation) {
        super(continuation);
        this.loader = displayer;
    }
    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.loader.buildAndPost(null,  this);
    }
}
