package music

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui3.MusicHomeRoute

/** The music (Bhajan) screens the home tabs host. */
object MusicScreens {
    /**
     * The home's music tab: the music home, whose profile button opens the drawer (onOpenDrawer)
     * while it is a home tab, and goes back otherwise.
     */
    @Composable
    fun musicTab(navController: NavHostController, onOpenDrawer: () -> Unit, isHomeTab: Boolean) {
        MusicHomeRoute(navController, onOpenDrawer, showBack = !isHomeTab)
    }
}
