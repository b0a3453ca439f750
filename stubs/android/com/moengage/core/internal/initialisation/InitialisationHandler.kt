// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.internal.initialisation

import android.app.Application
import android.util.Log
import com.moengage.core.MoEngage
import com.moengage.core.model.SdkState

// Keeps the last configuration it was given; nothing is sent anywhere.
public class InitialisationHandler {
    public var defaultInstance: MoEngage? = null
        private set

    public fun initialiseSdk(moEngage: MoEngage, isDefaultInstance: Boolean) {
        initialiseSdk(moEngage, isDefaultInstance, SdkState.ENABLED)
    }

    public fun initialiseSdk(moEngage: MoEngage, isDefaultInstance: Boolean, sdkState: SdkState) {
        if (isDefaultInstance) defaultInstance = moEngage
        Log.d("MoEngageStandIn", "initialised (default=$isDefaultInstance, state=$sdkState)")
    }

    // Initialisation from the config file is not supported by the stand-in: no instance.
    public fun initialiseSdk(application: Application, sdkState: SdkState?): MoEngage.Builder? = null
}
