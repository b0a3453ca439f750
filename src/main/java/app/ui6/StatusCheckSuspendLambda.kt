/*
 * Checks a runtime permission through Accompanist's PermissionState: if it is already granted, it
 * reports true to the callback; otherwise it launches the system request.
 */
package app.ui6

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class StatusCheckSuspendLambda(
    // Both modes run the same check.
    val mode: Int,
    val session: PermissionState,
    val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        val status = session.status

        if (status == PermissionStatus.Granted) {

            callback(true)
        } else {
            // The request's outcome never reaches callback from here.
            session.launchPermissionRequest()
        }
    }
}
