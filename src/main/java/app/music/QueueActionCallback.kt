package app.music

import android.util.Log

/**
 * Callbacks of the music queue sheet that capture nothing, told apart by kind. Kind 14 is the
 * sheet's onError: it gets the message the sheet shows when the queue cannot load (the sheet then
 * dismisses itself), and logs it.
 */
class QueueActionCallback(private val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        Log.w("MusicQueue", "queue action $kind: $message")
    }
}
