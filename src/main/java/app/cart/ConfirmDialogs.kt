/*
 * Shows a text-entry confirmation sheet that opens straight to full height, focuses its field on
 * first composition and then runs the title callback once. The text field value, the error flag
 * and the focus requester are remembered here and handed to ShowDialogLambda, which draws the
 * sheet body and reports the entered text through onConfirm. Dismissal goes to onDismiss, and the
 * drag handle area is built by SheetContent from the dismissible callback.
 */
package app.cart

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlin.text.CharCategory
import app.compose.SheetContent
import app.compose.ShowDialogLambda
import app.compose4.ComposeKeys
import app.constraints.Dimension
import app.theme.LocalAppTheme
import app.theme.LocalThemeMarker
import app.theme.ThemeHolder
import app.util2.AppHelpers

/**
 * Checking a character's Char.category against this set matches the three Unicode combining-mark
 * categories.
 */
val markCategories = setOf(
    CharCategory.NON_SPACING_MARK,
    CharCategory.COMBINING_SPACING_MARK,
    CharCategory.ENCLOSING_MARK,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    title: () -> Unit,
    showSearchBar: (String) -> Unit,
    dismissible: () -> Unit,
) {
    // Cursor starts at the end of the initial text
    val textState = remember { mutableStateOf(TextFieldValue(text, TextRange(text.length, text.length))) }
    // This is passed on as a MutableState, so the sheet content reads and writes the same flag,
    // which survives recomposition.
    val isError = remember { mutableStateOf(false) }
    val customDialogState = remember { FocusRequester() }
    // With skipPartiallyExpanded set to true, show() goes directly to the expanded state and never
    // stops at the half-height state.
    val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val sheetState = sheet
    // Keyed on Unit, this runs once per entry into composition. show() suspends until the sheet is
    // expanded, so focus is requested and title() is called only after that.
    LaunchedEffect(Unit) {
        sheetState.show()
        customDialogState.requestFocus()
        title()
    }

    val typography = LocalAppTheme.current.typography
    val themeMarker = LocalThemeMarker.current
    // remember keeps one ComposeKeys instance across recompositions instead of building a new one
    // each time.
    val w = remember { ComposeKeys(Dimension(12f), 2) }
    val g = ThemeHolder.colors
    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    // A scrim tap, back press or drag down calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = AppHelpers.sheetModifier(modifier),
        sheetState = sheetState,
        shape = shape,
        containerColor = g,
        dragHandle = { SheetContent(dismissible) },
    ) {
        // The sheet body gets the shared focus requester, error flag and text state, so focusing
        // and the initial cursor set above apply to its field.
        ShowDialogLambda(
            onConfirm, typography, showSearchBar, w, customDialogState, themeMarker, isError, textState
        )
    }
}
