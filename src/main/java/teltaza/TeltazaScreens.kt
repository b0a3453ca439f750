package teltaza

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.cart.TeltazaL1Screen

/** The Teltaza screens that the main tabs host. */
object TeltazaScreens {

    /**
     * Home tab 4, the first commit's Teltaza L1 screen (the store listing). With [toolbarEnabled]
     * its toolbar's back runs [onBackClick] (the tab host's back, to the Home tab).
     */
    @Composable
    fun teltazaTab(navController: NavController, onBackClick: () -> Unit, toolbarEnabled: Boolean) {
        TeltazaL1Screen(navController, onBackClick, toolbarEnabled)
    }
}
