/*
 * Mutable ExecutionFlowKt record with an in-progress flag and an anchor value.
 */
package app.gesture2;

public final class AnchoredDragStarted extends ExecutionFlowKt {
    public boolean inProgress;
    public GroupedResult anchor;
}
