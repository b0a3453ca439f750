/*
 * Layout-change listener that, when built with isPortrait true, reapplies the video aspect ratio
 * to a TextureView on every layout pass. When isPortrait is false it does nothing.
 */
package app.components;

import android.view.TextureView;
import android.view.View;
import media.VideoFrameSize;

public final class TextureLayoutListener implements View.OnLayoutChangeListener {
    public final boolean $isPortrait;
    public final TextureView $textureView;
    public final AudioPlayerHolder $videoController;

    public TextureLayoutListener(final boolean $isPortrait, final TextureView $textureView, final AudioPlayerHolder $videoController) {
        this.$isPortrait = $isPortrait;
        this.$textureView = $textureView;
        this.$videoController = $videoController;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        // The new and old bounds are ignored. The size used is the current value of the
        // controller's playerState.videoSize, read anew on each call and cast to VideoFrameSize.
        if (this.$isPortrait) {
            AppComponentsKt.applyVideoAspectRatio(this.$textureView, (VideoFrameSize)this.$videoController.playerState.videoSize.getValue());
        }
    }
}
