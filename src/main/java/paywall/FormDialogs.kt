/*
 * Shows a bottom sheet that asks for a name and reports how it is used and left. showFormDialog
 * owns the text, the focus flag and the focus requester, derives validity and the too-short
 * message, and hands them to FormDialogCloseButton and FormDialogBody. All three share one text
 * state, so every callback reads the latest input. Each way out (outside dismissal, close icon,
 * back) calls onChange with a source label and the current text before onDismiss. While isError is
 * true, the close icon, the field and Proceed are disabled and outside dismissal is ignored.
 */
package paywall

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.components.debouncedClickable
import app.strings.Res
import app.strings.name_too_short
import app.theme.AppColors
import app.theme.AppTheme
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.stringResource

val markCategories =
    setOf(
        CharCategory.NON_SPACING_MARK,
        CharCategory.COMBINING_SPACING_MARK,
        CharCategory.ENCLOSING_MARK,
    )

/**
 * onSubmit runs once the sheet first reaches Expanded. onValidate runs each time the field gains
 * focus. onChange(source, text) runs on each close path. isError locks the sheet's controls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showFormDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    modifier: Modifier = Modifier,
    initialText: String = "",
    isError: Boolean,
    hint: String?,
    onSubmit: () -> Unit,
    onValidate: (String) -> Unit,
    onChange: (String, String) -> Unit,
) {
    // The cursor starts at the end of initialText, so typing appends: for "abc" the selection is
    // TextRange(3).
    val text = remember { mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length))) }
    val showError = remember { mutableStateOf(false) }
    // Holds the last known focus state, so onValidate fires only on a change from unfocused to
    // focused, not on every focus event.
    val focused = remember { mutableStateOf(false) }
    // Attached to the text field below; the effect uses it to move focus into the field after the
    // sheet expands.
    val dialogState = remember { FocusRequester() }
    // Skipping the partial state lets the sheet open straight to Expanded. Without it, the sheet
    // could stop half open, and the effect's wait would not end until the user expanded it.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Keyed on Unit, this runs once when the dialog enters composition and is not restarted on
    // recomposition: once the sheet stands open, the field takes focus and the showing is reported.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value first, so if the sheet is already Expanded this
        // returns at once; otherwise it suspends until it is.
        snapshotFlow { sheetState.currentValue }.first { it == SheetValue.Expanded }
        dialogState.requestFocus()
        onSubmit()
    }

    // the input counts as valid once it has at least two non-blank characters
    val isValid = text.value
        .text
        .trim()
        .length >= 2
    val tooShortMessage = stringResource(Res.string.name_too_short)
    // Empty text shows no error. Text " a " trims to length 1 and gets the message; "ab" is valid
    // and shows none.
    val errorText = if (text.value.text.isNotEmpty() && !isValid) {
        tooShortMessage
    } else {
        null
    }

    val amberColor = AppTheme.colors

    // Keyed on gradientTop, so the brush is rebuilt only when that color changes. It fades from
    // the theme color at the top to white at 53% of the height, then stays white.
    val amberGradient =
        remember(amberColor.gradientTop) {
            Brush.verticalGradient(
                0f to amberColor.gradientTop,
                0.53f to Color.White,
            )
        }

    // A swipe or outside tap closes the sheet (reported with the text so far) unless an order is
    // being placed.
    val onDone: () -> Unit =
        remember(
            isError,
            onChange,
            onDismiss,
        ) {
            {
                if (!isError) {
                    onChange("swipe", text.value.text)
                    onDismiss()
                }
            }
        }
    // The dragHandle slot holds the close button, so the close button takes the place of a drag
    // handle.
    ModalBottomSheet(
        onDismissRequest = onDone,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = Color.White,
        dragHandle = { FormDialogCloseButton(isError, onChange, onDismiss, text, amberColor) },
        properties = ModalBottomSheetProperties(),
    ) {
        FormDialogBody(
            isError,
            onChange,
            onDismiss,
            amberGradient,
            text,
            isValid,
            onConfirm,
            dialogState,
            onValidate,
            errorText,
            hint,
            focused,
        )
    }
}

/** The sheet's close button: reports "close_icon" with the text so far, then closes; idle while an order is placed. */
@Composable
private fun FormDialogCloseButton(
    isError: Boolean,
    onChange: (String, String) -> Unit,
    onDismiss: () -> Unit,
    text: MutableState<TextFieldValue>,
    colors: AppColors,
) {
    Box(Modifier.fillMaxWidth().padding(16.dp, 10.dp)) {
        // The lambda reads text.value when clicked, so it needs no key on the text and still
        // reports the latest input.
        val onClose = remember(onChange, onDismiss) {
            {
                onChange("close_icon", text.value.text)
                onDismiss()
            }
        }
        Box(
            Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.Transparent)
                .debouncedClickable(enabled = !isError, onClick = onClose)
                .testTag("paywall_name_entry_sheet_close_button"),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Default.Close, "Close", Modifier.size(18.dp), colors.onSurface)
        }
    }
}

/**
 * The sheet's body: the name field (placeholder [hint]; a tap into it reports [onValidate] with the
 * text), [errorText] under it, and Proceed, which hands the text to [onConfirm] while it is valid and
 * no order is being placed ([isError]). Back reports "back" with the text, then closes.
 */
@Composable
fun ColumnScope.FormDialogBody(
    isError: Boolean,
    onChange: (String, String) -> Unit,
    onDismiss: () -> Unit,
    gradient: Brush,
    text: MutableState<TextFieldValue>,
    isValid: Boolean,
    onConfirm: (String) -> Unit,
    dialogState: FocusRequester,
    onValidate: (String) -> Unit,
    errorText: String?,
    hint: String?,
    focused: MutableState<Boolean>,
) {
    // Unlike the close icon and outside dismissal, this path does not check isError.
    BackHandler {
        onChange("back", text.value.text)
        onDismiss()
    }
    Column(
        Modifier.fillMaxWidth().background(gradient).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Enter your name")
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            singleLine = true,
            enabled = !isError,
            placeholder = hint?.let { { Text(it) } },
            isError = errorText != null,
            supportingText = errorText?.let { { Text(it) } },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(dialogState)
                .onFocusChanged {
                    // The focus requested by the sheet's opening effect is also a change from
                    // unfocused to focused, so onValidate fires once right after expansion, then
                    // again after each return of focus.
                    if (it.isFocused && !focused.value) onValidate(text.value.text)
                    focused.value = it.isFocused
                },
        )
        Button(
            onClick = {
                // Reads the text at call time, so the callback sees the latest edit.
                if (isValid && !isError) onConfirm(text.value.text)
            },
            enabled = isValid && !isError,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // While isError is true, a spinner replaces the label and the button stays disabled.
            if (isError) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Proceed")
        }
    }
}
