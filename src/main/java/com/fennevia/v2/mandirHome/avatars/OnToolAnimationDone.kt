/*
 * Reloads saved state in the lifecycle scope, then starts the garland animation when requested,
 * without waiting for that reload.
 */
package com.fennevia.v2.mandirHome.avatars

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private fun GodAvatarListFragment.onToolAnimationDone(isEnableGarland: Boolean) {
    lifecycleScope.launch {
        loadSavedState(false, null, null, false)
    }
    if (isEnableGarland) {
        animateGarland()
    }
}
