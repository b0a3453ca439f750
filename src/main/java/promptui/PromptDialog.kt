/*
 * Draws a Prompt's title, message and confirm label in a Material 3 alert dialog. The caller owns
 * visibility and stops composing it once onDismiss runs.
 */
package promptui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import prompt.Prompt

/** Shows [prompt]; its button runs the prompt's action, and either way the dialog closes. */
@Composable
fun PromptDialog(prompt: Prompt, onDismiss: () -> Unit, modifier: Modifier?) {
    // Confirm calls onConfirm before onDismiss. A null modifier falls back to the empty Modifier.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                prompt.onConfirm()
                onDismiss()
            }) { Text(prompt.confirmLabel) }
        },
        modifier = modifier ?: Modifier,
        title = { Text(prompt.title) },
        text = { Text(prompt.message) },
    )
}
