/*
 * Defers a video nudge message about one flag until invoke(); kind 0 reports mute state and any
 * other kind playback state, each built from the stored builder and flag.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

// Supplies a video nudge value for the given flag, chosen by kind.
public final class VideoBooleanProvider implements Function0 {
    public final int kind;
    public final VideoNudgeBuilder builder;
    public final boolean flag;

    /**
     * The flag is copied when the provider is made, so a later change in that state is not seen by
     * invoke().
     */
    public VideoBooleanProvider(final VideoNudgeBuilder videoNudgeBuilder, final boolean flag, final int kind) {
        this.kind = kind;
        this.builder = videoNudgeBuilder;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return VideoNudgeBuilder.muteStateMessage(this.builder, this.flag);
            }
            default: {
                return VideoNudgeBuilder.playbackStateMessage(this.builder, this.flag);
            }
        }
    }
}
