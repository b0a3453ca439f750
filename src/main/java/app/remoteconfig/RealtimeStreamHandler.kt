/*
 * Routes a realtime stream error by kind. Kind 0 marks the owning ClickCallback as failed under
 * its monitor and then notifies it; any other kind only logs the error message.
 */
package app.remoteconfig

import app.dispatch2.ConfigFetchException
import app.dispatch2.ConfigUpdate
import app.logging.LogHelper

class RealtimeStreamHandler(
    val owner: Any,
    val kind: Int,
) {
    fun onStreamError(error: ConfigFetchException) {

        when (kind) {
            0 -> {
                val stubCallback = owner as ClickCallback

                synchronized(stubCallback) { stubCallback.streamFailed = true }
                // notifyError runs after the monitor has been released, and after streamFailed is
                // already set.
                stubCallback.notifyError(error)

            }

            else -> LogHelper.logConcat(
                "realtime config stream error: ",
                error.message,
                "RemoteConfigHelper",
                "tag",
                "message"
            )
        }

    }

    private fun onUpdate(update: ConfigUpdate) {

    }
}
