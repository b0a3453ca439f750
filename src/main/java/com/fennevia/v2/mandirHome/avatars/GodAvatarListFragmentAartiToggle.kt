/*
 * Calls the play/pause hook only while music plays, cancels and hides any thali nudge, waits 200
 * ms, then toggles paid aarti mode.
 */
package com.fennevia.v2.mandirHome.avatars

import kotlinx.coroutines.delay
import databinding.GodAvatarListBinding
import com.fennevia.v2.common.gone

internal suspend fun GodAvatarListFragment.toggleAartiAfterNudge(binding: GodAvatarListBinding) {
    if (musicPlayer?.isPlaying == true) {
        playPauseMusicOnAvatarUnlock()
    }
    thaliNudgeAnimator?.let {
        it.cancel()
        // Nulling the field means a second call skips this cleanup.
        thaliNudgeAnimator = null
        binding.ivThaliNudge.gone()
        binding.ivThaliGradOverlay.gone()
    }
    delay(200L)
    togglePaidAartiMode()
}
