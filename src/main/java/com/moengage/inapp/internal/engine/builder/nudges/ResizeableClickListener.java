/*
 * Handles taps on the resizeable nudge's maximise and minimise controls by forwarding the tapped
 * view and the captured layout pieces to the builder. Kind 0 calls the maximise handler and any
 * other kind the minimise handler, both with the same seven captured values in the same order.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.moengage.core.internal.model.ViewDimension;

// Click listener for the resizeable nudge controls; kind selects the handler.
public final class ResizeableClickListener implements View.OnClickListener {
    public final int kind;
    public final ResizeableNudgeBuilder builder;
    public final RelativeLayout rootLayout;
    public final FrameLayout container;
    public final ViewDimension dimension;
    public final View contentView;
    /**
     * Primary and secondary images are passed in this order to both handlers, so swapping them at
     * construction swaps them in each handler.
     */
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    /**
     * All views and the dimension are captured once here, so the handlers get these same objects
     * on every click.
     */
    public ResizeableClickListener(final ResizeableNudgeBuilder builder, final RelativeLayout rootLayout, final FrameLayout container, final ViewDimension dimension,
            final View contentView, final ImageView primaryImage, final ImageView secondaryImage, final int kind) {
        this.kind = kind;
        this.builder = builder;
        this.rootLayout = rootLayout;
        this.container = container;
        this.dimension = dimension;
        this.contentView = contentView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ResizeableNudgeBuilder.onMaximiseClicked(this.builder, this.rootLayout, this.container, this.dimension, this.contentView, this.primaryImage, this.secondaryImage, view);
                return;
            }
            default: {
                ResizeableNudgeBuilder.onMinimiseClicked(this.builder, this.rootLayout, this.container, this.dimension, this.contentView, this.primaryImage, this.secondaryImage, view);
                return;
            }
        }
    }
}
