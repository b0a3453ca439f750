/*
 * Defers one of five video nudge messages about a stored view dimension until invoke(). Kinds 0
 * and 1 give the video dimension start and applied messages, 2 the fullscreen message and 3 the
 * minimised message. Any other kind gives the controller dimension message.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

// Supplies a video nudge value for the given view dimension, chosen by kind.
public final class VideoDimensionProvider implements Function0 {
    public final int kind;
    public final VideoNudgeBuilder builder;
    public final ViewDimension dimension;

    /**
     * The dimension is stored as given and handed unchanged to whichever method runs.
     */
    public VideoDimensionProvider(final VideoNudgeBuilder videoNudgeBuilder, final ViewDimension dimension, final int kind) {
        this.kind = kind;
        this.builder = videoNudgeBuilder;
        this.dimension = dimension;
    }

    @Override
    public final Object invoke() {
        // Kind 4 and every value outside 0 to 3 reach the controller branch.
        switch (this.kind) {
            case 0: {
                return VideoNudgeBuilder.videoDimensionStartMessage(this.builder, this.dimension);
            }
            case 1: {
                return VideoNudgeBuilder.videoDimensionAppliedMessage(this.builder, this.dimension);
            }
            case 2: {
                return VideoNudgeBuilder.fullscreenDimensionMessage(this.builder, this.dimension);
            }
            case 3: {
                return VideoNudgeBuilder.minimisedDimensionMessage(this.builder, this.dimension);
            }
            default: {
                return VideoNudgeBuilder.controllerDimensionMessage(this.builder, this.dimension);
            }
        }
    }
}
