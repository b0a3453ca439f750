package app.navigation3

import androidx.navigation.NavHostController
import com.fennevia.common.navigation.Screen

/**
 * The song-navigation callback the mandir tab hands its screen (MandirTabScreen.mandirTab's
 * navigation slot, as RouteContent's mandir route passes to MandirGateScreen): kind 2 opens the
 * music player on the song, its title and playlist, at the start position. The Long position is
 * narrowed with toInt(), so values beyond Int range wrap instead of failing. Kind 2 is the only
 * kind the graph builds.
 */
internal class ContentSlot(
    private val navigator: NavHostController,
    private val kind: Int,
) : (String, String?, String?, Long) -> Unit {

    override fun invoke(songId: String, title: String?, playlistId: String?, startPositionMs: Long) {
        when (kind) {
            2 -> navigator.navigate(Screen.MusicPlayer(songId, title, playlistId, startPositionMs.toInt()))
            else -> throw IllegalArgumentException("ContentSlot kind $kind")
        }
    }
}
