/*
 * Defers one of four resizeable nudge messages about a stored view dimension until invoke(). Kinds
 * 0 and 1 give the view dimension start and applied messages, kind 2 the container dimension
 * message, and any other kind the media dimension message.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

// Supplies a resizeable nudge value for the given view dimension, chosen by kind.
public final class ResizeableViewDimensionProvider implements Function0 {
    public final int kind;
    public final ResizeableNudgeBuilder builder;
    public final ViewDimension dimension;

    public ResizeableViewDimensionProvider(final ResizeableNudgeBuilder resizeableNudgeBuilder, final ViewDimension dimension, final int kind) {
        this.kind = kind;
        this.builder = resizeableNudgeBuilder;
        this.dimension = dimension;
    }

    @Override
    public final Object invoke() {
        // Any kind above 2 or below 0 takes the media dimension branch, so an unexpected kind
        // still returns a message rather than failing.
        switch (this.kind) {
            case 0: {
                return ResizeableNudgeBuilder.viewDimensionStartMessage(this.builder, this.dimension);
            }
            case 1: {
                return ResizeableNudgeBuilder.viewDimensionAppliedMessage(this.builder, this.dimension);
            }
            case 2: {
                return ResizeableNudgeBuilder.containerDimensionMessage(this.builder, this.dimension);
            }
            default: {
                return ResizeableNudgeBuilder.mediaDimensionMessage(this.builder, this.dimension);
            }
        }
    }
}
