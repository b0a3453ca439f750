/*
 * Defers building one of six image nudge builder messages until invoke() is called, and kind picks
 * which static builder method runs on the stored builder.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

// Supplies one of the image nudge builder's lazily evaluated values, chosen by kind.
public final class ImageNudgeProvider implements Function0 {
    public final int kind;
    public final ImageNudgeBuilder builder;

    public ImageNudgeProvider(ImageNudgeBuilder imageNudgeBuilder, int kind) {
        this.kind = kind;
        this.builder = imageNudgeBuilder;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 map to fixed methods; any other kind, such as 5 or -1, falls through to the
        // build-failed message.
        switch (this.kind) {
            case 0: {
                return ImageNudgeBuilder.buildStartedMessage(this.builder);
            }
            case 1: {
                return ImageNudgeBuilder.buildCompletedMessage(this.builder);
            }
            case 2: {
                return ImageNudgeBuilder.imageMissingMessage(this.builder);
            }
            case 3: {
                return ImageNudgeBuilder.containerCreatedMessage(this.builder);
            }
            case 4: {
                return ImageNudgeBuilder.imageViewCreatedMessage(this.builder);
            }
            default: {
                return ImageNudgeBuilder.buildFailedMessage(this.builder);
            }
        }
    }
}
