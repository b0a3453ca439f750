// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.analytics

import android.content.Context

public object MoEAnalyticsHelper {
    // No-op: the stand-in tracks nothing.
    public fun trackDeviceLocale(context: Context) {}
}
