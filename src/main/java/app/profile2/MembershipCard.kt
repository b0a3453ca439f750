package app.profile2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import profile.response.MenuMembership

/**
 * The side menu's membership card: the menu's VIP card ([MenuVipCardUi]) with its help icon. A tap
 * opens the purchase; the help icon the help.
 */
@Composable
fun MembershipCard(card: MenuMembership, onMembershipClick: () -> Unit, onMembershipHelpClick: () -> Unit) {
    Row(verticalAlignment = Alignment.Top) {
        MenuVipCardUi(card, onShown = {}, onClick = onMembershipClick, modifier = Modifier.weight(1f))
        IconButton(onClick = onMembershipHelpClick, modifier = Modifier.testTag("profile_menu_membership_help")) {
            Icon(Icons.AutoMirrored.Filled.HelpOutline, contentDescription = null)
        }
    }
}
