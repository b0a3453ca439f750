package app.ui6

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

/**
 * Builds a share chooser. When [onFired] is given, a receiver is registered for a
 * per-call action and the chooser's `IntentSender` broadcasts to it once a target
 * is picked. The receiver is removed on the first broadcast or after
 * [CHOOSER_CALLBACK_TTL_MS], whichever comes first. Passing a null [onFired]
 * gives a plain chooser.
 */
object ShareIntents {

    /**
     * 300_000 ms is five minutes.
     */
    private const val CHOOSER_CALLBACK_TTL_MS = 300_000L

    fun Context.createShareIntent(sendIntent: Intent, onFired: (() -> Unit)?): Intent {
        if (onFired == null) return Intent.createChooser(sendIntent, null)

        // The elapsedRealtime suffix gives each call its own action, so a broadcast reaches only
        // this call's receiver.
        val action = "${packageName}.SHARE_TARGET_CHOSEN.${SystemClock.elapsedRealtime()}"
        // Registering on the application context keeps the receiver independent of the calling
        // context's lifetime.
        val app = applicationContext
        val fired = Ref.BooleanRef()
        var receiver: BroadcastReceiver? = null

        // Unregisters the receiver once; later calls do nothing.
        val cleanup = {
            if (!fired.element) {
                fired.element = true
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is ignored here.
                runCatching { receiver?.let { app.unregisterReceiver(it) } }
                Unit
            }
        }

        val shareReceiver = ShareResultReceiver(fired, cleanup, onFired)
        // Set before registration so cleanup can always find the receiver to unregister.
        receiver = shareReceiver

        ContextCompat.registerReceiver(
            /* context = */ app,
            /* receiver = */ shareReceiver,
            /* filter = */ IntentFilter(action),
            /* flags = */ ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        // If the chooser is dismissed without a pick, no broadcast arrives and this timer removes
        // the receiver.
        Handler(Looper.getMainLooper()).postDelayed(
            /* r = */ { cleanup() },
            /* delayMillis = */ CHOOSER_CALLBACK_TTL_MS,
        )

        // requestCode 0 is shared, but the per-call action keeps each PendingIntent distinct.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Mutable so the chooser can add the chosen target to the broadcast.
            flags = flags or PendingIntent.FLAG_MUTABLE
        }
        // setPackage limits delivery to this app, matching the non-exported receiver.
        val callbackIntent = PendingIntent.getBroadcast(
            /* context = */ app,
            /* requestCode = */ 0,
            /* intent = */ Intent(action).setPackage(packageName),
            /* flags = */ flags,
        )
        return Intent.createChooser(sendIntent, null, callbackIntent.intentSender)
    }
}
