/*
 * Reacts only to the player reaching its ended state: it stops the player, cancels notification
 * 7821, the same id the controller's reset cancels, and stops the service.
 */
package app.dorretro

import android.app.Service
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.fennevia.features.mandir.player.DorreTroMediaSessionService
import logging.CrashLogger as DebugLog

class DorreTroServiceListener(
    private val mediaSession: ExoPlayer,
    private val service: DorreTroMediaSessionService
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState != Player.STATE_ENDED) return
        DebugLog.d("DorreTroService", "playlist reached STATE_ENDED | clearing notification")
        mediaSession.stop()
        val svc: Service = service
        NotificationManagerCompat.from(svc).cancel(7821)
        svc.stopSelf()
    }
}
