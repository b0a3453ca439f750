/*
 * After a 3000 ms delay, calls fadeVisible on the selected carpet item view, then clears that
 * reference.
 */
package com.fennevia.v2.mandirHome.avatars

import com.fennevia.v2.common.fadeVisible
import kotlinx.coroutines.delay

private suspend fun GodAvatarListFragment.hideCarpetItemAfterDelay() {
    delay(3000L)
    currentSelectedCarpetiItemView?.fadeVisible()
    currentSelectedCarpetiItemView = null
}
