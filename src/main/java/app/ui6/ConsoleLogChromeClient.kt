/*
 * Reports JavaScript console errors from a WebView page to Crashlytics and decides whether the
 * page may use device resources such as the camera. Error reporting is once-only: the
 * AtomicBoolean passed in is shared state, so only the first error across every holder of that
 * flag is recorded. A permission request is checked against PermissionType and the manager's
 * trusted origins, then resolved in a coroutine on the manager's scope. The job is stored in the
 * manager's registry under the request, so a later cancel can stop it.
 */
package app.ui6

import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.permission.PermissionType
import app.permission.WebPermissionManager

class ConsoleLogChromeClient(
    private val permissionHandler: WebPermissionManager,
    private val errorReported: AtomicBoolean,
    private val pageUrl: String,
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            // getAndSet returns the old value, so only the call that flips false to true records
            // anything; later errors just fall through to super.
            if (!errorReported.getAndSet(true)) {
                val exception = Exception(
                    "WebView JS console error: ${consoleMessage.message()}"
                )
                // Custom keys are set before recordException so they are attached to that report.
                val attributes = mapOf(
                    "source" to "${AppScreens.hostAndPath(consoleMessage.sourceId())}:${consoleMessage.lineNumber()}",
                    "url" to AppScreens.hostAndPath(pageUrl)
                )
                attributes.forEach { (key, value) ->
                    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
                }
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Keeps only the PermissionType entries whose resource string appears in the request;
        // unknown resources are dropped here.
        val requestedPermissions = PermissionType.entries.filter { type ->
            request.resources.contains(type.resource)
        }
        // An empty match or an untrusted origin is denied at once, with no coroutine or registry
        // entry.
        if (requestedPermissions.isEmpty() || !permissionHandler.isTrustedUrl(request.origin)) {
            request.deny()
            return
        }
        val job = permissionHandler.scope.launch {
            val states = permissionHandler.requestPermissions(requestedPermissions.toSet(), null)
            // A type with no entry in states counts as not granted, so one missing or refused type
            // denies the whole request.
            val granted = requestedPermissions.all { states[it] == "granted" }
            if (granted) request.grant(request.resources) else request.deny()
        }
        // Stored after launch so onPermissionRequestCanceled can find and cancel the pending job.
        permissionHandler.registry[request] = job
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        (permissionHandler.registry.remove(request) as Job?)?.cancel()
    }
}
