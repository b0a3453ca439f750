/*
 * Coroutine frame that resumes LogSink.process, keeping a sink, an InitRequest, a String array,
 * two objects and a name across suspension. On resume it stores the value, sets the label's sign
 * bit and re-enters process with three null placeholders and itself.
 */
package app.net3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.logging3.LogSink;
import app.sdk.InitRequest;

public final class LoadContinuation extends ContinuationImpl {
    public LogSink sink;
    public InitRequest request;
    public String[] args;
    public Object first;
    public Object second;
    public String name;
    public Object result;
    public int state;

    public final LogSink owner;

    public LoadContinuation(LogSink dispatcher, Continuation completion) {
        super(completion);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, this);
    }
}
