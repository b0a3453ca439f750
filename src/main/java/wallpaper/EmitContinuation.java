package wallpaper;

import coroutine.Continuation2;

import app.dispatch2.MappingCollector;

import kotlin.coroutines.Continuation;

/**
 * Continuation object for the collector's suspending emit call.
 */
public final class EmitContinuation extends Continuation2 {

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
        // Setting the sign bit marks a resume, so emit reuses this frame; the null value is
        // ignored on resume.
        this.state |= Integer.MIN_VALUE;

        return collector.emit(null, this);
    }
}
