package app.ui6

import android.app.Activity
import android.content.Context
import callbacks.FailureHandler
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.CoroutineScope
import listeners.SuccessListenerAdapter

/** Builds the coroutine block that asks the user to enable high-accuracy location. */
fun checkLocationSettings(
    context: Context,
    onSettingsSatisfied: () -> Unit,
    activity: Activity,
    permissionState: j0.m_2,
    onFailure: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    // 1. Create LocationRequest
    val locationRequest = LocationRequest.Builder(
        LocationRequest.PRIORITY_HIGH_ACCURACY,
        1000
    ).build()

    // 2. Create LocationSettingsRequest
    val locationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
        .build()

    // 3. Check location settings
    val settingsClient = LocationServices.getSettingsClient(context)
    settingsClient.checkLocationSettings(locationSettingsRequest)
        .addOnSuccessListener(
            SuccessListenerAdapter(
                androidx.room.f0_2(23, onSettingsSatisfied),
                28
            )
        )
        .addOnFailureListener(
            FailureHandler(
                activity,
                permissionState,
                onFailure,
                16
            )
        )
}
