package paywall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cart.DelayedAction
import app.focus.DialogState
import app.strings.tooShortError
import app.theme.ThemeHolder
import org.jetbrains.compose.resources.stringResource
import ui.typography.LocalTypography

/**
 * Unicode mark categories, i.e. characters that combine with a preceding base character.
 */
val markCategories =
    setOf(
        CharCategory.NON_SPACING_MARK,
        CharCategory.COMBINING_SPACING_MARK,
        CharCategory.ENCLOSING_MARK,
    )

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showFormDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    modifier: Modifier = Modifier,
    initialText: String = "",
    isError: Boolean,
    hint: String,
    onSubmit: () -> Unit,
    onValidate: (String) -> Unit,
    onChange: (String, String) -> Unit,
) {
    // The cursor starts at the end of the initial text, so typing appends rather than inserting at
    // position zero.
    val text = remember { mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length))) }
    val showError = remember { mutableStateOf(false) }
    val focused = remember { mutableStateOf(false) }
    val dialogState = remember { DialogState() }
    // Skipping the partially expanded state makes the sheet open fully or not at all.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Keyed on Unit, this runs once when the dialog enters composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        DelayedAction(dialogState, onSubmit, sheetState)
    }

    // the input counts as valid once it has at least two non-blank characters
    val isValid = text.value
        .text
        .trim()
        .length >= 2
    val tooShortMessage = stringResource(tooShortError)
    // An empty field shows no error; the too-short message appears only after the user has typed
    // something that trims to fewer than two characters, e.g. "a " trims to "a", length 1.
    val errorText = if (text.value.text.isNotEmpty() && !isValid) {
        tooShortMessage
    } else {
        null
    }

    val amberColor = ThemeHolder.colors
    val bodyStyle2 = ThemeHolder.typography
    val typo = LocalTypography.current
    val scrollBehavior = remember { ScrollBehavior(topPadding = 12.dp) }

    // The gradient is rebuilt only when the top colour changes; the second stop ends it just past
    // the vertical midpoint.
    val amberGradient =
        remember(amberColor.gradientTop) {
            BrushFactory.verticalGradient(
                0f to amberColor.gradientTop,
                0.53f to Color.d,
            )
        }

    // Remembered against the values it captures, so a new dismiss handler is built only when one
    // of them changes; the text state itself keeps the same reference.
    val onDone: () -> Unit =
        remember(
            isError,
            onChange,
            onDismiss,
        ) {
            ConditionalAction(
                isError,
                onChange,
                onDismiss,
                text,
            )
        }
    val content: @Composable () -> Unit =
        ComposableLambdaInvoker(
            isError,
            onChange,
            onDismiss,
            text,
            amberColor,
        )
    val body: @Composable ColumnScope.() -> Unit =
        FormDialogBody(
            isError,
            onChange,
            onDismiss,
            amberGradient,
            text,
            amberColor,
            isValid,
            onConfirm,
            bodyStyle2,
            scrollBehavior,
            dialogState,
            typo,
            onValidate,
            errorText,
            hint,
            focused,
            showError,
        )
    ModalBottomSheet(
        onDismissRequest = onDone,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = Color.g,
        dragHandle = content,
        properties = ModalBottomSheetProperties(),
        content = body,
    )
}
