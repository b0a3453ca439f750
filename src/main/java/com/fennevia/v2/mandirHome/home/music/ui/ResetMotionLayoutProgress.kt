/*
 * Suspends for 100 ms, then rewinds the motion layout to its start state.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import kotlinx.coroutines.delay

internal suspend fun MusicPlayerBottomSheetFragment.resetMotionLayoutProgress() {
    delay(100)
    binding.motionLayout.progress = 0f
}
