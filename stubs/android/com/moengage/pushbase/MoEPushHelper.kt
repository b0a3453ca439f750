// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.pushbase

import android.content.Context
import com.moengage.pushbase.push.PushMessageListener

public class MoEPushHelper private constructor() {
    public var messageListener: PushMessageListener? = null
        private set

    // Stores the listener; the stand-in delivers no pushes.
    public fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    // The app reports the user's answer to the notification permission; the stand-in sends it nowhere.
    public fun pushPermissionResponse(context: Context, isGranted: Boolean) {
    }

    // As MoEngage does: its pushes carry "push_from" = "moengage".
    public fun isFromMoEngagePlatform(pushPayload: Map<String, String>): Boolean =
        pushPayload["push_from"] == "moengage"

    public companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        public fun getInstance(): MoEPushHelper = instance
    }
}
