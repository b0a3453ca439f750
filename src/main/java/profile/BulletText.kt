package profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import text.AppText

/** One line of a bulleted list: a bullet, then [text] (the delete-account sheet's info lines). */
@Composable
fun BulletText(text: String) {
    Row {
        AppText(text = "\u2022", style = { it.bodySmall }, color = LocalAppTheme.current.colors.textPrimary)
        Spacer(Modifier.width(6.dp))
        AppText(text = text, style = { it.bodySmall }, color = LocalAppTheme.current.colors.textPrimary)
    }
}
