/*
 * Checks a set of runtime permissions for an Activity and either runs the optional callback at
 * once when all are held or asks the system for the whole array under reqId.
 */
package com.fennevia.v2.monetisation.offerings.util

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper(
    private val activity: Activity,
    private val permissionArray: Array<String>,
    private val permissionGranted: (() -> Any)?,
    private val reqId: Int
) {

    private fun checkIfPermissionGranted(permission: String): Boolean {
        return (ContextCompat.checkSelfPermission(
            activity, permission
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * The user's answer arrives in the activity's onRequestPermissionsResult under reqId; this
     * class never sees it, so it never runs the callback after a grant.
     */
    private fun reqPermission(array: Array<String>) {
        ActivityCompat.requestPermissions(
            activity, array,
            reqId
        )
    }

    fun requestPermission() {
        // The callback runs only when every permission in the array is already granted; otherwise
        // the whole array is requested from the system.
        if (permissionArray.all { checkIfPermissionGranted(it) }) {
            permissionGranted?.invoke()
        } else {
            // Only the first permission is checked for a rationale; an empty array never reaches
            // here, because all on an empty array is true and the callback runs instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionArray[0])) {
                reqPermission(permissionArray)
            } else reqPermission(permissionArray)
        }
    }
}
