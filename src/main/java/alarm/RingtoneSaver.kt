package alarm

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import app.music.player.MusicDispatchers
import app.ringtone2.RingtoneStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Makes a song the phone's default ringtone (Koin single on the application context). The song
 * player checks Settings.System.canWrite(context) first and sends the user to
 * [openWriteSettings] without it.
 */
class RingtoneSaver(val context: Context) {

    private val store = RingtoneStore(context)

    /**
     * Copies the song (the saved file when it is still there, else the audio URL) into the
     * ringtones of shared storage, makes it the default ringtone and removes the ones the app set
     * before. [onResult] gets true on success, false otherwise, on the main thread.
     */
    fun setRingtone(audioUrl: String, localFilePath: String?, title: String, onResult: (Boolean) -> Unit) {
        MusicDispatchers.scope.launch {
            val success = try {
                val uri = prepareRingtoneUri(audioUrl, localFilePath, title)
                if (uri != null) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
                    store.deleteRingtones(uri)
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) { onResult(success) }
        }
    }

    private fun prepareRingtoneUri(audioUrl: String, localFilePath: String?, title: String): Uri? {
        val localFile = localFilePath?.let(::File)?.takeIf { it.isFile && it.length() > 0L }
        val source = localFile?.toURI()?.toString() ?: audioUrl.takeIf { it.isNotBlank() } ?: return null
        return store.createRingtoneFromUrl(source, title)
    }

    /**
     * Opens the system page where the user lets the app modify system settings.
     */
    fun openWriteSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
