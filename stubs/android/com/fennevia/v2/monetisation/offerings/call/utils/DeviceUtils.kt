// Stand-in for TUICallKit's DeviceUtils (the calling SDK's UI kit, which the app carries in its call package; the SDK is not served by the registry): only the member this app calls.
package com.fennevia.v2.monetisation.offerings.call.utils

import android.app.ActivityManager
import android.content.Context

public object DeviceUtils {
    // Whether a service of this class name runs in the app now, as the system reports it.
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun isServiceRunning(context: Context, className: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.getRunningServices(Int.MAX_VALUE).orEmpty().any { it.service.className == className }
    }
}
