package sound

import android.media.AudioAttributes
import android.media.MediaPlayer

/** Plays one sound at a time (a tool's or the bell's); a new sound or [stop] ends the one playing. */
class SoundPlayer {
    private var player: MediaPlayer? = null

    fun play(url: String) {
        stop()
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            setOnPreparedListener { it.start() }
            setOnErrorListener { _, _, _ -> true }
            runCatching {
                setDataSource(url)
                prepareAsync()
            }
        }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
