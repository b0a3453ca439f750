/*
 * Mutable ExecutionFlowKt record of a pointer input change and its timestamp.
 */
package app.gesture2;

import app.pointer2.PointerInputChange;

public final class ScrollDeltaEvent extends ExecutionFlowKt {
    public PointerInputChange source;
    public long timeMillis;
}
