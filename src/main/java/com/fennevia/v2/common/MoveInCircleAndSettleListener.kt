/*
 * Runs the optional callback with the stored tool ImageView and aura Lottie view when an animation
 * ends. A null callback turns the end into a no-op, and start, cancel and repeat are ignored.
 */
package com.fennevia.v2.common

import android.animation.Animator
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

class MoveInCircleAndSettleListener(
    private val onEnded: Function2<ImageView, LottieAnimationView, Unit>?,
    private val lavTool: ImageView,
    private val lavAura: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationEnd(p0: Animator) {
        onEnded?.invoke(lavTool, lavAura)
    }
    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
}
