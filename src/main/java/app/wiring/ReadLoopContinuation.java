/*
 * Continuation for the suspending ChannelReader.readLoop, keeping that loop's locals across
 * suspensions.
 */
package app.wiring;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.utils.io.p0_2;

import kotlin.coroutines.Continuation;

public final class ReadLoopContinuation extends ContinuationImpl {
    public p0_2 channel;
    public byte[] buffer;
    public int offset;
    public int limit;
    public int count;
    public Object result;
    public int label;

    public ReadLoopContinuation(Continuation $completion) {
        super($completion);
    }

    /**
     * Sets the sign bit of label, the flag a Kotlin suspend state machine reads to tell a
     * resumption from a fresh call.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ChannelReader.readLoop(null, 0, this);
    }
}
