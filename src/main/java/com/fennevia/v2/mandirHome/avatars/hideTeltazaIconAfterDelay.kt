/*
 * Waits 200 ms, then hides the view; cancellation during the wait skips hiding.
 */
package com.fennevia.v2.mandirHome.avatars

import android.view.View

import kotlinx.coroutines.delay

suspend fun GodAvatarListFragment.hideTeltazaIconAfterDelay(ctaResource: View) {
    delay(200)
    ctaResource.visibility = View.GONE
}
