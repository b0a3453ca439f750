/*
 * Mutable ExecutionFlowKt record of a pointer input change, a consumed flag and a timestamp.
 */
package app.gesture2;

import app.pointer2.PointerInputChange;

public final class DragEvent extends ExecutionFlowKt {
    public PointerInputChange source;
    public boolean consumed;
    public long timeMillis;
}
