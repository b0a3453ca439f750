// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle

// The stand-in never receives pushes, so these are only called by app code, if at all.
public open class PushMessageListener {
    public open fun onNotificationReceived(context: Context, payload: Bundle) {}

    public open fun onNotificationClick(activity: Activity, payload: Bundle): Boolean = false

    public open fun onNotificationCleared(context: Context, payload: Bundle) {}
}
