/*
 * Turns a last-known location into coordinates. A non-null fix goes straight to onLocation.
 * Otherwise a fresh high-accuracy fix is requested, and onFailure runs if that request fails or
 * returns null.
 */
package app.ui6

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY

class CurrentLocationCallback(
    private val onLocation: (Double, Double) -> Unit,
    private val locationClient: FusedLocationProviderClient,
    private val onFailure: () -> Unit,
) : (Location?) -> Unit {
    /**
     * The caller must already hold location permission, since none is checked here.
     */
    @SuppressLint("MissingPermission")
    override fun invoke(last: Location?) {
        if (last != null) onLocation(last.latitude, last.longitude)
        else {
            val req = CurrentLocationRequest.Builder().setPriority(PRIORITY_HIGH_ACCURACY).build()
            locationClient.getCurrentLocation(req, null)
                .addOnSuccessListener { loc -> if (loc != null) onLocation(loc.latitude, loc.longitude) else onFailure() }
                .addOnFailureListener { onFailure() }
        }
    }
}
