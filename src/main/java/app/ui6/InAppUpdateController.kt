/*
 * Drives Google Play in-app updates for one activity through two paths. One runs on every
 * lifecycle resume and is gated by the remote config's version code and update type. The other is
 * an explicit requestUpdate call. Both fetch AppUpdateInfo and store it for
 * initiateImmediateUpdate. They then either set forceUpdateDialogVisible so the UI can show a
 * dialog, or start a flexible flow at once. For the resume path to start flexible flows,
 * registerAppUpdateLauncher must be called before a resume, and the observer should be removed
 * along with its owner.
 */
package app.ui6

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger as Logger2

internal class InAppUpdateController(
    private val activity: Activity
) {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    /**
     * The most recently fetched update info, shared by both paths; while null,
     * initiateImmediateUpdate launches nothing.
     */
    private var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Observable Compose state; both paths set it to true, and only initiateImmediateUpdate clears
     * it.
     */
    val forceUpdateDialogVisible = mutableStateOf(false)

    /**
     * Null until registerAppUpdateLauncher is called; while null, the resume path never starts a
     * flexible flow.
     */
    private var appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    // Each resume asks Play for the update info again, so an update published while the app was
    // in the background is offered on return.
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only a successful fetch is handled; a failed task produces no callback, so nothing
            // happens on that resume.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { handleUpdateInfo(appUpdateLauncher, it) }
        }
    }

    fun registerAppUpdateLauncher(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdateLauncher = launcher
    }

    fun registerLifecycleObserver(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    fun unregisterLifecycleObserver(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(lifecycleObserver)
    }

    /** The force-update dialog's button: starts the immediate flow with the last update info, then hides the dialog. */
    fun initiateImmediateUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdateInfo?.let {
            appUpdateManager.startUpdateFlowForResult(it, launcher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
        }
        // The dialog is hidden even when no update info was stored and no flow started.
        forceUpdateDialogVisible.value = false
    }

    /**
     * A server-requested update: asks Play for the update info and, when an update is available,
     * raises the force-update dialog for [mode] IMMEDIATE (if Play allows it), else starts a
     * flexible flow with [launcher].
     */
    fun requestUpdate(mode: RefreshMode, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            appUpdateInfo = info
            // The info is stored before this check, so even an unavailable result replaces earlier
            // info.
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@addOnSuccessListener
            // If IMMEDIATE is requested but Play disallows it, the code falls through to a
            // flexible flow when Play allows that.
            if (mode == RefreshMode.IMMEDIATE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                forceUpdateDialogVisible.value = true
            } else if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build())
            }
        }
    }

    private fun handleUpdateInfo(
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>?,
        updateInfo: AppUpdateInfo
    ) {
        appUpdateInfo = updateInfo

        val remoteConfig = RemoteConfigLoader.config.value
        val latestVersionCode = remoteConfig.latestVersionCode
        val updateType = remoteConfig.updateType

        val currentVersionCode = try {
            val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            // On P and above, the long version code is cut to its low 32 bits by toInt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode.toInt() else pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // When the lookup fails, the installed code counts as 0, so any positive
            // latestVersionCode is treated as newer.
            0
        }

        // Play and the config must both agree that an update exists. For example, latest 120
        // against installed 118 proceeds, while the default latest of 0 never does.
        val updateAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && latestVersionCode > currentVersionCode
        if (!updateAvailable) {
            return
        }

        // The comparison is case-insensitive, so "immediate" or "Immediate" also match; any other
        // value, such as NONE, allows neither flow.
        val isImmediateAllowed = updateType.equals("IMMEDIATE", ignoreCase = true) &&
            updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

        val isFlexibleAllowed = updateType.equals("FLEXIBLE", ignoreCase = true) &&
            updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

        // The flexible branch runs only when the immediate branch is not taken, so an
        // immediate-eligible update never starts a flexible flow here.
        if (isImmediateAllowed) {
            // The update type is read again from the current config before acting on it
            if ((RemoteConfigLoader.config.value.updateType
                    .equals("IMMEDIATE", ignoreCase = true))
            ) {
                Logger2.d("InAppUpdate", "Force update dialog shown (source=remote_config)")
                forceUpdateDialogVisible.value = true
            }
        } else if (isFlexibleAllowed && activityResultLauncher != null
            && (RemoteConfigLoader.config.value.updateType
                    .equals("FLEXIBLE", ignoreCase = true))
        ) {
            Logger2.d("InAppUpdate", "Starting flexible update (source=remote_config)")
            // Uses the info stored at the start of this method.
            appUpdateInfo?.let {
                appUpdateManager.startUpdateFlowForResult(
                    it,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }
    }
}
