package app.ui2

import app.music.model.MusicSong
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateWithMusicPlayer
import androidx.navigation.NavController

/**
 * The Home screen's navigation callback for its bottom bar; [kind] 0 (the only one used) opens the
 * full music player for the song the mini player shows, as the route hosts' mini players do.
 */
class NavigatorAction(
    @JvmField val navigator: NavController,
    @JvmField val kind: Int
) : (MusicSong) -> Unit {

    override fun invoke(song: MusicSong) {
        navigator.navigateWithMusicPlayer(Screen.MusicPlayer(song.id))
    }
}
