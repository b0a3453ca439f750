/*
 * Sends a tap on a video nudge control to the builder: kind 0 calls the play/pause handler and any
 * other kind the mute handler, each with the builder and the tapped view.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.view.View;

// Click listener for the video nudge controls; kind selects the handler.
public final class VideoClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoNudgeBuilder builder;

    /**
     * The same builder serves both kinds.
     */
    public VideoClickListener(final VideoNudgeBuilder builder, final int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                VideoNudgeBuilder.onPlayPauseClicked(this.builder, view);
                return;
            }
            default: {
                VideoNudgeBuilder.onMuteClicked(this.builder, view);
                return;
            }
        }
    }
}
