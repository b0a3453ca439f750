/*
 * The field is controlled: it shows [value] and reports each edit through [onValueChange], so the
 * caller must store the new text and pass it back for typing to appear. The red outline follows
 * only [isError], while the message line shows whenever [errorMessage] is non-null, so a full
 * error state needs both.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme

/** The design kit's one-line text field: [placeholder] while empty, [errorMessage] under it when given. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    errorMessage: String? = null,
    isError: Boolean = false,
    shape: Shape = RoundedCornerShape(8.dp),
) {
    // [modifier] goes to the field, not this Column, so a caller's width or padding does not reach
    // the error line.
    Column {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            placeholder = { Text(placeholder) },
            isError = isError,
            singleLine = true,
            shape = shape,
        )
        if (errorMessage != null) {
            Text(text = errorMessage, color = LocalAppTheme.current.colors.error)
        }
    }
}
