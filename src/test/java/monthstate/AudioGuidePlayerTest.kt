/*
 * Drives AudioGuidePlayer through toggle calls and reads its private "player" MediaPlayer field by
 * reflection to see whether it is playing. The registered media info lets Robolectric's shadow
 * prepare the URL. Idling the looper for a second completes that preparation after the pause, and
 * the first assertion checks that the earlier play request was not started.
 */
package monthstate

import android.media.MediaPlayer
import android.os.Looper
import app.calendar3.AudioGuideOptions
import app.lanvomex.model.AudioGuidePayload
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The month screen's audio guide: paused while its file is still preparing, it stays paused once the file is ready. */
@RunWith(RobolectricTestRunner::class)
class AudioGuidePlayerTest {
    @Test
    fun aPauseBeforeTheFileIsReadyHolds() {
        val guide = AudioGuidePayload(audioUrl = "https://example.com/guide.mp3")
        // MediaInfo takes a 60,000 ms duration and a 100 ms preparation delay, so preparation is
        // still pending when the pause arrives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(guide.audioUrl), ShadowMediaPlayer.MediaInfo(60_000, 100))
        val options = AudioGuideOptions(autoPlay = true, expanded = true)
        val player = AudioGuidePlayer()
        fun media() = AudioGuidePlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(player) as MediaPlayer
        player.toggle(guide, true, options)
        player.toggle(guide, false, options)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("paused before ready, yet playing", media().isPlaying)
        player.toggle(guide, true, options)
        assertTrue(media().isPlaying)
        player.release()
    }
}
