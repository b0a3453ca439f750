// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.analytics

import android.content.Context

// Keeps the user attributes it is given; the stand-in sends nothing anywhere.
public object MoEAnalyticsHelper {
    private val userAttributes = java.util.concurrent.ConcurrentHashMap<String, Any>()

    public fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any) {
        userAttributes[attributeName] = attributeValue
    }

    // The stand-in keeps no device attributes.
    public fun trackDeviceLocale(context: Context) {}
}
