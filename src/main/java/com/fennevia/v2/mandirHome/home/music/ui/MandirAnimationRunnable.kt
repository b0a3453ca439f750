/*
 * Pulses the two mandir icons, stretching them more vertically (1.1 by 1.25) while fading them
 * out. Each icon is reset when its own animation ends, and the runnable reposts itself every 1.5
 * s.
 */
package com.fennevia.v2.mandirHome.home.music.ui

class MandirAnimationRunnable(private val fragment: MusicPlayerBottomSheetFragment) : Runnable {

    override fun run() {
        fragment.binding.mandirIconLeft.animate()
            .scaleX(1.1f)
            .scaleY(1.25f)
            .alpha(0f)
            .setDuration(1000)
            .withEndAction { resetMandirIconLeft() }


        fragment.binding.mandirIconRight.animate()
            .scaleX(1.1f)
            .scaleY(1.25f)
            .alpha(0f)
            .setDuration(700)
            .withEndAction { resetMandirIconRight() }

        // The 1500 ms delay leaves a 500 ms pause after the slower 1000 ms left animation before
        // the next pulse.
        fragment.animHandler.postDelayed(this, 1500)
    }

    fun resetMandirIconLeft() {
        fragment.binding.mandirIconLeft.scaleX = 1f
        fragment.binding.mandirIconLeft.scaleY = 1f
        fragment.binding.mandirIconLeft.alpha = 1f
    }

    fun resetMandirIconRight() {
        fragment.binding.mandirIconRight.scaleX = 1f
        fragment.binding.mandirIconRight.scaleY = 1f
        fragment.binding.mandirIconRight.alpha = 1f
    }
}
