/*
 * Stores the progress of a suspended MappingCollector.emit call; on resume it saves the result,
 * sets the sign bit of state and calls emit again with null and itself.
 */
package wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.dispatch2.MappingCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    public Object value;
    public final MappingCollector collector;
    public int state;

    public EmitContinuation(MappingCollector collector, Continuation cont) {
        super(cont);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;

        return collector.emit(null, this);
    }
}
