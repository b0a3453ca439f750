/*
 * Moves a view round an oval in an endless loop and can report back through the AnimationEnded
 * callback. beginThaliAnimation marks the view disabled, stores the callback and builds a
 * ValueAnimator whose value is a distance along the path. On each frame that distance becomes an
 * x,y point, which is applied as translation. endThaliAnimation re-enables the view and ends the
 * animator if it is running.
 */
package com.fennevia.v2.aartiMode

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.fennevia.helper.DeviceDetails

class ThaliUtil(val context: Context) {

    private var animator: ValueAnimator? = null
    private var deviceWidth18P: Int = 0
    private var deviceHeight10P: Int = 0
    private fun moveThaliInCircle(view: View) {
        var width = DeviceDetails.getDeviceWidth(context)
        //To offset by 18 percent towards right
        deviceHeight10P = (DeviceDetails.getDeviceHeight(context) * 0.18).toInt()
        deviceWidth18P = (width * 0.18).toInt()

        val path = Path()
        // The oval is 36% of device width across and 40% of it down; on a 1080-wide screen that is
        // 388.8 by 432 pixels, shifted later by 194 in x.
        val oval = RectF(0f, 0f, (width * .36).toFloat(), (width * .4).toFloat())
        // In Android, angle 90 (the same as -270) is the bottom and sweeps run clockwise, so this
        // arc goes bottom, left, top and the next goes top, right, bottom, closing the loop.
        path.arcTo(oval, -270f, 180f)
        path.arcTo(oval, 270f, 180f)

        var pathMeasure = PathMeasure(path, false)
        animator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        val point = FloatArray(2)

        animator?.let {
            it.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // One point array is reused and overwritten on every frame; the tangent is not
                // needed, so it is passed as null.
                pathMeasure.getPosTan(value, point, null)
                view.translationX = point[0] +  deviceWidth18P
                view.translationY = point[1] +  deviceHeight10P
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The callback runs only if the view is still disabled when the animator
                    // stops, which with infinite repeats happens only through end() or cancel().
                    if(view.isEnabled == false) animationEnded?.animationEnded()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            it.duration = 3000
            it.repeatMode = Animation.RESTART
            // With 3000 ms per lap and a linear interpolator, the view moves at constant speed and
            // starts the lap again forever.
            it.repeatCount = Animation.INFINITE
            it.interpolator = LinearInterpolator();
            view.requestLayout()
            it.start()
        }
    }

    var animationEnded : AnimationEnded?= null
    fun beginThaliAnimation(view: View?, animationEnded : AnimationEnded? = null) {
        if (view == null)   {
            return
        }
        view.isEnabled = false
        this.animationEnded = animationEnded
        moveThaliInCircle(view)
    }

    fun endThaliAnimation(thali: View) {
        thali.isEnabled = true
        if (this.animator != null && this.animator!!.isRunning) {
            this.animator?.end()
        }
    }

    interface AnimationEnded {
        fun animationEnded()
    }
}
