/*
 * A stateless search bar holding a back button, a single-line query field and an optional clear
 * button. The caller owns the query: each keystroke goes to onQueryChanged, and the field shows
 * whatever query the caller passes back. Submitting and clearing are also left to the caller's
 * callbacks.
 */
package app.search.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * Back arrow, the query field (the keyboard's search key submits) and, when [showClear], a clear
 * button.
 */
@Composable
fun SearchTopBar(
    query: String,
    showClear: Boolean,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    onSearch: () -> Unit,
) {
    // With 8 dp of side padding, the field takes all the width left after the back button through
    // weight(1f).
    Row(
        modifier = Modifier
            .testTag("search_top_bar")
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back only calls onBackClick; it does not touch the query.
        IconButton(onClick = onBackClick, modifier = Modifier.testTag("search_back_button")) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        // singleLine keeps Enter from adding a newline. ImeAction.Search shows a search key, whose
        // action calls onSearch with no argument, so the caller submits the query it already
        // holds.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .weight(1f)
                .testTag("search_query_field"),
            singleLine = true,
            placeholder = { Text("Search") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            trailingIcon = if (showClear) {
                {
                    // When showClear is false, trailingIcon is null and no icon slot is drawn. The
                    // button only calls onClearClick, so the caller must empty the query itself.
                    IconButton(onClick = onClearClick, modifier = Modifier.testTag("search_topbar_clear_button")) {
                        // The 16 dp icon sits inside the IconButton's larger touch target.
                        Icon(Icons.Filled.Close, contentDescription = "Clear", modifier = Modifier.size(16.dp))
                    }
                }
            } else null,
        )
    }
}
