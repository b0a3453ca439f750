/*
 * Starts the music time loop by posting a new AvatarMusicTimerRunnable to a main-looper handler
 * with no delay.
 */
package com.fennevia.v2.mandirHome.avatars

import android.os.Handler
import android.os.Looper
import databinding.GodAvatarListBinding

fun GodAvatarListFragment.startAvatarMusicTimer(binding: GodAvatarListBinding) {
    avatarMusicHandler = Handler(Looper.getMainLooper())
    avatarMusicRunnable = AvatarMusicTimerRunnable(this, binding)
    avatarMusicHandler?.postDelayed(avatarMusicRunnable!!, 0)
}
