/*
 * Pulses two leader board icons. Each tick grows both to 1.5x while fading them out, and restores
 * each icon when its own animation ends. The tick then reposts itself on the fragment's handler.
 */
package com.fennevia.v2.mandirHome.home.music.ui

class LeaderBoardAnimationRunnable(private val fragment: MusicPlayerBottomSheetFragment) : Runnable {

    override fun run() {
        fragment.binding.leaderBoardIconLeft.animate()
            .scaleX(1.5f)
            .scaleY(1.5f)
            .alpha(0f)
            .setDuration(1000)
            .withEndAction { resetLeaderBoardIconLeft() }


        // At 700 ms, the right icon finishes and resets before the left one.
        fragment.binding.leaderBoardIconRight.animate()
            .scaleX(1.5f)
            .scaleY(1.5f)
            .alpha(0f)
            .setDuration(700)
            .withEndAction { resetLeaderBoardIconRight() }

        // Reposting keeps the loop alive while this runnable stays queued on the handler.
        fragment.leaderBoardAnimHandler.postDelayed(this, 1000)
    }

    fun resetLeaderBoardIconLeft() {
        fragment.binding.leaderBoardIconLeft.scaleX = 1f
        fragment.binding.leaderBoardIconLeft.scaleY = 1f
        fragment.binding.leaderBoardIconLeft.alpha = 1f
    }

    fun resetLeaderBoardIconRight() {
        fragment.binding.leaderBoardIconRight.scaleX = 1f
        fragment.binding.leaderBoardIconRight.scaleY = 1f
        fragment.binding.leaderBoardIconRight.alpha = 1f
    }
}
