/*
 * Gets the device position once and passes its latitude and longitude to onLocation, or calls
 * onFailure. fetch first checks the permission; if it is not granted, it only launches the request
 * and returns, so the caller must call fetch again after a grant. With permission, it tries the
 * fused provider's cached last location first and asks for a fresh high-accuracy fix only when
 * that is null. Every failed task and every missing fix ends in onFailure.
 */
package app.ui6

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

@OptIn(ExperimentalPermissionsApi::class)
class LastLocationFetcher(
    private val locationState: PermissionState,
    private val context: Context,
    private val onLocation: (Double, Double) -> Unit,
    private val onFailure: () -> Unit,
) {

    /**
     * The lint check is suppressed because isGranted is checked at runtime before any location
     * call.
     */
    @SuppressLint("MissingPermission")
    fun fetch() {
        if (!locationState.status.isGranted) {
            locationState.launchPermissionRequest()
            return
        }
        val fused = LocationServices.getFusedLocationProviderClient(context)
        fused.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    onLocation(location.latitude, location.longitude)
                    // Returning here stops a cached fix from also triggering a fresh request.
                    return@addOnSuccessListener
                }
                // No cached fix, ask for a fresh one
                fused.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener { current: Location? ->
                        if (current != null) onLocation(current.latitude, current.longitude) else onFailure()
                    }
                    .addOnFailureListener { onFailure() }
            }
            .addOnFailureListener { onFailure() }
    }
}
