/*
 * Shows a SankalpConfirmDialogState as a Material alert dialog with a scrolling body and two
 * buttons. The composable holds no state of its own: the checkbox is drawn from
 * state.allAncestors, and a tap only reports the new value through onOptionSelected, so the tick
 * changes only once the caller rebuilds the state. Answers and the note arrive already prepared by
 * sankalpConfirmDialogState, so nothing here filters or formats them.
 */
package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dialogstate.SankalpConfirmDialogState

/**
 * The review dialog of the sankalp form: the filled answers, the late-member note with its "all
 * ancestors" choice when the form has late members; "edit" goes back to the form, "confirm"
 * proceeds to payment. Dismissing it counts as edit.
 */
@Composable
fun SankalpConfirmDialog(
    state: SankalpConfirmDialogState,
    onEdit: () -> Unit,
    onProceed: () -> Unit,
    onOptionSelected: (Boolean) -> Unit,
) {
    AlertDialog(
        onDismissRequest = onEdit,
        modifier = Modifier.testTag("sankalp_confirm_dialog"),
        title = { Text(state.title) },
        text = {
            Column(
                modifier = Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The column around these texts is capped at 420dp and scrolls, so a form with
                // many member slots still leaves both buttons on screen.
                Text(state.message, style = MaterialTheme.typography.bodyMedium)
                Text(state.formTitle, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                // Rows come with blank answers already skipped and slot answers already numbered
                // (for example "Name 2"), so this loop just lays out each label at the start and
                // its value at the end.
                state.rows.forEach { row ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(row.label, style = MaterialTheme.typography.bodySmall)
                        Text(row.value, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Medium)
                    }
                }
                // The builder sets note only when a visible section holds late members, so the
                // checkbox appears only for such forms.
                state.note?.let { note ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // checked mirrors allAncestors, which is true only when the form's
                        // ancestorMode is "sarva_pitru".
                        Checkbox(checked = state.allAncestors, onCheckedChange = onOptionSelected)
                        // Only the box toggles the choice; the note text beside it takes no taps.
                        Text(note, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        },
        confirmButton = { Button(onClick = onProceed, modifier = Modifier.testTag("sankalp_confirm")) { Text(state.confirmText) } },
        dismissButton = { TextButton(onClick = onEdit, modifier = Modifier.testTag("sankalp_edit")) { Text(state.dismissText) } },
    )
}
