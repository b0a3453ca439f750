package ed

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.music.model.MusicSong

/**
 * Holds the song the user asked to set as ringtone. [request] hands its parameters (song_id,
 * audio_url, title) to the caller at once; without the write-settings permission they also stay
 * pending, so that [RingtoneSetHandlerEffect] applies them when the user comes back from the
 * write-settings page with it granted.
 */
class RingtoneSetHandler(private val context: Context) {
    var pending: Map<String, String>? = null
        private set

    suspend fun request(song: MusicSong): Map<String, String>? {
        val params = mapOf(
            "song_id" to song.id,
            "audio_url" to (song.audioUrl ?: ""),
            "title" to song.title,
        )
        pending = params.takeUnless { Settings.System.canWrite(context) }
        return params
    }

    fun take(): Map<String, String>? = pending.also { pending = null }
}

@Composable
fun rememberRingtoneSetHandler(): RingtoneSetHandler {
    val context = LocalContext.current
    return remember { RingtoneSetHandler(context) }
}

/** On resume with the write-settings permission granted, applies the pending ringtone request. */
@Composable
fun RingtoneSetHandlerEffect(handler: RingtoneSetHandler, onApply: (Map<String, String>) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val apply = rememberUpdatedState(onApply)
    DisposableEffect(lifecycleOwner, handler) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && handler.pending != null && Settings.System.canWrite(context)) {
                handler.take()?.let { apply.value(it) }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
