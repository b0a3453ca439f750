/*
 * Defers a resizeable nudge message about a resize to a given scale and display size until
 * invoke(); kind 0 gives the resize started message and any other kind the resize completed
 * message.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.inapp.internal.model.enums.DisplaySize;

import kotlin.jvm.functions.Function0;

// Supplies a resizeable nudge value for the given scale and display size, chosen by kind.
public final class ResizeableSizeProvider implements Function0 {
    public final int kind;
    public final ResizeableNudgeBuilder builder;
    public final float scale;
    public final DisplaySize displaySize;

    /**
     * Scale and display size are captured once and passed unchanged to whichever method kind
     * selects.
     */
    public ResizeableSizeProvider(final ResizeableNudgeBuilder resizeableNudgeBuilder, final float scale, final DisplaySize displaySize, final int kind) {
        this.kind = kind;
        this.builder = resizeableNudgeBuilder;
        this.scale = scale;
        this.displaySize = displaySize;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ResizeableNudgeBuilder.resizeStartedMessage(this.builder, this.scale, this.displaySize);
            }
            default: {
                return ResizeableNudgeBuilder.resizeCompletedMessage(this.builder, this.scale, this.displaySize);
            }
        }
    }
}
