/*
 * Defers one of ten video nudge builder messages until invoke(), and kind picks which static
 * method runs on the stored builder. Kinds 0 and 1 cover build start and completion, and 2 to 5
 * cover playback start, pause, completion and error. Kinds 6 and 7 cover the controller being
 * shown and hidden, and 8 a mute toggle.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

// Supplies one of the video nudge builder's lazily evaluated values, chosen by kind.
public final class VideoNudgeProvider implements Function0 {
    public final int kind;
    public final VideoNudgeBuilder builder;

    public VideoNudgeProvider(VideoNudgeBuilder videoNudgeBuilder, int kind) {
        this.kind = kind;
        this.builder = videoNudgeBuilder;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 8 falls to the build-failed message, so a value of 9 and one of 42
        // behave alike.
        switch (this.kind) {
            case 0: {
                return VideoNudgeBuilder.buildStartedMessage(this.builder);
            }
            case 1: {
                return VideoNudgeBuilder.buildCompletedMessage(this.builder);
            }
            case 2: {
                return VideoNudgeBuilder.playbackStartedMessage(this.builder);
            }
            case 3: {
                return VideoNudgeBuilder.playbackPausedMessage(this.builder);
            }
            case 4: {
                return VideoNudgeBuilder.playbackCompletedMessage(this.builder);
            }
            case 5: {
                return VideoNudgeBuilder.playbackErrorMessage(this.builder);
            }
            case 6: {
                return VideoNudgeBuilder.controllerShownMessage(this.builder);
            }
            case 7: {
                return VideoNudgeBuilder.controllerHiddenMessage(this.builder);
            }
            case 8: {
                return VideoNudgeBuilder.muteToggledMessage(this.builder);
            }
            default: {
                return VideoNudgeBuilder.buildFailedMessage(this.builder);
            }
        }
    }
}
