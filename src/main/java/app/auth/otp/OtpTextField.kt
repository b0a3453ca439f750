package app.auth.otp

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme

/**
 * The OTP entry: one box per digit over a hidden text field. Only digits are kept, at most
 * [OTP_LENGTH]; [onValueChange] gets the code and whether it is now complete. The boxes turn to
 * the error colour while [isError]; [attemptCount] (wrong codes so far) does not change the look.
 */
@Composable
fun OtpTextField(
    value: String,
    onValueChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    attemptCount: Int = 0,
    focusRequester: FocusRequester = FocusRequester(),
) {
    val colors = LocalAppTheme.current.colors
    BasicTextField(
        value = value,
        onValueChange = { input ->
            val code = input.filter { it.isDigit() }.take(OTP_LENGTH)
            onValueChange(code, code.length == OTP_LENGTH)
        },
        modifier = modifier.focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        decorationBox = { _ ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                repeat(OTP_LENGTH) { index ->
                    val borderColor = when {
                        isError -> colors.error
                        index == value.length -> colors.primary
                        else -> colors.outline
                    }
                    Box(
                        modifier = Modifier.size(48.dp).border(1.dp, borderColor, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = value.getOrNull(index)?.toString() ?: "")
                    }
                }
            }
        },
    )
}

/** Digits in a sign-in OTP (the screen enables Verify at four). */
const val OTP_LENGTH = 4
