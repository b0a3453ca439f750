/*
 * Binds one step of a RecyclerView status timeline: header and description text, a check mark, a
 * connector line and a status icon, all chosen from the order status string and the row's place in
 * the list. setData is the entry point for every bind; it stores position and size, which updateUi
 * and setBlinkingState then compare to find the last row. The last row of an order that is not
 * "completed" gets a self-repeating three-ring ripple on the main thread, a single fade-in and
 * fade-out highlight, and a 12 px downward shift of its icon and ripples. The rippleActive flag
 * and a view attach listener stop the ripple loop when the row leaves the window and restart it
 * when the row returns.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import databinding.PrasadDispatchStatusBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.common.visible
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PrasadDispatchStatus

import app.preferences.AppPreferences

class OfferingsPoojaPrasadDispatchStatusViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val orderStatus: String?
) : RecyclerView.ViewHolder(view) {
    /**
     * Set only by setData on a visible bind with non-null data, so both stay null until then; the
     * last row is the one where position == size - 1.
     */
    var position:Int? = null
    var size:Int? = null

    val binding: PrasadDispatchStatusBinding = PrasadDispatchStatusBinding.bind(view)

    /**
     * Lazy main-looper Handler, so every pass of the ripple runnable runs on the UI thread.
     */
    private val animHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each pass starts three ring animations that scale to 1.6, 1.8 and 2.0 while fading out over
     * 1000, 700 and 500 ms. The pass then reposts itself after 1500 ms, which is longer than the
     * slowest ring, so every ring has reset before the next pass begins.
     */
    private val listenNowAnimationRunnable = object : Runnable {
        override fun run() {
            try {
                val binding = this@OfferingsPoojaPrasadDispatchStatusViewHolder.binding

                binding.ripple1.animate()
                    .scaleX(1.6f)
                    .scaleY(1.6f)
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction { resetFirstRipple(binding) }

                binding.ripple2.animate()
                    .scaleX(1.8f)
                    .scaleY(1.8f)
                    .alpha(0f)
                    .setDuration(700)
                    .withEndAction { resetSecondRipple(binding) }

                binding.ripple3.animate()
                    .scaleX(2.0f)
                    .scaleY(2.0f)
                    .alpha(0f)
                    .setDuration(500)
                    .withEndAction { resetThirdRipple(binding) }

                // The loop never ends by itself; only removeCallbacks in setData,
                // startRippleAnimation or the detach listener stops it.
                animHandler.postDelayed(this, 1500)

            } catch (_: Exception) {
                // ignore
            }
        }

        // These end actions restore scale 1 and alpha 1, so the next pass starts from a full,
        // opaque ring.
        private fun resetFirstRipple(binding: PrasadDispatchStatusBinding) {
            binding.ripple1.scaleX = 1.0f
            binding.ripple1.scaleY = 1.0f
            binding.ripple1.alpha = 1f
        }

        private fun resetSecondRipple(binding: PrasadDispatchStatusBinding) {
            binding.ripple2.scaleX = 1.0f
            binding.ripple2.scaleY = 1.0f
            binding.ripple2.alpha = 1f
        }

        private fun resetThirdRipple(binding: PrasadDispatchStatusBinding) {
            binding.ripple3.scaleX = 1.0f
            binding.ripple3.scaleY = 1.0f
            binding.ripple3.alpha = 1f
        }
    }


    fun setData(prasadDispatchStatus: PrasadDispatchStatus?, position: Int, visible: Boolean?, viewHolderInLastPosition:Boolean, size:Int) {
        // Holders are recycled, so any loop left over from the previous bind is cancelled first.
        // rippleActive is cleared so that a later attach does not restart the ripple unless this
        // bind starts it again.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = false
        if (visible == true){
            binding.constraintRoot.makeHeightWrapContent()
            // With null data the method returns after restoring the height, and the views keep
            // whatever the previous bind put in them.
            if (prasadDispatchStatus == null) return
            this.position = position
            this.size = size
            binding.constraintRoot.visible()
            setTexts(prasadDispatchStatus)
            setImages(prasadDispatchStatus)
            updateUi(viewHolderInLastPosition)
            setBlinkingState()
        }else{
            // Hidden rows collapse to zero height but keep their slot in the adapter.
            binding.constraintRoot.makeHeightZero()
        }
    }

    private fun updateUi(isLastPosition: Boolean) {
        if(isLastPosition){
            binding.dottedLine.visibility = View.GONE
        }else{
            binding.dottedLine.visibility = View.VISIBLE
        }

        // This is an exact string match: a null or any other value takes the not-completed branch.
        if (orderStatus == "completed"){
            doIfOrderStatusCompleted()
        }else{
            binding.constraintRoot.visibility = View.VISIBLE
            doIfOrderStatusNotCompleted()
        }
    }

    private fun doIfOrderStatusCompleted() {
        binding.dottedLine.background =
            ContextCompat.getDrawable(
                binding.constraintRoot.context,
                R.drawable.vertical_line
            )
        binding.statusIcon.setImageResource(R.drawable.ic_tick_green)
    }

    private fun doIfOrderStatusNotCompleted() {
        // Example with size 4: position 3 gets the ripple and the unselected icon, position 2 gets
        // the selected icon with a dashed connector, and positions 0 and 1 get a solid connector.
        // If size is null, both comparisons fall back to 0, so position 0 is treated as the last
        // row.
        if ((size?.minus(1) ?: 0) == position){
            startRippleAnimation()
            binding.statusIcon.setImageResource(R.drawable.circle_status_unselected)
        }else {
            if ((size?.minus(2) ?: 0) == position){
                binding.statusIcon.setImageResource(R.drawable.circle_status_selected)
                binding.dottedLine.background =
                    ContextCompat.getDrawable(
                        binding.constraintRoot.context,
                        R.drawable.vertical_dashed_line
                    )
            }else{
                binding.dottedLine.background =
                    ContextCompat.getDrawable(
                        binding.constraintRoot.context,
                        R.drawable.vertical_line
                    )
                binding.statusIcon.setImageResource(R.drawable.circle_status_selected)
            }

        }
    }

    // Whether this row should keep the ripple loop running while it is attached
    private var rippleActive = false

    /**
     * Detaching stops the self-reposting loop while the row is off screen. Reattaching restarts it
     * only if the latest bind made this row the active last step.
     */
    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (rippleActive) startRippleAnimation()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animHandler.removeCallbacks(listenNowAnimationRunnable)
            }
        })
    }

    private fun startRippleAnimation() {
        // Removing the callback before running it keeps two reposting loops from overlapping,
        // which would double the pulse rate.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = true
        listenNowAnimationRunnable.run()
    }

    /**
     * setMargins takes raw pixels and sets all four sides, so any left, right or bottom margin on
     * these views is overwritten with 0.
     */
    private fun setTopPaddingForDotView(paddingTop: Int) {

        (binding.ripple1.layoutParams as ViewGroup.MarginLayoutParams).run {
            setMargins(0, paddingTop,0,0)
            binding.ripple1.requestLayout()
        }
        (binding.ripple2.layoutParams as ViewGroup.MarginLayoutParams).run {
            setMargins(0, paddingTop,0,0)
            binding.ripple2.requestLayout()
        }
        (binding.ripple3.layoutParams as ViewGroup.MarginLayoutParams).run {
            setMargins(0, paddingTop,0,0)
            binding.ripple3.requestLayout()
        }
        (binding.statusIcon.layoutParams as ViewGroup.MarginLayoutParams).run {
            setMargins(0, paddingTop,0,0)
            binding.statusIcon.requestLayout()
        }
    }

    private fun setBlinkingState(){
        // This is the same incomplete-and-last test that drives the ripple. The highlight plays
        // once per bind; it does not loop.
        if (orderStatus!= "completed" && this.position == this.size?.minus(1)){
            //will start blinking
            binding.frameBlink.alpha = 1f
            binding.frameBlink.visibility = View.VISIBLE
            // Fades the highlight in from 0 to 0.2 over 1000 ms after a 200 ms delay, then out
            // again. When the fade-out ends, frameBlink is hidden.
            val animation: Animation = AlphaAnimation(0.0f, 0.2f).apply {
                duration = 1000
                startOffset = 200
            }
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    //reverse
                    val animation = AlphaAnimation(0.2f, 0.0f).apply {
                        duration = 1000
                        startOffset = 200
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationEnd(animation: Animation) {
                                // Hiding frameBlink at the end leaves it invisible until a later
                                // bind matches the condition again.
                                binding?.frameBlink?.setVisibility(View.GONE)
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                            override fun onAnimationStart(animation: Animation) {}
                        })
                    }
                    binding?.frameBlink?.startAnimation(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            binding?.frameBlink?.startAnimation(animation)
            setTopPaddingForDotView(12)
        } else {
            // A recycled holder may still carry the 12 px offset from an earlier bind, so every
            // other row resets it to 0.
            setTopPaddingForDotView(0)
        }
    }

    /**
     * A null status sets null text, which clears both TextViews.
     */
    private fun setTexts(status: PrasadDispatchStatus?){
        binding.header.text = status?.header
        binding.description.text = status?.description
    }

    private fun setImages(status: PrasadDispatchStatus){
        // Only an explicit true shows the check mark; null and false both hide it.
        if (status.is_prasad_dispatched == true)
            binding.checkMark.visibility = View.VISIBLE
        else
            binding.checkMark.visibility = View.GONE
    }
}
