/*
 * Cleanup run when a Compose DisposableEffect leaves composition; it shuts down a captured
 * VideoPlayer in a way chosen by variant.
 */
package app.ui3;

import androidx.compose.runtime.DisposableEffectResult;
import app.analytics8.VideoPlayer;

public final class ResourceDisposer implements DisposableEffectResult {
    public final int variant;
    public final VideoPlayer player;

    public ResourceDisposer(VideoPlayer videoPlayer, int i) {
        this.variant = i;
        this.player = videoPlayer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // Variants 0 and 2 pause, stop and release; variants 1 and 3 stop and release; any other
        // value only releases. In every case release is the last call on the player.
        switch (this.variant) {
            case 0:
                VideoPlayer videoPlayer = this.player;
                videoPlayer.pause();
                videoPlayer.stop();
                videoPlayer.release();
                return;
            case 1:
                VideoPlayer videoPlayer2 = this.player;
                videoPlayer2.stop();
                videoPlayer2.release();
                return;
            case 2:
                VideoPlayer videoPlayer3 = this.player;
                videoPlayer3.pause();
                videoPlayer3.stop();
                videoPlayer3.release();
                return;
            case 3:
                VideoPlayer videoPlayer4 = this.player;
                videoPlayer4.stop();
                videoPlayer4.release();
                return;
            default:
                this.player.release();
                return;
        }
    }
}
