/*
 * Releases or pauses an AudioPlayerHolder's mediaPlayer when disposed, with kind choosing which.
 */
package app.status;

import app.components.AudioPlayerHolder;

public final class PlayerDisposable implements r2.i0_2 {
    public final int kind;
    public final AudioPlayerHolder player;

    public PlayerDisposable(final AudioPlayerHolder player, final int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void dispose() {
        final int kind = this.kind;
        switch (kind) {
            // Any kind other than 0 or 1 releases the mediaPlayer and leaves isPlaying as it was.
            default: {
                this.player.mediaPlayer.release();
                return;
            }
            case 1: {
                final AudioPlayerHolder player = this.player;
                // isPlaying is cleared together with the pause so the holder's flag matches the
                // paused player. Kind 0 does the same but accepts a null holder.
                player.isPlaying = false;
                player.mediaPlayer.pause();
                return;
            }
            case 0: {
                final AudioPlayerHolder player = this.player;
                if (player != null) {
                    player.isPlaying = false;
                    player.mediaPlayer.pause();
                }
                return;
            }
        }
    }
}
