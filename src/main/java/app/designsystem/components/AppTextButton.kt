package app.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme

/** Text button heights of the design kit. */
enum class TextButtonSize { XS }

/** Text button colours of the design kit. */
enum class TextButtonVariant { Primary }

/** Where a text button shows its icon. */
enum class IconPlacement { None, Right }

/** The design kit's icons that text buttons carry. */
object AppIcons {
    fun edit(): ImageVector = Icons.Filled.Edit

    val Back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val ProfileFilled: ImageVector get() = Icons.Filled.AccountCircle
    val SavedSongs: ImageVector get() = Icons.Filled.LibraryMusic
}

/** The design kit's text-only button: [text] in the [variant] colour, with [icon] where [iconPlacement] says. */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: TextButtonSize = TextButtonSize.XS,
    iconPlacement: IconPlacement = IconPlacement.None,
    variant: TextButtonVariant = TextButtonVariant.Primary,
    icon: ImageVector? = null,
) {
    val color = when (variant) {
        TextButtonVariant.Primary -> LocalAppTheme.current.colors.primary
    }
    val iconSize = when (size) {
        TextButtonSize.XS -> 16.dp
    }
    TextButton(onClick = onClick, modifier = modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = text, color = color)
            if (icon != null && iconPlacement == IconPlacement.Right) {
                Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(iconSize))
            }
        }
    }
}
