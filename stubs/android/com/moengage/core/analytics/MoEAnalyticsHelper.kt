// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.UserGender
import java.util.Date

// Keeps the user attributes it is given; the stand-in sends nothing anywhere.
public object MoEAnalyticsHelper {
    private val userAttributes = java.util.concurrent.ConcurrentHashMap<String, Any>()

    public fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any) {
        userAttributes[attributeName] = attributeValue
    }

    // The stand-in keeps no device attributes.
    public fun trackDeviceLocale(context: Context) {}

    // The named user attributes (unique id, e-mail, names, gender...) are kept like any other.
    public fun setUniqueId(context: Context, uniqueId: String) { userAttributes["USER_ATTRIBUTE_UNIQUE_ID"] = uniqueId }

    public fun setAlias(context: Context, alias: String) { userAttributes["USER_ATTRIBUTE_UNIQUE_ID"] = alias }

    public fun setEmailId(context: Context, value: String) { userAttributes["USER_ATTRIBUTE_USER_EMAIL"] = value }

    public fun setMobileNumber(context: Context, value: String) { userAttributes["USER_ATTRIBUTE_USER_MOBILE"] = value }

    public fun setFirstName(context: Context, value: String) { userAttributes["USER_ATTRIBUTE_USER_FIRST_NAME"] = value }

    public fun setLastName(context: Context, value: String) { userAttributes["USER_ATTRIBUTE_USER_LAST_NAME"] = value }

    public fun setUserName(context: Context, value: String) { userAttributes["USER_ATTRIBUTE_USER_NAME"] = value }

    public fun setGender(context: Context, gender: UserGender) { userAttributes["USER_ATTRIBUTE_USER_GENDER"] = gender.name }

    public fun setBirthDate(context: Context, value: String) { userAttributes["USER_ATTRIBUTE_USER_BDAY"] = value }

    public fun setBirthDate(context: Context, value: Date) { userAttributes["USER_ATTRIBUTE_USER_BDAY"] = value }

    public fun trackUserPushPreference(context: Context, isOptedIn: Boolean) { userAttributes["MOE_PUSH_PREFERENCE"] = isOptedIn }

    // Events go nowhere in the stand-in.
    public fun trackEvent(context: Context, eventName: String, properties: Properties) {}
}
