/*
 * Each time an animation reported to this listener ends, anim is started again on both shine
 * views; if the listener is set on anim itself, the shine repeats without end.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import android.view.animation.Animation
import databinding.MandirLiveStoriesBinding

class ShineAnimationListener(
    private val binding: MandirLiveStoriesBinding,
    private val anim: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Both views share one Animation object, so they run in step.
        binding.shineFirst.startAnimation(anim)
        binding.shineSecond.startAnimation(anim)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
