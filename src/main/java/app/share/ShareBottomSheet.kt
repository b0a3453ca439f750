package app.share

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.playback.ShareRequest

/**
 * Shares [request]: opens the system share sheet with the request's deeplink (else its identifier)
 * as text, once per request, then calls [onDismiss] so the caller clears the request.
 */
@Composable
fun ShareBottomSheet(request: ShareRequest, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val dismiss = rememberUpdatedState(onDismiss)
    LaunchedEffect(request) {
        val text = request.deeplink?.takeIf { it.isNotBlank() } ?: request.identifier
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        runCatching {
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        dismiss.value()
    }
}
