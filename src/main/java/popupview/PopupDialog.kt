/*
 * Shows a PopupData as a Material 3 alert dialog with a single OK button, and leaves out the title
 * or message slot when that field is null.
 */
package popupview

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import popup.PopupData
import text.AppText

/** The popup of [data]; its button and a tap outside both go to [onDismiss]. */
@Composable
fun PopupDialog(data: PopupData, onDismiss: () -> Unit, modifier: Modifier?) {
    // A null title or message yields a null slot lambda, so AlertDialog omits that section instead
    // of showing empty text. The test tags let UI tests find the dialog and its button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("popup_dialog_ok")) { AppText(text = stringResource(android.R.string.ok)) }
        },
        modifier = (modifier ?: Modifier).testTag("popup_dialog"),
        title = data.title?.let { title -> { AppText(text = title, style = { it.titleMedium }) } },
        text = data.message?.let { message -> { AppText(text = message) } },
    )
}
