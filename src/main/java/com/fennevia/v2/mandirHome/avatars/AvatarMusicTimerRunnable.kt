/*
 * Shows the player's current position in the music time label, then reposts itself one second
 * later to keep the label current.
 */
package com.fennevia.v2.mandirHome.avatars

import databinding.GodAvatarListBinding

class AvatarMusicTimerRunnable(
    private val fragment: GodAvatarListFragment,
    private val binding: GodAvatarListBinding
) : Runnable {

    override fun run() {
        // If the player is null, the runnable is not reposted, so the loop ends.
        fragment.musicPlayer?.let {
            val position = it.currentPosition.toLong()
            binding.tvMusicTime.text = fragment.getTimeInMMSS(position)
            fragment.avatarMusicHandler?.postDelayed(this, 1000)

        }
    }
}
