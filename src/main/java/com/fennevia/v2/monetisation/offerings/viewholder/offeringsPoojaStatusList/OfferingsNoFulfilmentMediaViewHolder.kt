/*
 * Draws one step of a vertical status timeline: a header, a status icon, a connector line and, for
 * the last step of an unfinished order, a blink overlay and a repeating ripple. setData stops any
 * running ripple, stores position and size, and then calls updateUi and setBlinkingState, which
 * both read that stored state. updateUi picks the icon and line style by comparing position with
 * size and orderStatus. The ripple is a Runnable that reposts itself on a main-looper Handler, and
 * rippleActive lets the attach listener resume it on reattach; detaching stops it.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsNoFulfilmentMediaBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.NoOrderFulFilmentMedia
import app.preferences.AppPreferences

class OfferingsNoFulfilmentMediaViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val orderStatus: String?
) : RecyclerView.ViewHolder(view) {
    val binding: OfferingsNoFulfilmentMediaBinding =
        OfferingsNoFulfilmentMediaBinding.bind(itemView)
    /**
     * Both are written only by setData when data is non-null and must be set before updateUi and
     * setBlinkingState run.
     */
    var position: Int? = null
    var size : Int? = null
    private val animHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun doIfOrderStatusCompleted(){
        binding.apply {
            viewDottedLine.background = getDrawable(constraintRoot.context, R.drawable.vertical_line)
            ivStatus.setImageResource(R.drawable.ic_tick_green)
        }
    }

    private fun doIfOrderStatusNotCompleted(){
        binding.apply {
            // x is the index of the last step and y the one before it; for example, with size 4
            // step 3 gets the ripple and unselected circle, step 2 the selected circle with a
            // dashed line, and steps 0 and 1 a solid line.
            val x = when {
                (size!=null) -> size!!.minus(1)
                else -> 0
            }
            val y = when {
                (size!=null) -> size!!.minus(2)
                else -> 0
            }
            when {
                // x is tested before y, so when both are 0 (size null) position 0 takes the ripple
                // branch.
                x == position -> {
                    startRippleAnimation()
                    ivStatus.setImageResource(R.drawable.circle_status_unselected)
                }
                y == position -> {
                    ivStatus.setImageResource(R.drawable.circle_status_selected)
                    viewDottedLine.background = getDrawable(constraintRoot.context, R.drawable.vertical_dashed_line)
                }
                else -> {
                    viewDottedLine.background = getDrawable(constraintRoot.context, R.drawable.vertical_line)
                    ivStatus.setImageResource(R.drawable.circle_status_selected)
                }
            }
        }

    }

    private fun updateUi(isLastPosition: Boolean) {
        binding.apply {
            val x = when {
                (size!=null) -> size!!.minus(1)
                else -> 0
            }
            // Hides the connector below the last step, for example position 3 when size is 4.
            when (position) {
                x -> viewDottedLine.visibility = View.GONE
                else -> viewDottedLine.visibility = View.VISIBLE
            }

            when{
                // A completed order gives every step the green tick and a solid line, and no
                // ripple starts.
                orderStatus == "completed" -> {
                    doIfOrderStatusCompleted()
                }
                else -> {
                    constraintRoot.visibility = View.VISIBLE
                    doIfOrderStatusNotCompleted()
                }
            }
        }
    }

    // Blinks the last item while the order is not yet completed
    private fun setBlinkingState() {
        val x = when {
            (size!=null) -> size!!.minus(1)
            else -> null
        }
        // Only the last step of an order that is not completed is highlighted; for example, with
        // size 4 position 3 blinks and gets a top margin of 12, while every other position gets 0.
        val isHighlighted = if ((orderStatus == "completed") || (position != x)) {
            false
        } else {
            binding.apply {
                frameBlink.alpha = 1f
                frameBlink.visibility = View.VISIBLE
                // Fades the blink overlay from 0 to 0.2 alpha over 1000 ms after a 200 ms delay;
                // when it ends the overlay fades out and is then hidden.
                val anim = AlphaAnimation(0.0f, .2f).apply {
                    duration = 1000
                    startOffset = 200
                }
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        val fadeout = AlphaAnimation(0.2f, 0.0f).apply {
                            duration = 1000
                            startOffset = 200
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                override fun onAnimationEnd(animation: Animation) {
                                    frameBlink.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation) {}
                            })
                        }
                        frameBlink.startAnimation(fadeout)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                frameBlink.startAnimation(anim)
                // setMargins takes pixels, so this moves the three ripple views and the status
                // icon down by 12 px to sit with the blinking overlay.
                setTopPaddingForDotView(12)
            }

            true
        }
        // The reset is needed because a reused holder may still carry the 12 px margin from an
        // earlier highlighted row.
        if (!isHighlighted) {
            setTopPaddingForDotView(0)
        }
    }

    private fun setTexts(media: NoOrderFulFilmentMedia?) {
        binding.tvHeader.text = media?.header
    }

    private fun setImages(media: NoOrderFulFilmentMedia?) {

    }

    /**
     * Only the top margin is set; left, right and bottom are forced to 0. The cast throws if a
     * view's layout params are not margin params.
     */
    private fun setTopPaddingForDotView(paddingValue: Int) {
        binding.apply {
            rlLeft1Ripple1.apply {
                val marginsParam: ViewGroup.MarginLayoutParams =
                    layoutParams as ViewGroup.MarginLayoutParams
                marginsParam.setMargins(0, paddingValue, 0, 0)
                requestLayout()
            }

            rlLeft1Ripple2.apply {
                val marginsParam: ViewGroup.MarginLayoutParams =
                    layoutParams as ViewGroup.MarginLayoutParams
                marginsParam.setMargins(0, paddingValue, 0, 0)
                requestLayout()
            }

            rlLeft1Ripple3.apply {
                val marginsParam: ViewGroup.MarginLayoutParams =
                    layoutParams as ViewGroup.MarginLayoutParams
                marginsParam.setMargins(0, paddingValue, 0, 0)
                requestLayout()
            }

            ivStatus.apply {
                val marginsParam: ViewGroup.MarginLayoutParams =
                    layoutParams as ViewGroup.MarginLayoutParams
                marginsParam.setMargins(0, paddingValue, 0, 0)
                requestLayout()
            }
        }
    }

    // Repeats the three ripple animations every 1.5 seconds
    private val listenNowAnimationRunnable: Runnable = object : Runnable {
        // Reposts itself every 1500 ms on the main looper until setData removes it before the
        // holder is bound again, or the row leaves the window.
        override fun run() {
            // Any exception is swallowed before postDelayed is reached, so a failure ends the loop
            // silently.
            try {
                doRippleAnimation1()
                doRippleAnimation2()
                doRippleAnimation3()
                // The ripple durations of 1000, 700 and 500 ms are all under the 1500 ms period,
                // so each ripple ends and resets before the next run.
                animHandler.postDelayed(this, 1500)
            } catch (ignored: Exception) {

            }
        }

        private fun doRippleAnimation1() {
            // This captures the holder's binding so the end action resets the same views it
            // animated.
            val binding = binding
            binding.rlLeft1Ripple1
                .animate()
                .scaleX(1.6f)
                .scaleY(1.6f)
                .alpha(0.0f)
                .setDuration(1000)
                .withEndAction {
                    // Scale and alpha snap back to 1 so the next cycle starts from the full-size,
                    // opaque view.
                    resetRippleView1(binding)
                }
        }


        private fun doRippleAnimation2() {
            val binding = binding
            binding.rlLeft1Ripple2
                .animate()
                .scaleX(1.8f)
                .scaleY(1.8f)
                .alpha(0.0f)
                .setDuration(700)
                .withEndAction {
                    resetRippleView2(binding)
                }
        }

        private fun doRippleAnimation3() {
            val binding = binding
            binding.rlLeft1Ripple3
                .animate()
                .scaleX(2.0f)
                .scaleY(2.0f)
                .alpha(0.0f)
                .setDuration(500)
                .withEndAction {
                    resetRippleView3(binding)
                }
        }

        private fun resetRippleView1(binding: OfferingsNoFulfilmentMediaBinding) {
            binding.rlLeft1Ripple1.scaleX = 1f
            binding.rlLeft1Ripple1.scaleY = 1f
            binding.rlLeft1Ripple1.alpha = 1f
        }

        private fun resetRippleView2(binding: OfferingsNoFulfilmentMediaBinding) {
            binding.rlLeft1Ripple2.scaleX = 1f
            binding.rlLeft1Ripple2.scaleY = 1f
            binding.rlLeft1Ripple2.alpha = 1f
        }

        private fun resetRippleView3(binding: OfferingsNoFulfilmentMediaBinding) {
            binding.rlLeft1Ripple3.scaleX = 1f
            binding.rlLeft1Ripple3.scaleY = 1f
            binding.rlLeft1Ripple3.alpha = 1f
        }
    }

    // Whether this row should keep the ripple loop running while it is attached
    private var rippleActive = false

    init {
        // The listener is registered once per holder and outlives rebinds; it acts on whatever
        // rippleActive the latest bind left.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (rippleActive) {
                    // Removing first prevents a second self-posting chain, which would double the
                    // ripple rate.
                    animHandler.removeCallbacks(listenNowAnimationRunnable)
                    listenNowAnimationRunnable.run()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // rippleActive is not cleared here, so the loop resumes when the row is attached
                // again.
                animHandler.removeCallbacks(listenNowAnimationRunnable)
            }
        })
    }

    private fun startRippleAnimation() {
        // Removing any pending run keeps repeated calls from stacking loops.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = true
        listenNowAnimationRunnable.run()
    }

    fun setData(
        data: NoOrderFulFilmentMedia?,
        position: Int,
        visible: Boolean?,
        isLastPosition: Boolean,
        size: Int
    ) {
        // Every bind starts with the ripple stopped, so a reused holder does not keep ripples from
        // its previous row; only startRippleAnimation turns it back on.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = false
        if (visible == true) {
            binding.constraintRoot.makeHeightWrapContent()
            // With null data the position, size, texts and icons from the previous bind are left
            // unchanged.
            if (data != null) {
                this.position = position
                this.size = size
                setTexts(data)
                setImages(data)
                updateUi(isLastPosition)
                setBlinkingState()
            }
        } else binding.constraintRoot.makeHeightZero()
    }
}
