package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.strings.Res
import app.strings.close
import app.strings.ringtone_set_success
import org.jetbrains.compose.resources.stringResource
import text.AppText

/** Tells the user the song is now the phone's ringtone. */
@Composable
fun RingtoneSuccessDialog(onDismiss: () -> Unit) {
    // An outside tap or back press and the close button all call the same onDismiss, so the caller
    // hides the dialog in one place.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .padding(20.dp)
                .testTag("ringtone_success_dialog"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(text = stringResource(Res.string.ringtone_set_success), style = { it.bodyMedium }, color = Color.Black)
            // Both texts come from shared string resources and are drawn in black on the white
            // card, whatever the theme.
            TextButton(onClick = onDismiss) {
                AppText(text = stringResource(Res.string.close), style = { it.labelMedium }, color = Color.Black)
            }
        }
    }
}

/** A media URL the players can open: an http(s) address. */
fun isValidMediaUrl(url: String?): Boolean =
    !url.isNullOrBlank() && (url.startsWith("https://") || url.startsWith("http://"))
