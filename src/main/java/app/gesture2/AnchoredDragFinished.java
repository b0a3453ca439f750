/*
 * Defines a parameterless NamedEvent that passes the fixed label "Anchored drag finished" and 1 to
 * its parent.
 */
package app.gesture2;

import d4.NamedEvent;

public final class AnchoredDragFinished extends NamedEvent {
    public AnchoredDragFinished() {
        super("Anchored drag finished", 1);
    }
}
