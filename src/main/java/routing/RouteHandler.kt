package routing

import androidx.navigation.NavController
import com.fennevia.common.navigation.Screen

/** Opens the music screens that the music home links to. */
class RouteHandler {
    fun openSavedSongs(navController: NavController) {
        navController.navigate(Screen.MusicSavedSongs)
    }
}
