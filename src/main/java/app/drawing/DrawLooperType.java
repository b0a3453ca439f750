/*
 * Converts constants to DrawLooperMode by ordinal; LayerDrawLooper looks up number 0, possibly
 * getting null.
 */
package app.drawing;

import app.proto.DrawLooperMode;

import org.jetbrains.annotations.Nullable;

public enum DrawLooperType {
    LayerDrawLooper;

    @Nullable
    public final DrawLooperMode toProtobufType() {
        return DrawLooperMode.forNumber(ordinal());
    }
}
