/*
 * Mutable ExecutionFlowKt record of a Tristate direction and a consumed flag.
 */
package app.gesture2;

public final class PressEvent extends ExecutionFlowKt {
    public Tristate direction;
    public boolean consumed;
}
