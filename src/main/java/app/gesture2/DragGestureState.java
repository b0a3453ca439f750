/*
 * Modifier node whose value() returns one shared static BrushFactory, so every instance reports
 * the same object, plus a mutable started flag.
 */
package app.gesture2;

import app.heartbeat.BrushFactory;
import f3.FocusNodeBase;
import g4.ModifierNode;

public final class DragGestureState extends FocusNodeBase implements ModifierNode {
    public static final BrushFactory STATE_DEFAULT;
    public boolean started;

    static {
        STATE_DEFAULT = new BrushFactory(25);
    }

    @Override
    public final Object value() {
        return STATE_DEFAULT;
    }
}
