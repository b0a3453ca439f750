/*
 * Resize record holding the new width and height, formatted as an array relative to a base time.
 */
package app.metrics.events;

import app.screen.ScreenMetadata;
import app.state.EventType;
import app.text.StringUtils;

public final class ResizeEvent
extends LambdaFactoryG {
    public final int height;
    public final EventType type;
    public final int width;

    public ResizeEvent(long l, ScreenMetadata screenMetadata, int n, int n2) {
        super(l, screenMetadata);
        this.width = n;
        this.height = n2;
        this.type = EventType.Resize;
    }

    @Override
    public final EventType getType() {
        return this.type;
    }

    @Override
    public final String format(long l) {
        // The builder holds "[timestamp - l,type ordinal,width," before appendIntAndClose receives
        // the height and the closing bracket. With timestamp 900, l 400 and width 1080, the prefix
        // is [500,<ordinal>,1080, .
        return StringUtils.appendIntAndClose(new StringBuilder("[").append(this.timestamp - l).append(",").append(this.type.getCustomOrdinal()).append(",").append(this.width).append(","), this.height, "]");
    }
}
