/*
 * Mutable ExecutionFlowKt record pairing a pointer Record anchor with a millisecond timestamp.
 */
package app.gesture2;

import app.pointer.Record;

public final class CancelEvent extends ExecutionFlowKt {
    public Record anchor;
    public long timeMillis;
}
