/*
 * Shows a timed notification bar whose lifetime the caller owns. The bar never removes itself; it
 * only calls onDismiss when its timer runs out or its action is tapped, and the caller then takes
 * it out of the composition. Null or blank optional values drop their slot entirely.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import image.RemoteImage
import kotlinx.coroutines.delay
import text.AppText

/**
 * The app's snackbar: a dark rounded bar with an optional icon, an optional bold [title] over the
 * [message], and an optional [actionText] that calls [onAction] and then [onDismiss]. It calls
 * [onDismiss] by itself after [durationMs].
 */
@Composable
fun AppSnackbar(
    message: String,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    durationMs: Int = 3000,
    title: String? = null,
    actionText: String? = null,
    iconUrl: String? = null,
) {
    // rememberUpdatedState lets the running timer call the latest onDismiss, so a new callback on
    // recomposition does not restart the countdown.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    // Restarted for a new message, so each message stays up for the whole duration.
    LaunchedEffect(message, durationMs) {
        // With the default 3000 ms, a message shown at time t is dismissed at t + 3 s. A zero or
        // negative duration dismisses at once.
        delay(durationMs.toLong())
        currentOnDismiss()
    }
    // The first padding comes before the clip, so it spaces the bar from the screen edges. The
    // second padding spaces the content inside the dark fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.Default.primaryText)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("common_snackbar"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or blank icon url leaves no empty 24 dp gap, because the image is not composed at
        // all.
        if (!iconUrl.isNullOrBlank()) {
            RemoteImage(url = iconUrl, modifier = Modifier.size(24.dp), contentScale = ContentScale.Fit)
        }
        // Weight 1 gives the text column whatever width the icon and action leave, so a long
        // message wraps instead of pushing the action off the bar.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            if (!title.isNullOrBlank()) {
                AppText(text = title, style = { it.font14SemiBold }, color = Color.White)
            }
            AppText(text = message, style = { it.font14Regular }, color = Color.White)
        }
        if (!actionText.isNullOrBlank()) {
            // The action runs onAction first and then the onDismiss passed in this composition,
            // not the remembered one the timer uses.
            AppText(
                text = actionText,
                style = { it.font14SemiBold },
                modifier = Modifier.testTag("common_snackbar_action"),
                color = AppColors.Default.primary,
                onClick = {
                    onAction()
                    onDismiss()
                },
            )
        }
    }
}
