/*
 * Double-click record with a click count and position; format writes it as a compact array
 * relative to a base time.
 */
package app.metrics.events;

import app.screen.ScreenMetadata;
import app.state.EventType;

public final class DoubleClickEvent
extends LambdaFactoryG {
    public final int clickCount;
    public final EventType type;
    public final float x;
    public final float y;

    public DoubleClickEvent(long l, ScreenMetadata screenMetadata, int n, float f, float f2) {
        super(l, screenMetadata);
        this.clickCount = n;
        this.x = f;
        this.y = f2;
        this.type = EventType.DoubleClick;
    }

    @Override
    public final EventType getType() {
        return this.type;
    }

    @Override
    public final String format(long l) {
        // Produces [timestamp - l, type ordinal, clickCount, rounded x, rounded y]. With timestamp
        // 1500, l 1000 and two clicks at (10.4, 20.6), the result is [500,<ordinal>,2,10,21].
        return "[" + (this.timestamp - l) + "," + this.type.getCustomOrdinal() + "," + this.clickCount + "," + StrictMath.round(this.x) + "," + StrictMath.round(this.y) + "]";
    }

    @Override
    public final String toString() {
        return this.format(0L);
    }
}
