/*
 * Defers a video nudge message about a stored uri until invoke(); kind 0 gives the video source
 * start message and any other kind the source set message.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

// Supplies a video nudge value for the given uri, chosen by kind.
public final class VideoUriProvider implements Function0 {
    public final int kind;
    public final VideoNudgeBuilder builder;
    public final Uri uri;

    /**
     * The uri is passed through as given to both methods.
     */
    public VideoUriProvider(final VideoNudgeBuilder videoNudgeBuilder, final Uri uri, final int kind) {
        this.kind = kind;
        this.builder = videoNudgeBuilder;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return VideoNudgeBuilder.videoSourceStartMessage(this.builder, this.uri);
            }
            default: {
                return VideoNudgeBuilder.videoSourceSetMessage(this.builder, this.uri);
            }
        }
    }
}
