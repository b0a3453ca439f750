/*
 * Pairs a fixed int of flags with a mutable consumed marker.
 */
package app.focus;

public final class FocusFlags {
    public boolean consumed;
    public final int flags;

    public FocusFlags(int flags)
    {
        this.flags = flags;
    }

}
