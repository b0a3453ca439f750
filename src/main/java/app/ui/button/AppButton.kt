package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme

/**
 * The design kit's button (the composable that ButtonContentLambda restarts): [text] on a
 * [variant]-coloured pill [size] high; while [loading] it shows a spinner and takes no clicks.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    size: ButtonSizeDp = ButtonSizeDp.LG_48,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val colors = LocalAppTheme.current.colors
    val (container, content) = when (variant) {
        ButtonVariant.Primary -> colors.primary to colors.onPrimary
        ButtonVariant.Secondary -> colors.secondary to colors.onSecondary
        ButtonVariant.White, ButtonVariant.WhitePrimary -> Color.White to colors.primary
        ButtonVariant.Black -> Color.Black to Color.White
        ButtonVariant.Destructive -> colors.error to colors.onError
        ButtonVariant.Success -> colors.success to Color.White
        ButtonVariant.SecondaryOutline -> Color.Transparent to colors.secondary
        ButtonVariant.WhiteOutline -> Color.Transparent to Color.White
        ButtonVariant.BlackOutline -> Color.Transparent to Color.Black
        ButtonVariant.DestructiveOutline -> Color.Transparent to colors.error
        ButtonVariant.SuccessOutline -> Color.Transparent to colors.success
        ButtonVariant.Ghost, ButtonVariant.Transparent -> Color.Transparent to colors.primary
        ButtonVariant.TransparentSecondary -> Color.Transparent to colors.secondary
    }
    val outlined = variant.name.endsWith("Outline")
    val height = when (size) {
        ButtonSizeDp.XL_56 -> 56.dp
        ButtonSizeDp.LG_48 -> 48.dp
        ButtonSizeDp.MD_40 -> 40.dp
        ButtonSizeDp.SM_32 -> 32.dp
        ButtonSizeDp.XS_24 -> 24.dp
    }
    Button(
        onClick = { if (!loading) onClick() },
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = if (outlined) Color.Transparent else colors.buttonDisabled,
            disabledContentColor = content.copy(alpha = 0.5f),
        ),
        border = if (outlined) BorderStroke(1.dp, content) else null,
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(height / 2), color = content, strokeWidth = 2.dp)
        } else {
            Text(text = text)
        }
    }
}
