/*
 * Defers a video nudge message about stored media meta until invoke(); kind 0 gives the start
 * message and any other kind the applied message, each taking the builder and the meta.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.inapp.internal.model.MediaMeta;

import kotlin.jvm.functions.Function0;

// Supplies a video nudge value for the given media meta, chosen by kind.
public final class VideoMetaProvider implements Function0 {
    public final int kind;
    public final VideoNudgeBuilder builder;
    public final MediaMeta mediaMeta;

    /**
     * The field holds a reference to the meta object, so both kinds see the same instance.
     */
    public VideoMetaProvider(final VideoNudgeBuilder videoNudgeBuilder, final MediaMeta mediaMeta, final int kind) {
        this.kind = kind;
        this.builder = videoNudgeBuilder;
        this.mediaMeta = mediaMeta;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return VideoNudgeBuilder.mediaMetaStartMessage(this.builder, this.mediaMeta);
            }
            default: {
                return VideoNudgeBuilder.mediaMetaAppliedMessage(this.builder, this.mediaMeta);
            }
        }
    }
}
