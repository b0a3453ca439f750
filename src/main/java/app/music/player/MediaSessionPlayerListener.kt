/*
 * Reports playback errors to Crashlytics and, on each media item change, points the media
 * session's activity at a player deep link for the new song. Each error gets two custom keys
 * before the exception is recorded. Transitions read the owning service's session, so nothing
 * happens until that session exists.
 */
package app.music.player

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import com.fennevia.common.navigation.Route
import com.fennevia.features.music.player.MusicMediaSessionService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player.Listener
import app.navigation.router.buildUri

internal class MediaSessionPlayerListener(
    private val service: MusicMediaSessionService
) : Listener {

    override fun onPlayerError(error: PlaybackException) {
        mapOf(
            "context" to "music_playback_error",
            "code" to error.errorCodeName
        ).forEach { (key, value) ->
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    override fun onMediaItemTransition(
        handle: MediaItem?,
        index: Int
    ) {
        // A null item or an empty media id ends the handler without touching the session activity.
        val songId = handle?.mediaId?.takeIf(String::isNotEmpty) ?: return
        val mediaSession = service.mediaSession ?: return
        val route = Route.MUSIC_PLAYER.buildUri("song_id" to songId)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(route)).apply {
            // Clear-top with single-top brings an existing player activity forward instead of
            // stacking a new copy on top of it.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("extra_source_music_player", true)
        }
        val pendingIntent = PendingIntent.getActivity(
            service,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        mediaSession.setSessionActivity(pendingIntent)
    }
}
