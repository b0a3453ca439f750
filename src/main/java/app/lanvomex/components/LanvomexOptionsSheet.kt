/*
 * Shows the calendar state's event filters in a modal bottom sheet, one tappable text row per
 * filter. The list is collected from the view model, so it stays current while the sheet is open.
 * A tap only reports the option; the sheet closes when the caller stops composing it after
 * onDismiss or its own handling.
 */
package app.lanvomex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.calendar2.CalendarViewModel
import text.StyledText

/**
 * The Lanvomex screens' options sheet: the state's event filters, one row each;
 * a tap gives the option to [onOptionSelected], dismissing calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanvomexOptionsSheet(
    viewModel: CalendarViewModel,
    onOptionSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Collected as state, so the rows recompose whenever calendarState emits new filters.
    val state by viewModel.calendarState.collectAsState()
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.navigationBarsPadding().testTag("lanvomex_options_sheet"),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(modifier = Modifier.padding(bottom = 16.dp)) {
            // With no filters, the sheet holds only the column's bottom padding. A tap does not
            // close the sheet by itself.
            state.eventFilters.forEach { option ->
                StyledText(
                    text = option,
                    style = { it.bodyLarge },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOptionSelected(option) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag("lanvomex_options_sheet_option"),
                )
            }
        }
    }
}
