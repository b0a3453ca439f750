/*
 * Looks up an app string resource by its name at runtime.
 */
package com.fennevia.notifa.helpers

import android.content.Context

object ResourcesHelper {
    @JvmStatic
    fun getStringResourceByKey(context: Context, resourceKey: String): String {
        // An unknown name gives id 0, and getString then throws.
        val resId = context.resources.getIdentifier(resourceKey, "string", context.packageName)
        return context.resources.getString(resId)
    }
}
