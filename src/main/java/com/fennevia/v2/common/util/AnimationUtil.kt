/*
 * Static helpers that hide or show views. Only the mini player hide is animated; the bottom nav
 * helpers switch visibility at once.
 */
package com.fennevia.v2.common.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class AnimationUtil {
    companion object {
        /**
         * Slides the view down by its own height over 500 ms, then sets it GONE. With a height of
         * 0, as before layout, it simply vanishes after the delay. Views that are INVISIBLE or
         * GONE are left untouched.
         */
        fun hideMiniMusicPlayer(view: View) {
            // Define the animation
            val animation: Animation = TranslateAnimation(
                0f, 0f,
                0f, view.height.toFloat()
            )
            animation.setDuration(500)
            animation.fillAfter = false

            // Set animation listener
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            // Start animation only if the view is visible
            if (view.visibility == View.VISIBLE) view.startAnimation(animation)
        }

        fun hideBottomNav(view: View) {
            if (view.visibility == View.VISIBLE) view.visibility = View.GONE
        }

        /**
         * Only GONE becomes VISIBLE; an INVISIBLE view stays hidden.
         */
        fun showBottomNav(view: View) {
            if (view.visibility == View.GONE) view.visibility = View.VISIBLE
        }
    }
}
