package app.ui6

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.channels.Channel

/**
 * Holds the update requests the server sends (see RewardEventCollector) until the screen's
 * [InAppUpdateController] is there to act on them.
 */
class UpdateInfoHolder {
    /** Only the latest request is kept; trySend never suspends. */
    val channel = Channel<RefreshMode>(Channel.CONFLATED)

    /** Drops a request not yet handled (on logout). */
    fun clear() {
        while (channel.tryReceive().isSuccess) Unit
    }

    /**
     * Hands each request to [controller] for as long as the caller's effect runs. The flexible flow
     * starts with [appUpdateLauncher]; [fallbackLauncher] is the one the force-update dialog uses.
     */
    internal suspend fun init(
        controller: InAppUpdateController,
        appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>,
        fallbackLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        for (request in channel) {
            Log.d("InAppUpdate", "Server-requested update type=${request.name}")
            controller.requestUpdate(request, appUpdateLauncher)
        }
    }
}
