package billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.membership.CampaignManager
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.launch

/**
 * The side menu's membership card actions. Membership comes only from the membership repository
 * (the backend's answer); nothing here grants it.
 */
class BillingViewModel(private val membershipRepository: CampaignManager) : ViewModel() {

    /**
     * No purchase client stands in the tree, so a purchase answers unpaid: the membership is read
     * again from the backend and stays whatever it says (not a member unless it says entitled).
     */
    fun startMembershipPurchase() {
        viewModelScope.launch {
            if (!membershipRepository.isActive()) membershipRepository.fetchMembership(refresh = true)
        }
    }

    /** Closes the drawer as a navigation and opens the help centre. */
    fun openMembershipHelp(navController: NavController, onNavigate: (String?) -> Unit) {
        onNavigate(null)
        navController.navigate(Screen.HelpCenter)
    }
}
