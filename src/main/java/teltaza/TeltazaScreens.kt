package teltaza

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.teltaza.TeltazaStoreList
import com.fennevia.common.navigation.Screen

/** The Teltaza screens that the main tabs host. */
object TeltazaScreens {

    /**
     * Home tab 4, the Teltaza L1 page: the store listing. With [toolbarEnabled] its top bar's back
     * runs [onBackClick] (the tab host's back, to the Home tab). Stores open through their cards'
     * deeplinks; the pending cart's nudge opens the cart on [navController].
     */
    @Composable
    fun teltazaTab(navController: NavController, onBackClick: () -> Unit, toolbarEnabled: Boolean) {
        TeltazaStoreList(onBack = if (toolbarEnabled) onBackClick else null, tag = "teltaza_l1_screen") { cart ->
            navController.navigate(Screen.TeltazaCheckout(cart.storeId, cart.storeName.takeUnless { it.isBlank() }, cart.serviceFfType))
        }
    }
}
