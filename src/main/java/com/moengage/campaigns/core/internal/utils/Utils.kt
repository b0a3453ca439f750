/*
 * Helpers that turn an attribute map into Properties, gather the current user's identifiers from
 * the core SDK, and report whether a spoken-feedback screen reader is running. The functions share
 * no state; each reads only from the Context or SdkInstance passed in.
 */
package com.moengage.campaigns.core.internal.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.moengage.campaigns.core.model.Identifiers
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

private const val TAG = "CAMPAIGNS_CORE_1.3.0_Utils"

internal fun attributesToProperties(attributes: Map<String, Any>, isInteractive: Boolean): Properties {
    return Properties().apply {
        attributes.forEach { (key, value) -> addAttribute(key, value) }
        // Only a false flag changes the result, marking the Properties non-interactive after every
        // attribute is added.
        if (!isInteractive) {
            setNonInteractive()
        }
    }
}

internal fun getIdentifiers(context: Context, instance: SdkInstance): Identifiers? {
    val userId = CoreInternalHelper.getUserUniqueId(context, instance)
    val userIdentities = CoreInternalHelper.getUserIdentities(context, instance)
    // Null comes back only when both the unique id is null and the identities are null or empty; a
    // null id with identities {"k": "v"} still yields Identifiers.
    if (userId == null && (userIdentities == null || userIdentities.isEmpty())) {
        return null
    }
    return Identifiers(userId, userIdentities)
}

internal fun isTalkbackEnabled(context: Context): Boolean {
    return try {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Only spoken-feedback services (screen readers) count as talkback.
        am.isEnabled && am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            .isNotEmpty()
    } catch (throwable: Throwable) {
        // Log level 1: error
        Logger.print(1, throwable) { "$TAG isTalkbackEnabled(): Error while checking screen reader status" }
        // Any throwable, including a failed cast of the system service, gives false instead of
        // propagating.
        false
    }
}
