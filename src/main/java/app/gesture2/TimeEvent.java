/*
 * Mutable ExecutionFlowKt record holding only a millisecond timestamp.
 */
package app.gesture2;

public final class TimeEvent extends ExecutionFlowKt {
    public long timeMillis;
}
