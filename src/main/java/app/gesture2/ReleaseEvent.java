/*
 * Mutable ExecutionFlowKt record of a pointer Record anchor, a consumed flag and a timestamp.
 */
package app.gesture2;

import app.pointer.Record;

public final class ReleaseEvent extends ExecutionFlowKt {
    public Record anchor;
    public boolean consumed;
    public long timeMillis;
}
