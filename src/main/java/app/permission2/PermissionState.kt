/*
 * Tracks one runtime permission for Compose. The status lives in a mutableStateOf, so readers of
 * getStatus see a new value when refreshStatus stores one. A granted permission maps to
 * ConnectedStatus; anything else maps to DeniedStatus, which records whether a rationale should be
 * shown. requestPermission only launches the request. The status stays the same until
 * refreshStatus runs again.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionState(
    val permission: String,
    val context: Context,
    val activity: Activity,
) : SessionHandle {
    /**
     * Status is computed at construction and recomputed by refreshStatus after a grant or denial.
     */
    private val status = mutableStateOf(computeStatus())

    fun refreshStatus() {
        status.value = computeStatus()
    }

    /**
     * Stays null until assigned from outside; requestPermission throws IllegalStateException while
     * it is null.
     */
    var launcher: ActivityResultLauncher<String>? = null

    override fun getStatus(): SessionStatus {
        return status.value
    }

    private fun computeStatus(): SessionStatus {
        return when {
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED -> ConnectedStatus
            else -> {
                // Android returns false here both before the first request and after the user
                // blocks further prompts, so false alone does not tell those cases apart.
                val shouldShowRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                DeniedStatus(shouldShowRationale)
            }
        }
    }

    override fun requestPermission() {
        val launcher =
            launcher ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
        launcher.launch(permission)
    }
}
