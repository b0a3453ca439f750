package com.fennevia.v2.mandirHome.avatars

import android.view.View

import timing.CoroutineDelay

suspend fun GodAvatarListFragment.hideTeltazaIconAfterDelayAgain(ctaResource: View) {
    // Same 200 ms delayed hide as hideTeltazaIconAfterDelay; cancellation skips the hide.
    CoroutineDelay.delay(200)
    ctaResource.visibility = View.GONE
}
