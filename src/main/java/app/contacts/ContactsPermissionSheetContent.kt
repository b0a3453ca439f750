/*
 * Lays out the contacts-permission prompt inside the caller's column, taking the image and all
 * texts from a backend sheet model that may be null. It does not request the permission itself.
 * The allow button only forwards to onAllow, and the caller decides what follows.
 */
package app.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import image.RemoteImage
import profile.response.ReferralContactsPermissionSheet
import text.AppText

/**
 * The body of the sheet that asks for the contacts permission before the referral contacts list:
 * the backend's image, title, subtitle and allow button. [onAllow] runs on the button.
 */
@Composable
fun ColumnScope.ContactsPermissionSheetContent(
    sheet: ReferralContactsPermissionSheet?,
    onAllow: () -> Unit,
) {
    // The column fills the width and centres its children, so the image keeps its fixed 120 dp
    // size while the texts stretch and centre their lines.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            .testTag("contacts_permission_sheet"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without an image url the image slot is left out.
        sheet?.imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
            RemoteImage(url = url, modifier = Modifier.size(120.dp).testTag("contacts_permission_sheet_image"))
        }
        // A null sheet or a missing title yields an empty text rather than removing the slot, so
        // the layout and its test tags stay in place.
        AppText(
            text = sheet?.title ?: "",
            style = { it.titleMedium },
            modifier = Modifier.fillMaxWidth().testTag("contacts_permission_sheet_title"),
            color = AppTheme.palette.textPrimary,
            textAlign = TextAlign.Center,
        )
        // The subtitle follows the same rule, drawn in the secondary text colour to sit below the
        // title visually.
        AppText(
            text = sheet?.subtitle ?: "",
            style = { it.bodyMedium },
            modifier = Modifier.fillMaxWidth().testTag("contacts_permission_sheet_subtitle"),
            color = AppTheme.palette.textSecondary,
            textAlign = TextAlign.Center,
        )
        // With a null sheet the button still shows and is still clickable, with empty text.
        AppButton(
            text = sheet?.ctaText ?: "",
            onClick = onAllow,
            modifier = Modifier.fillMaxWidth().testTag("contacts_permission_sheet_allow_button"),
            variant = ButtonVariant.Primary,
            size = ButtonSizeDp.LG_48,
            content = ButtonContent.TextOnly,
        )
    }
}
