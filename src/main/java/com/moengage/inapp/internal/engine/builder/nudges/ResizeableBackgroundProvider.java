/*
 * Defers one of four resizeable nudge messages for a stored display size until invoke() is called.
 * Kinds 0 and 1 use the builder's display size change and applied messages. Kind 2 uses the
 * background handling start message, and any other kind the background handling completion
 * message; each takes the builder and the display size.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.inapp.internal.model.enums.DisplaySize;

import kotlin.jvm.functions.Function0;

// Supplies a resizeable nudge value for the given display size, chosen by kind.
public final class ResizeableBackgroundProvider implements Function0 {
    public final int kind;
    public final ResizeableNudgeBuilder builder;
    public final DisplaySize displaySize;

    /**
     * The display size is fixed here, so each provider reports on that one size only.
     */
    public ResizeableBackgroundProvider(final ResizeableNudgeBuilder resizeableNudgeBuilder, final DisplaySize displaySize, final int kind) {
        this.kind = kind;
        this.builder = resizeableNudgeBuilder;
        this.displaySize = displaySize;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ResizeableNudgeBuilder.displaySizeChangeMessage(this.builder, this.displaySize);
            }
            case 1: {
                return ResizeableNudgeBuilder.displaySizeAppliedMessage(this.builder, this.displaySize);
            }
            case 2: {
                return ResizeableNudgeBuilder$handleBackgroundImageForResizeableNudge$2.backgroundStartedMessage(this.builder, this.displaySize);
            }
            default: {
                return ResizeableNudgeBuilder$handleBackgroundImageForResizeableNudge$2.backgroundCompletedMessage(this.builder, this.displaySize);
            }
        }
    }
}
