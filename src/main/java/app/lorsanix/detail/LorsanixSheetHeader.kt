/*
 * Lays out the detail sheet's top bar as one stateless row. The back button sits at the start, and
 * two share buttons are pushed to the end by a weighted spacer. Both share buttons call the same
 * onShare callback, and the flag it receives tells the caller which card to share.
 */
package app.lorsanix.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The lorsanix detail sheet's header: back, then share of the timings card (false) and of the details card (true). */
@Composable
fun LorsanixSheetHeader(onBack: () -> Unit, onShare: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().testTag("lorsanix_sheet_header"), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack, modifier = Modifier.testTag("lorsanix_sheet_header_back")) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        // Weight 1f takes all leftover width, so back stays at the left and both share icons stay
        // at the right on any screen width.
        Spacer(Modifier.weight(1f))
        // false selects the timings card.
        IconButton(onClick = { onShare(false) }, modifier = Modifier.testTag("lorsanix_sheet_header_share_timings")) {
            Icon(Icons.Filled.Share, contentDescription = "Share timings")
        }
        // true selects the details card.
        IconButton(onClick = { onShare(true) }, modifier = Modifier.testTag("lorsanix_sheet_header_share_details")) {
            Icon(Icons.Filled.Info, contentDescription = "Share details")
        }
    }
}
