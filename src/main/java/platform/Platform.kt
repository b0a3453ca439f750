package platform

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** Closes the app: finishes the activity hosting the composition. */
@Composable
fun rememberCloseApp(): () -> Unit {
    val activity = LocalContext.current as? Activity
    return remember(activity) { { activity?.finish(); Unit } }
}

/** The rounded white surface a dialog's content sits on. */
fun Modifier.dialogSurface(): Modifier =
    clip(RoundedCornerShape(16.dp)).background(Color.White)
