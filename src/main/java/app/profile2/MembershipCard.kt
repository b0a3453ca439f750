package app.profile2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import profile.response.MenuMembership

/**
 * The side menu's membership card: a plain card with what the menu says of the membership (title,
 * name, brand, badge, start date, member id). A tap opens the purchase; the help icon the help.
 */
@Composable
fun MembershipCard(card: MenuMembership, onMembershipClick: () -> Unit, onMembershipHelpClick: () -> Unit) {
    val details = card.card
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = onMembershipClick)
            .testTag("profile_menu_membership_card")
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier.weight(1f)) {
                card.sectionTitle?.let { Text(it, fontWeight = FontWeight.Bold) }
                listOfNotNull(details?.name, details?.brand, details?.badgeText ?: card.badge).forEach { Text(it) }
                details?.startDate?.let { Text(listOfNotNull(details.startDateLabel, it).joinToString(" ")) }
                details?.memberId?.let { Text(listOfNotNull(details.memberIdLabel, it).joinToString(" ")) }
            }
            IconButton(onClick = onMembershipHelpClick, modifier = Modifier.testTag("profile_menu_membership_help")) {
                Icon(Icons.AutoMirrored.Filled.HelpOutline, contentDescription = null)
            }
        }
    }
}
