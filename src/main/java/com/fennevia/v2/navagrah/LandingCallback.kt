/*
 * Navigation contract: move by NavDirections or Uri, or route a deeplink through
 * subscribe-or-login.
 */
package com.fennevia.v2.navagrah

import android.net.Uri
import androidx.navigation.NavDirections

interface LandingCallback {
    abstract fun safeNavigateTo(directions: NavDirections)
    abstract fun safeNavigateTo(uri: Uri)
    fun subscribeOrLogin(deeplink: String, source: String)
}
