/*
 * Draws the body of the exit prompt as a raised Material surface. It opens no dialog window and
 * draws no scrim, so the caller must host it in one. Both buttons call [onDismiss], and Yes then
 * calls [onExit]. Each button and label has its own test tag.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.app_exit_dialog_message
import app.strings.app_exit_dialog_no
import app.strings.app_exit_dialog_title
import app.strings.app_exit_dialog_yes
import org.jetbrains.compose.resources.stringResource
import text.AppText

/** The exit dialog: title, message, and No (dismiss) / Yes (dismiss, then exit). */
@Composable
fun ExitConfirmation(onExit: () -> Unit, onDismiss: () -> Unit) {
    // Shape and colour come from MaterialTheme. In Material 3, a tonalElevation of 6.dp on the
    // surface colour tints it toward the primary colour.
    Surface(
        modifier = Modifier.testTag("app_exit_dialog"),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp,
    ) {
        // Padding is set only on the start, top and end, so the button row sits on the surface's
        // bottom edge.
        Column(modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp)) {
            // The title uses the titleMedium style, and the message below keeps AppText's default
            // style.
            AppText(
                text = stringResource(Res.string.app_exit_dialog_title),
                style = { it.titleMedium },
                modifier = Modifier.testTag("app_navigate_to_tab_app_exit_dialog_title"),
            )
            AppText(
                text = stringResource(Res.string.app_exit_dialog_message),
                modifier = Modifier.padding(top = 16.dp).testTag("app_navigate_to_tab_app_exit_dialog_message"),
            )
            // Arrangement.End pushes both buttons to the trailing edge, with No placed before Yes.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // The button tag uses the "cta" form and its label uses the "navigate_to_tab"
                // form, so tests can find either one. Yes follows the same pattern.
                TextButton(onClick = onDismiss, modifier = Modifier.testTag("app_exit_dialog_cta_no")) {
                    AppText(text = stringResource(Res.string.app_exit_dialog_no), modifier = Modifier.testTag("app_navigate_to_tab_app_exit_dialog_no"))
                }
                // onDismiss runs first, so the prompt is closed before the exit action runs.
                TextButton(
                    onClick = {
                        onDismiss()
                        onExit()
                    },
                    modifier = Modifier.testTag("app_exit_dialog_cta_yes"),
                ) {
                    AppText(text = stringResource(Res.string.app_exit_dialog_yes), modifier = Modifier.testTag("app_navigate_to_tab_app_exit_dialog_yes"))
                }
            }
        }
    }
}
