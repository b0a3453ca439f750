/*
 * Shows a toast row pinned to the bottom of the screen that closes itself after a timeout or when
 * the close button is tapped. A LaunchedEffect keyed on the message and the duration waits, then
 * calls the latest dismiss callback. The Row lays out the caller's icon, the message and a close
 * IconButton, and both ways out end in the same onDismiss.
 */
package uikit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
 * The design kit's toast (the nav graph's wallpaper toast, the ringtone and status "done" toasts):
 * a dark rounded row at the bottom of the screen with [icon], the [message] and a close button.
 * Close calls [onDismiss], and so does the toast itself after [durationMillis]; a new message
 * starts the time again.
 */
@Composable
fun SuccessToast(
    message: String,
    onDismiss: () -> Unit,
    icon: @Composable () -> Unit = {},
    testTag: String = "success_toast",
    messageTestTag: String = "success_toast_message",
    closeTestTag: String = "success_toast_close",
    durationMillis: Int = 3000,
) {
    // rememberUpdatedState lets the running timer call the newest onDismiss without restarting the
    // delay when only the callback changes between recompositions.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    // Keyed on message and durationMillis, so a new message cancels the pending wait and starts a
    // fresh one: a second message shown at 2 s still stays a full 3000 ms.
    LaunchedEffect(message, durationMillis) {
        delay(durationMillis.toLong())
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
                .padding(start = 12.dp, top = 4.dp, bottom = 4.dp)
                .testTag(testTag),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            // The weight with fill = false lets a long message shrink and wrap so the close button
            // stays in the row, while a short message takes only its own width.
            AppText(
                text = message,
                style = { it.font14Medium },
                modifier = Modifier.weight(1f, fill = false).testTag(messageTestTag),
                color = colors.onToast
            )
            // Tapping close calls the same current callback that the timer uses.
            IconButton(onClick = { currentOnDismiss() }, modifier = Modifier.testTag(closeTestTag)) {
                Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(18.dp), tint = colors.onToast)
            }
        }
    }
}
