package app.reels.ui

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl

/**
 * Wraps [DefaultLoadControl]: stops loading once [thresholdUs] of media is buffered while `parameters.playWhenReady` is
 * false, and otherwise defers to the default policy.
 */
internal class MinBufferedDurationPolicy(private val thresholdUs: Long) : DefaultLoadControl() {
    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean {
        // When f is false and d has reached the threshold, loading stops without asking the
        // default policy.
        if (!parameters.playWhenReady && parameters.bufferedDurationUs >= thresholdUs) {
            return false
        }
        return super.shouldContinueLoading(parameters)
    }
}
