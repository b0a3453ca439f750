/*
 * Defers one of nine resizeable nudge builder messages until invoke(), and kind picks which static
 * method runs on the stored builder. Kinds 0 to 5 cover setup, maximise and minimise start and
 * completion, 6 covers controls added and 7 background handled.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

// Supplies one of the resizeable nudge builder's lazily evaluated values, chosen by kind.
public final class ResizeableNudgeProvider implements Function0 {
    public final int kind;
    public final ResizeableNudgeBuilder builder;

    /**
     * Nothing is computed here; each invoke() call runs the chosen method again.
     */
    public ResizeableNudgeProvider(ResizeableNudgeBuilder resizeableNudgeBuilder, int kind) {
        this.kind = kind;
        this.builder = resizeableNudgeBuilder;
    }

    @Override
    public final Object invoke() {
        // Kinds outside 0 to 7, such as 8 or a negative value, all yield the setup-failed message.
        switch (this.kind) {
            case 0: {
                return ResizeableNudgeBuilder.setupStartedMessage(this.builder);
            }
            case 1: {
                return ResizeableNudgeBuilder.setupCompletedMessage(this.builder);
            }
            case 2: {
                return ResizeableNudgeBuilder.maximiseStartedMessage(this.builder);
            }
            case 3: {
                return ResizeableNudgeBuilder.maximiseCompletedMessage(this.builder);
            }
            case 4: {
                return ResizeableNudgeBuilder.minimiseStartedMessage(this.builder);
            }
            case 5: {
                return ResizeableNudgeBuilder.minimiseCompletedMessage(this.builder);
            }
            case 6: {
                return ResizeableNudgeBuilder.controlsAddedMessage(this.builder);
            }
            case 7: {
                return ResizeableNudgeBuilder.backgroundHandledMessage(this.builder);
            }
            default: {
                return ResizeableNudgeBuilder.setupFailedMessage(this.builder);
            }
        }
    }
}
