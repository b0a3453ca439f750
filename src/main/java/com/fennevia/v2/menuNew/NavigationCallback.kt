/*
 * Callbacks a menu screen uses to make its host navigate, share, close the drawer or log events.
 */
package com.fennevia.v2.menuNew

import android.net.Uri

interface NavigationCallback {
    fun closeDrawer()
    fun safeNavigateToDeepLink(uri: Uri, finish: Boolean = false)
    fun setOnShareClickListener(link:String)
    fun onReferralClick(text: String?)
    fun deleteAPIHit()
    fun fireEvent(event: String, data: String)
}
