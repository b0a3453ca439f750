// Stand-in for the MoEngage SDK's Firebase module (moe-android-sdk's firebase helper; not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.firebase

import android.content.Context

public class MoEFireBaseHelper private constructor() {
    // The real helper registers the FCM token with MoEngage's servers; the stand-in sends nothing.
    public fun passPushToken(context: Context, token: String) {
    }

    // The real helper builds and shows MoEngage's notification from the payload; the stand-in shows nothing.
    public fun passPushPayload(context: Context, payload: Map<String, String>) {
    }

    public companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        public fun getInstance(): MoEFireBaseHelper = instance
    }
}
