/*
 * Mediates camera and microphone permission requests coming from a web page: it reports each
 * type's status, shows the in-app rationale or blocked dialog, launches the system prompt and
 * posts results back into the WebView. requestPermissions drives the flow under requestMutex. It
 * first clears stale blocked flags, then reads statuses through queryPermissionStates, then waits
 * on setRationaleState for dialog answers and on pendingRequestResult for the system prompt
 * result. The DataStore blocked flags are the only persistent state, recording types that were
 * denied without a rationale. notifyPermissionResult delivers the JSON payload only when the
 * WebView's current page passes isTrustedUrl and matches the request origin.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.pointer.PermissionRequest
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.net.URI

class WebPermissionManager(
    context: Context,
    val dataStore: DataStore<Preferences>,
    val scope: CoroutineScope,
    val trustedHost: String?
) {
    @Volatile
    var webView: WebView? = null

    @Volatile
    var activity: Activity? = null

    /**
     * Invoked with the Android permission strings of the eligible types; while it or activity is
     * null, requestPermissions returns the statuses without prompting.
     */
    @Volatile
    var permissionRequester: ((Array<String>) -> Unit)? = null

    @Volatile
    var currentUrl: String? = null

    var pendingRequest: PermissionRequest? = null
    var pendingRequestResult: CompletableDeferred<Unit>? = null
    var pendingStatusResult: CompletableDeferred<Boolean>? = null
    /**
     * Set by openAppSettings, together with pendingRequest, when the settings screen is launched.
     */
    var awaitingSettingsReturn = false
    /**
     * When true, blocked types stay eligible for the system prompt; requestPermissions resets it
     * before prompting, so it covers a single request.
     */
    var allowBlockedPrompt = false
    val requestMutex = Mutex()
    val appContext: Context = context.applicationContext
    /**
     * Non-null while a rationale or blocked dialog is to be shown; setRationaleState sets it and
     * clears it.
     */
    val rationaleState = mutableStateOf<PermissionDialogState?>(null)
    /**
     * Holds the request's texts only while requestPermissions runs; its finally block resets it to
     * empty.
     */
    val permissionStatesFlow = mutableStateOf<Map<String, String>>(emptyMap())
    private var permissionStates: Map<PermissionType, String> = emptyMap()
    /**
     * Evaluated on first use, so the package manager is queried for these hardware features at
     * most once per instance.
     */
    val permissionMapLazy = lazy {
        mapOf(
            PermissionType.CAMERA to appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY),
            PermissionType.MICROPHONE to appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE),
        )
    }
    val registry = LinkedHashMap<Any?, Any?>()

    suspend fun requestPermissions(
        requested: Set<PermissionType>,
        request: PermissionRequest?
    ): Map<PermissionType, String> {
        // Locking before the try means a coroutine cancelled while waiting never reaches the
        // unlock for a lock it does not hold.
        requestMutex.lock()
        try {
            setPermissionStates(request?.texts ?: emptyMap())
            try {
                notifyGrantedPermissions()

                val states = queryPermissionStates()
                // Example: CAMERA granted and MICROPHONE blocked with allowBlockedPrompt false
                // gives requestable [MICROPHONE] and eligible []. That leads to the BLOCKED dialog
                // and, if accepted, the settings screen.
                val requestable = requested.filter { type ->
                    val state = states[type]
                    state != "granted" && state != "unavailable"
                }
                val eligible = requestable.filter { type ->
                    val state = states[type]
                    !(state == "blocked" && !allowBlockedPrompt)
                }
                if (requestable.isEmpty()) {
                    return states
                }
                if (eligible.isEmpty()) {
                    val shown = setRationaleState(PermissionDialogState.BLOCKED)
                    if (shown) {
                        openAppSettings(request)
                    }
                    return states
                }
                // Shows the rationale first when any eligible type currently reports "denied";
                // declining returns the statuses unchanged.
                if (eligible.any { states[it] == "denied" }) {
                    val proceed = setRationaleState(PermissionDialogState.RATIONALE)
                    if (!proceed) {
                        return states
                    }
                }
                val requester = permissionRequester
                val activityRef = activity
                if (requester == null || activityRef == null) {
                    return states
                }

                allowBlockedPrompt = false
                permissionStates = emptyMap()
                val deferred = CompletableDeferred<Unit>()
                pendingRequestResult = deferred
                val start = SystemClock.elapsedRealtime()
                try {
                    // If the requester throws, the pending result is dropped so no later answer
                    // waits on a prompt that never appeared.
                    requester.invoke(eligible.map { it.permission }.toTypedArray())
                } catch (e: Exception) {
                    pendingRequestResult = null
                    return states
                }

                // Non-cancellable, so the prompt's result is always awaited and recorded even if
                // the caller is cancelled meanwhile.
                withContext(NonCancellable) {
                    deferred.await()
                }

                val elapsed = SystemClock.elapsedRealtime() - start
                // elapsedRealtime is monotonic; an answer within 300 ms of invoking the requester
                // counts as quick.
                val quickDenied = elapsed < 300

                // A type that is still not granted and has no rationale to show is persisted as
                // blocked, so queryPermissionStates reports "blocked" from then on.
                withContext(NonCancellable) {
                    // Marks requested permissions that are still denied without a rationale as blocked.
                    val currentActivity = activity
                    dataStore.edit { prefs ->
                        for (type in eligible) {
                            val granted = ContextCompat.checkSelfPermission(appContext, type.permission) ==
                                PackageManager.PERMISSION_GRANTED
                            val showRationale = currentActivity != null &&
                                ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, type.permission)
                            if (!granted && !showRationale) {
                                prefs[booleanPreferencesKey(type.blockedPref)] = true
                            }
                        }
                    }
                }

                // Throws if the caller was cancelled during the non-cancellable steps; the finally
                // blocks still clear the texts and release the mutex.
                coroutineContext.ensureActive()
                val updated = queryPermissionStates()
                // Types skipped because they were blocked and are still blocked after the prompt
                // trigger the settings offer.
                val deniedAnyRequested = requestable
                    .filter { it !in eligible }
                    .any { updated[it] == "blocked" }
                // Example: CAMERA was not_determined, the prompt answers in 120 ms, and the camera
                // is denied without a rationale. It is then marked blocked, so the BLOCKED dialog
                // appears.
                val shouldOpenSettings = deniedAnyRequested ||
                    (quickDenied && eligible.isNotEmpty() && eligible.any { updated[it] == "blocked" })
                if (shouldOpenSettings) {
                    val showSettings = setRationaleState(PermissionDialogState.BLOCKED)
                    if (showSettings) {
                        openAppSettings(request)
                    }
                }
                return updated
            } finally {
                setPermissionStates(emptyMap())
            }
        } finally {
            requestMutex.unlock()
        }
    }

    /**
     * Clears the blocked flag of every type the system now reports as granted, so granting in
     * system settings lifts the blocked status. It skips the write when nothing changed.
     */
    suspend fun notifyGrantedPermissions() {
        val prefs = dataStore.data.first()
        val updates = PermissionType.entries.filter { type ->
            val granted = ContextCompat.checkSelfPermission(appContext, type.permission) == PackageManager.PERMISSION_GRANTED
            if (!granted) return@filter false
            prefs[booleanPreferencesKey(type.blockedPref)] == true
        }
        if (updates.isEmpty()) return
        dataStore.edit { mutablePrefs ->
            for (type in updates) {
                mutablePrefs[booleanPreferencesKey(type.blockedPref)] = false
            }
        }
    }

    fun setPermissionStates(states: Map<String, String>) {
        permissionStatesFlow.value = states
    }

    fun openAppSettings(request: PermissionRequest?) {
        awaitingSettingsReturn = true
        pendingRequest = request
        val uri = Uri.fromParts("package", appContext.packageName, null)
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than an Activity.
        appContext.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun isTrustedUrl(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        val scheme = uri.scheme
        val host = uri.host
        // Only https URLs with a non-blank host pass.
        if (host.isNullOrBlank() || scheme != "https") {
            return false
        }
        val normalized = host.lowercase()
        val allowedHosts = listOf("primary-site.example", "secondary-site.example")
        for (allowedHost in allowedHosts) {
            // Matches the host itself or any subdomain: "a.secondary-site.example" passes,
            // "xsecondary-site.example" does not, because of the leading dot.
            if (normalized == allowedHost || normalized.endsWith(".$allowedHost")) {
                return true
            }
        }
        // trustedHost must match exactly, ignoring case; a null trustedHost adds no host.
        val resolvedHost = trustedHost ?: return false
        return normalized == resolvedHost.lowercase()
    }

    /** The current status of every permission type, as the bridge reports it to the page. */
    suspend fun getPermissionStatus(): Map<PermissionType, String> = queryPermissionStates()

    /**
     * Shows the prompt for the request's types when [showRequest] is set and the page asked for
     * it, then posts the resulting status to the page; otherwise the bridge's reply already
     * carried the status.
     */
    suspend fun run(request: PermissionRequest, showRequest: Boolean) {
        // Without a prompt nothing is posted here.
        if (!showRequest || !request.prompt) return
        val status = requestPermissions(request.types, request)
        notifyPermissionResult(this, request, buildStatusJson(request, status))
    }

    suspend fun queryPermissionStates(): Map<PermissionType, String> {
        val prefs = dataStore.data.first()
        // Precedence is granted, then "denied" when a rationale should show, then the stored
        // blocked flag, then "not_determined". For example, not granted, no rationale and a stored
        // flag gives "blocked".
        return PermissionType.entries.associateWith { type ->
            val supported = permissionMapLazy.value.getValue(type)
            if (!supported) {
                return@associateWith "unavailable"
            }
            val granted =
                ContextCompat.checkSelfPermission(appContext, type.permission) == PackageManager.PERMISSION_GRANTED
            val shouldShow =
                activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, type.permission) } ?: false
            val blocked = prefs[booleanPreferencesKey(type.blockedPref)] == true
            when {
                granted -> "granted"
                shouldShow -> "denied"
                blocked -> "blocked"
                else -> "not_determined"
            }
        }
    }

    /**
     * Completes with the dialog's answer once pendingStatusResult is completed. The finally block
     * hides the dialog and drops the deferred even on cancellation.
     */
    suspend fun setRationaleState(state: PermissionDialogState): Boolean {
        // Suspends until the dialog is answered through pendingStatusResult.
        val deferred = CompletableDeferred<Boolean>()
        pendingStatusResult = deferred
        rationaleState.value = state
        return try {
            deferred.await()
        } finally {
            rationaleState.value = null
            pendingStatusResult = null
        }
    }

    companion object {
        fun notifyPermissionResult(
            manager: WebPermissionManager,
            request: PermissionRequest,
            payload: String
        ) {
            val webView = manager.webView ?: return
            val currentUrl = webView.url ?: return
            if (!manager.isTrustedUrl(Uri.parse(currentUrl))) {
                return
            }
            val originAllowed = runCatching {
                val requestUri = URI(request.origin)
                val currentUri = URI(currentUrl)
                requestUri.host != null &&
                    requestUri.scheme == currentUri.scheme &&
                    requestUri.host == currentUri.host &&
                    requestUri.port == currentUri.port
            }.getOrDefault(false)
            if (originAllowed) {
                webView.evaluateJavascript(
                    "window.onMediaPermissionResult && window.onMediaPermissionResult($payload)",
                    null
                )
            }
        }
    }
}
