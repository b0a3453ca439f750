/*
 * Handles taps on the video nudge's maximise and minimise controls. Kind 0 calls the maximise
 * handler and any other kind the minimise handler, both with the builder, the two captured images
 * and the tapped view.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.view.View;
import android.widget.ImageView;

// Click listener for the video nudge resize controls; kind selects the handler.
public final class VideoImageClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoNudgeBuilder builder;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    /**
     * Primary and secondary images keep their order in both handlers, so swapping them here swaps
     * them in each call.
     */
    public VideoImageClickListener(final VideoNudgeBuilder builder, final ImageView primaryImage, final ImageView secondaryImage, final int kind) {
        this.kind = kind;
        this.builder = builder;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                VideoNudgeBuilder.onMaximiseClicked(this.builder, this.primaryImage, this.secondaryImage, view);
                return;
            }
            default: {
                VideoNudgeBuilder.onMinimiseClicked(this.builder, this.primaryImage, this.secondaryImage, view);
                return;
            }
        }
    }
}
