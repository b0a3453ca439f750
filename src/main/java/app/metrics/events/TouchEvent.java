/*
 * Touch record whose last constructor argument, kind, picks the event type: 1 is TouchEnd, 2
 * TouchMove, 3 TouchStart, and 0 or any other value TouchCancel. It also stores the pointer id,
 * position and a cancelable flag. getType, format and toString switch on kind, but every branch
 * runs the same code, so the output layout is identical for all kinds.
 */
package app.metrics.events;

import app.screen.ScreenMetadata;
import app.state.EventType;
import app.text.StringUtils;

public final class TouchEvent
extends LambdaFactoryG {
    /**
     * Comes from the constructor's last argument; the first int argument is the pointer id.
     */
    public final int kind;
    public final boolean cancelable;
    public final int pointerId;
    public final EventType type;
    public final float x;
    public final float y;

    public TouchEvent(long l, ScreenMetadata screenMetadata, int n, float f, float f2, boolean bl, int n2) {
        super(l, screenMetadata);
        this.kind = n2;
        this.pointerId = n;
        this.x = f;
        this.y = f2;
        this.cancelable = bl;
        // For example, kind 0 lands in default, so a TouchEvent built with 0 reports TouchCancel.
        switch (n2) {
            case 1:
                this.type = EventType.TouchEnd;
                break;
            case 2:
                this.type = EventType.TouchMove;
                break;
            case 3:
                this.type = EventType.TouchStart;
                break;
            default:
                this.type = EventType.TouchCancel;
                break;
        }
    }

    @Override
    public final EventType getType() {
        switch (this.kind) {
            case 0:
                return this.type;
            case 1:
                return this.type;
            case 2:
                return this.type;
            default:
                return this.type;
        }
    }

    @Override
    public final String format(long l) {
        switch (this.kind) {
            case 0:
                // The builder holds the prefix "[timestamp - l,ordinal,0,x,y,pointerId," plus an
                // opening quote, with a literal 0 in the third position. appendBooleanAndClose
                // then gets the cancelable flag and the closing quote and bracket. With timestamp
                // 2000, l 1500, x 12.6, y 40.2 and pointer 1, the prefix is
                // [500,<ordinal>,0,13,40,1," .
                return StringUtils.appendBooleanAndClose(new StringBuilder("[").append(this.timestamp - l).append(",").append(this.type.getCustomOrdinal())
                        .append(",0,").append(StrictMath.round(this.x)).append(",").append(StrictMath.round(this.y)).append(",")
                        .append(this.pointerId).append(",\""), this.cancelable, "\"]");
            case 1:
                return StringUtils.appendBooleanAndClose(new StringBuilder("[").append(this.timestamp - l).append(",").append(this.type.getCustomOrdinal())
                        .append(",0,").append(StrictMath.round(this.x)).append(",").append(StrictMath.round(this.y)).append(",")
                        .append(this.pointerId).append(",\""), this.cancelable, "\"]");
            case 2:
                return StringUtils.appendBooleanAndClose(new StringBuilder("[").append(this.timestamp - l).append(",").append(this.type.getCustomOrdinal())
                        .append(",0,").append(StrictMath.round(this.x)).append(",").append(StrictMath.round(this.y)).append(",")
                        .append(this.pointerId).append(",\""), this.cancelable, "\"]");
            default:
                return StringUtils.appendBooleanAndClose(new StringBuilder("[").append(this.timestamp - l).append(",").append(this.type.getCustomOrdinal())
                        .append(",0,").append(StrictMath.round(this.x)).append(",").append(StrictMath.round(this.y)).append(",")
                        .append(this.pointerId).append(",\""), this.cancelable, "\"]");
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // A base of 0 means the first element written is the raw timestamp.
                return this.format(0L);
            case 1:
                return this.format(0L);
            case 2:
                return this.format(0L);
            default:
                return this.format(0L);
        }
    }
}
