/*
 * Suspends 200 ms, then sets the view GONE; cancelled waits skip it.
 */
package com.fennevia.v2.mandirHome.avatars

import android.view.View

import kotlinx.coroutines.delay

suspend fun GodAvatarListFragment.hideUiAfterDelay(ctaResource: View) {
    delay(200)
    ctaResource.visibility = View.GONE
}
