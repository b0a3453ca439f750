package namesheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

/**
 * The checkout's name sheet: the name the order is placed for (prefilled with [defaultName]) and
 * a Proceed button that hands the trimmed name to [onSubmit]; while [isSubmitting] the button
 * shows a loader and takes no taps. [onShown] reports the sheet's impression, [onNameFieldClick]
 * a tap into the field, and [onDismissed] a dismissal with its exit type and the name typed so far.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NameSheet(
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
    title: String? = null,
    subtitle: String? = null,
    isSubmitting: Boolean,
    defaultName: String?,
    onShown: (() -> Unit)? = null,
    onNameFieldClick: ((String) -> Unit)? = null,
    onDismissed: ((String, String) -> Unit)? = null,
) {
    var name by remember(defaultName) { mutableStateOf(defaultName.orEmpty()) }
    LaunchedEffect(Unit) { onShown?.invoke() }

    ModalBottomSheet(
        onDismissRequest = {
            onDismissed?.invoke("Outside_click", name)
            onDismiss()
        },
        modifier = Modifier.testTag("checkout_name_sheet"),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(title ?: "Enter your name")
            subtitle?.let { Text(it) }
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                singleLine = true,
                enabled = !isSubmitting,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("checkout_name_field")
                    .onFocusChanged { if (it.isFocused) onNameFieldClick?.invoke(name) }
            )
            Button(
                onClick = { onSubmit(name.trim()) },
                enabled = !isSubmitting && name.isNotBlank(),
                modifier = Modifier.fillMaxWidth().testTag("checkout_name_proceed")
            ) {
                if (isSubmitting) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Proceed")
            }
        }
    }
}
