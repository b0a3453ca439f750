package com.fennevia.v2.mandirHome.avatars

import android.view.View

import kotlinx.coroutines.delay

suspend fun GodAvatarListFragment.hideTeltazaIconAfterDelayAgain(ctaResource: View) {
    // Same 200 ms delayed hide as hideTeltazaIconAfterDelay; cancellation skips the hide.
    delay(200)
    ctaResource.visibility = View.GONE
}
