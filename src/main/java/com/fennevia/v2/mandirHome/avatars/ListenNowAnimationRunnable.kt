/*
 * Loops a pulse on two views: each run animates them to 1.6x scale and zero alpha, restores them
 * in end actions and reposts itself on the fragment's animHandler.
 */
package com.fennevia.v2.mandirHome.avatars

import databinding.FragmentGodAvatarListBinding

/**
 * Repeating pulse animation: both views grow and fade out, are reset, and the
 * runnable schedules itself again.
 */
class ListenNowAnimationRunnable(private val fragment: GodAvatarListFragment) : Runnable {

    companion object {
        /**
         * Restores scale 1 and alpha 1, the start state the next run animates from. V's 1000 ms
         * animation and W's 700 ms one both end before the 1500 ms repost.
         */
        private fun resetViewV(binding: FragmentGodAvatarListBinding) {
            binding.animatedViewV.apply {
                scaleX = 1f
                scaleY = 1f
                alpha = 1f
            }
        }

        private fun resetViewW(binding: FragmentGodAvatarListBinding) {
            binding.animatedViewW.apply {
                scaleX = 1f
                scaleY = 1f
                alpha = 1f
            }
        }
    }

    override fun run() {
        // With no binding, this run skips the animation but still reposts below.
        fragment.binding?.let { binding ->
            binding.animatedViewV.animate()?.scaleX(1.6f)?.scaleY(1.6f)?.alpha(0f)?.setDuration(1000)?.withEndAction {
                resetViewV(binding)
            }
            binding.animatedViewW.animate().scaleX(1.6f).scaleY(1.6f).alpha(0f).setDuration(700).withEndAction {
                resetViewW(binding)
            }
        }
        // The repost happens on every run, so the loop continues until this runnable is removed
        // from animHandler.
        fragment.animHandler.postDelayed(this, 1500)
    }
}
