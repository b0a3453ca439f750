/*
 * Calls the required callback with the stored Lottie view when an animation ends. Android also
 * calls onAnimationEnd after a cancel, so a cancelled animation still triggers the callback.
 */
package com.fennevia.v2.common

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class MoveThaliInCircleAndSettleListener(
    private val onEnded: Function1<LottieAnimationView, Unit>,
    private val lottieAnimationView: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationEnd(p0: Animator) {
        onEnded.invoke(lottieAnimationView)
    }
    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
}
