package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import kotlinx.coroutines.delay
import text.AppText

/**
 * The app's toast: a dark rounded row with [icon] before the [message], at the bottom of the
 * screen. It calls [onDismiss] by itself after [durationMs]; a new message starts the time again.
 */
@Composable
fun AppToast(
    message: String,
    onDismiss: () -> Unit,
    icon: @Composable () -> Unit,
    containerTestTag: String,
    messageTestTag: String,
    durationMs: Long = 3000L,
) {
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    LaunchedEffect(message) {
        delay(durationMs)
        currentOnDismiss()
    }
    val colors = LocalAppTheme.current.colors
    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(colors.primaryText)
                .padding(12.dp)
                .testTag(containerTestTag),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            AppText(
                text = message,
                style = { it.font14Medium },
                modifier = Modifier.testTag(messageTestTag),
                color = colors.onToast
            )
        }
    }
}
