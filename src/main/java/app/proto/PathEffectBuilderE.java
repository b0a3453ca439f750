/*
 * Builder whose one addition appends a Point to the PlaceholderKt message being built.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class PathEffectBuilderE extends GeneratedMessageLite.Builder {
    public final void addPoint(Point point) {
        // Copies the message first so a message already built from this builder is not altered.
        this.copyOnWrite();
        PlaceholderKt.addPoint(((PlaceholderKt)this.instance), point);
    }

    public PathEffectBuilderE(GeneratedMessageLite message) {
        super(message);
    }
}
