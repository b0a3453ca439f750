/*
 * A snapshot of one pointer's change between two moments: its id, current and previous time,
 * position and pressed state, plus pressure. Only isConsumed can change after construction.
 * Because equals is not overridden, two instances are equal only when they are the same object.
 */
package app.pointer2;

import app.gesture2.StringUtils;
import app.pointer.Ids;

import androidx.compose.ui.geometry.Offset;

public final class PointerInputChange {
    public final long id;
    public final long uptimeMillis;
    /**
     * Positions are packed into a long and printed through Offset.describe.
     */
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public boolean isConsumed;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    public final String toString() {
        // The text is labelled IndirectPointerInputChange; isConsumed and the closing parenthesis
        // are handed to StringUtils.appendTail last.
        StringBuilder q2 = new StringBuilder("IndirectPointerInputChange(id=");
        q2.append((Object) Ids.describe(this.id));
        q2.append(", uptimeMillis=");
        q2.append(this.uptimeMillis);
        q2.append(", position=");
        q2.append((Object) Offset.describe(this.position));
        q2.append(", pressed=");
        q2.append(this.pressed);
        q2.append(", pressure=");
        q2.append(this.pressure);
        q2.append(", previousUptimeMillis=");
        q2.append(this.previousUptimeMillis);
        q2.append(", previousPosition=");
        q2.append((Object) Offset.describe(this.previousPosition));
        q2.append(", previousPressed=");
        q2.append(this.previousPressed);
        q2.append(", isConsumed=");
        return StringUtils.appendTail(q2, this.isConsumed, ')');
    }
}
