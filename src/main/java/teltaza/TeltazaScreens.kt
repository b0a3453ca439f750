package teltaza

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.teltaza.TeltazaStoreList

/** The Teltaza screens that the main tabs host. */
object TeltazaScreens {

    /**
     * Home tab 4, the Teltaza L1 page: the store listing. With [toolbarEnabled] its top bar's back
     * runs [onBackClick] (the tab host's back, to the Home tab). Stores open through their cards'
     * deeplinks, so [navController] is not needed for them.
     */
    @Composable
    fun teltazaTab(navController: NavHostController, onBackClick: () -> Unit, toolbarEnabled: Boolean) {
        TeltazaStoreList(onBack = if (toolbarEnabled) onBackClick else null, tag = "teltaza_l1_screen")
    }
}
