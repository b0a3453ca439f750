/*
 * Starts Android share intents from the application context. shareText sends plain text either to
 * a given package or through a system chooser, and openLink runs shareText on an IO coroutine.
 * There is no activity to start from, so each launched intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package sharing

import android.content.Intent
import com.fennevia.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareLauncher(
    private val context: MainApplication,
) {
    fun openLink(
        url: String,
        appPackageName: String? = null,
        chooserTitle: String? = null,
    ) {
        // The new scope is not tied to any lifecycle, so the share still starts after the caller
        // has gone away.
        CoroutineScope(Dispatchers.IO).launch {
            shareText(
                text = url,
                packageName = appPackageName,
            )
        }
    }

    fun shareText(
        text: String,
        packageName: String? = null,
    ) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
            packageName?.let { setPackage(it) }
        }

        // With a package, the send intent is launched directly; without one, the user picks an app
        // from a chooser.
        val shareIntent = if (packageName != null) {
            sendIntent.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Needed because we're starting activity from application context
            }
        } else {
            Intent.createChooser(sendIntent, null).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        try {
            context.startActivity(shareIntent)
        } catch (_: Exception) {
            // Fallback: If specific app launch failed (e.g. ActivityNotFound), 
            // fall back to a standard chooser so the user can still share.
            sendIntent.setPackage(null)
            val chooser = Intent.createChooser(sendIntent, null).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A failure here is not caught and leaves shareText.
            context.startActivity(chooser)
        }
    }
}
