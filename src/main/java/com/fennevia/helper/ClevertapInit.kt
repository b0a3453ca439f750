/*
 * Sets up the CleverTap instance and stores its CleverTap ID in preferences. It then requests the
 * Firebase messaging token asynchronously, and once the token arrives it registers it with
 * CleverTap and saves it locally.
 */
package com.fennevia.helper

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.PushConstants.PushType
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.preferences.AppPreferences
import push.CleverTapFactory

class ClevertapInit(val context: Context) : KoinComponent {



    private var cleverTapAPI: CleverTapAPI? = null

    /**
     * Resolved through Koin when it is first accessed, so a Koin module must provide
     * AppPreferences before cleverTapInit runs.
     */
    val prefsInstance: AppPreferences by inject()

    fun cleverTapInit() {
        CleverTapAPI.f = CleverTapFactory()
        PushType.XPS.setRunningDevices(2)
        cleverTapAPI = CleverTapAPI.getInstance(context)
        cleverTapAPI?.enableDeviceNetworkInfoReporting(true);
        if(cleverTapAPI != null) {
            // The ID is saved only when the instance and its ID are both non-null.
            val currentCruId: String? = cleverTapAPI!!.cleverTapID
            if(currentCruId != null) {
                prefsInstance.putString("clevertap_id",currentCruId)
            }
        }
        FirebaseMessaging.getInstance()
            .token
            .addOnSuccessListener { token ->
                if (token != null) {
                    cleverTapAPI?.pushFcmRegistrationId(token, true)
                    prefsInstance.putString("fcm_token", token)
                }
            }
    }
}
