/*
 * Passes a share-chooser broadcast to callback at most once, using the fired flag it shares with
 * cleanup.
 */
package app.ui6

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.jvm.internal.Ref

class ShareResultReceiver(
    private val fired: Ref.BooleanRef,
    private val cleanup: () -> Unit,
    private val callback: () -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // cleanup sets fired and unregisters this receiver, so any later broadcast returns at the
        // check above.
        if (fired.element) return
        cleanup()
        callback()
    }
}
