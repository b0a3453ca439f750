/*
 * Binds one StoreInfoPooja step into a vertical status timeline row and drives its animations.
 * setData stops any running ripple and stores position and size, then sets texts, the image, the
 * connector line and status icon (updateUi), and the one-shot blink (setBlinkingState). The last
 * two read position, size and the constructor's orderStatus to decide which row is the current
 * step. A main-thread handler reposts a ripple runnable, and an attach-state listener resumes or
 * cancels that loop as the row enters or leaves the window, guided by rippleActive.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import databinding.OfferingsPoojaStoreInfoPoojaBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.common.visible
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.StoreInfoPooja
import app.preferences.AppPreferences

class OfferingsPoojaStoreInfoPoojaViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val storeType: String,
    val orderStatus: String?

) :
    RecyclerView.ViewHolder(view) {
    val binding = OfferingsPoojaStoreInfoPoojaBinding.bind(view)
    /**
     * Set only by setData when data is present. Read to tell the last row (size - 1) and the
     * second-to-last row (size - 2) apart from the others.
     */
    var position : Int? = null
    var size : Int? = null

    private fun setImages(pooja: StoreInfoPooja) {
        // A null URL is passed as an empty string.
        binding.ivTempleImage.loadImageNormal(pooja.store_icon_url ?: "")
    }

    // Main-thread handler that reschedules the ripple animation
    internal val animHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Repeating ripple pulse around the status icon
    private val listenNowAnimationRunnable = object : Runnable {
        // Each run starts three pulses of 1000, 700 and 500 ms and then reposts itself after 1500
        // ms. Every pulse has ended and been reset to scale 1 and alpha 1 before the next run.
        override fun run() {
            try {
                val pulseAnim1 = binding.rlLeft1Ripple1
                val pulseAnim2 = binding.rlLeft1Ripple2
                val pulseAnim3 = binding.rlLeft1Ripple3

                // First pulse
                pulseAnim1.animate()
                    .scaleX(1.6f).scaleY(1.6f)
                    .alpha(0.0f)
                    .setDuration(1000)
                    .withEndAction { resetRippleOne(binding) }

                // Second pulse
                pulseAnim2.animate()
                    .scaleX(1.8f).scaleY(1.8f)
                    .alpha(0.0f)
                    .setDuration(700)
                    .withEndAction { resetRippleTwo(binding) }

                // Third pulse
                pulseAnim3.animate()
                    .scaleX(2.0f).scaleY(2.0f)
                    .alpha(0.0f)
                    .setDuration(500)
                    .withEndAction { resetRippleThree(binding) }

                // Schedule the next pulse
                animHandler.postDelayed(this, 1500L)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * For a completed order, every row gets a solid connector and a green tick, and no ripple is
     * started.
     */
    private fun doIfOrderStatusCompleted() {
        binding.viewDottedLine.background = ContextCompat.getDrawable(
            binding.constraintRoot.context,
            R.drawable.vertical_line
        )

        binding.ivStatus.setImageResource(R.drawable.ic_tick_green)
    }

    private fun doIfOrderStatusNotCompleted() {
        // Example with size 4: row 3 is the current step and ripples with an unselected circle,
        // row 2 gets a dashed line leading to it, and rows 0 and 1 get solid lines.
        if ((size?.minus(1) ?: 0) == position) {
            startRippleAnimation()
            binding.ivStatus.setImageResource(R.drawable.circle_status_unselected)
        } else if ((size?.minus(2) ?: 0) == position) {
            binding.ivStatus
                .setImageResource(R.drawable.circle_status_selected)
            val dashedLineBackground = ContextCompat.getDrawable(
                binding.constraintRoot.context,
                R.drawable.vertical_dashed_line
            )
            binding.viewDottedLine.background = dashedLineBackground
        } else {
            binding.viewDottedLine.background = ContextCompat.getDrawable(
                binding.constraintRoot.context,
                R.drawable.vertical_line
            )
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
        }
    }


    private fun setBlinkingState() {
        // Only the last row of an order that is not completed blinks; this is the same row that
        // gets the ripple.
        if (orderStatus != "completed" && position == size?.minus(1)) {


            binding.frameBlink.alpha = 1f // Ensure the view is visible
            binding.frameBlink.visibility = View.VISIBLE
            // Fades in from 0 to 0.2 after a 200 ms delay over 1000 ms, then the listener chains
            // an equal fade-out. One cycle runs per bind, about 2.4 s in total, and the frame ends
            // GONE.
            val fadeIn = AlphaAnimation(0.0f, 0.2f).apply {
                duration = 1000
                startOffset = 200
            }

            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    val fadeOut = AlphaAnimation(0.2f, 0.0f).apply {
                        duration = 1000
                        startOffset = 200
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            override fun onAnimationRepeat(animation: Animation) {}
                            override fun onAnimationEnd(animation: Animation) {
                                // Once the fade-out ends, the blink frame is hidden until this row
                                // is bound again.
                                binding.frameBlink.visibility = View.GONE
                            }
                        })
                    }
                    binding.frameBlink.startAnimation(fadeOut)
                }
            })

            // Start the animation
            binding.frameBlink.startAnimation(fadeIn)

            // Shifts the ripples and the status icon down 12 pixels, since setMargins takes
            // pixels, on the blinking row.
            setTopPaddingForDotView(12)

        } else {
            // Other rows reset the margin to 0, so a recycled holder does not keep the blinking
            // row's offset.
            setTopPaddingForDotView(0)
        }
    }

    // Whether this row should keep the ripple loop running while it is attached
    private var rippleActive = false

    init {
        // Registered once per holder. On detach the pending post is removed so an offscreen row
        // stops rescheduling. On attach the loop restarts only if this row still wants it.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (rippleActive) {
                    // Removing before running keeps a single post chain alive; two chains would
                    // double the pulse rate.
                    animHandler.removeCallbacks(listenNowAnimationRunnable)
                    listenNowAnimationRunnable.run()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                animHandler.removeCallbacks(listenNowAnimationRunnable)
            }
        })
    }

    private fun startRippleAnimation() {
        // Cleared first for the same reason, since a rebind or reattach may start the loop again.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = true
        listenNowAnimationRunnable.run()
    }

    private fun updateUi(viewHolderInLastPosition: Boolean) {
        // Set the visibility of viewDottedLine
        binding.viewDottedLine.visibility = if (viewHolderInLastPosition) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // orderStatus comes from the constructor, so every row bound by this holder takes the same
        // branch.
        if (orderStatus == "completed") {
            doIfOrderStatusCompleted()
        } else {
            // Only this branch forces the root visible.
            binding.constraintRoot.visibility = View.VISIBLE
            doIfOrderStatusNotCompleted()
        }
    }

    /**
     * The same top margin goes on the three ripples and the status icon so they stay aligned.
     */
    private fun setTopPaddingForDotView(topMargingValue: Int) {
        // Only the top margin is set; left, right and bottom are overwritten with 0.
        val layoutParams = binding.rlLeft1Ripple1.layoutParams as android.view.ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            0,
            topMargingValue,
            0,
            0
        )

        // requestLayout makes the changed margin take effect on the next layout pass.
        binding.rlLeft1Ripple1.requestLayout()

        val layoutParamsTwo = binding.rlLeft1Ripple2.layoutParams as android.view.ViewGroup.MarginLayoutParams
        layoutParamsTwo.setMargins(
            0,
            topMargingValue,
            0,
            0
        )

        binding.rlLeft1Ripple2.requestLayout()

        val layoutParamsRipple3 = binding.rlLeft1Ripple3.layoutParams as android.view.ViewGroup.MarginLayoutParams
        layoutParamsRipple3.setMargins(
            0,
            topMargingValue,
            0,
            0
        )

        binding.rlLeft1Ripple3.requestLayout()


        val layoutParamsThree = binding.ivStatus.layoutParams as android.view.ViewGroup.MarginLayoutParams
        layoutParamsThree.setMargins(
            0,
            topMargingValue,
            0,
            0
        )

        binding.ivStatus.requestLayout()
    }

    private fun setTexts(pooja: StoreInfoPooja, scrollStoreInfo : Boolean, context: Context) {

        if(scrollStoreInfo){
            binding.tvPoojaName.isSelected = true
            binding.tvPooja.isSelected = true

            // The fade_out animation runs only when scrolling is requested.
            binding.tvPooja.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
        }
        binding.tvPoojaName.text = pooja.store_name
        // For "store_info_pooja" the two lines show the pooja name and the location; for any other
        // store type they show the location and offeringsUsername.
        binding.tvPooja.text =
            if (storeType == "store_info_pooja") pooja.pooja_name else pooja.location
        binding.tvMandirName.text =
            if (storeType == "store_info_pooja") pooja.location else pooja.offeringsUsername


    }

    fun setData(
        poojaStoreInfo: StoreInfoPooja?,
        position: Int,
        visibilityOfPooja: Boolean?,
        viewHolderInLastPosition: Boolean,
        size: Int,
        scrollStoreInfo: Boolean,
        context: Context,
    ) {
        // Every bind first stops a loop left from the item this holder showed before. Only the
        // last-row branch of doIfOrderStatusNotCompleted turns it back on.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = false
        // Null and false both collapse the row; with the flag true but no data, nothing else is
        // rebound.
        if (visibilityOfPooja == true) {
            binding.constraintRoot.makeHeightWrapContent()
            poojaStoreInfo?.let {
                // Stored before updateUi and setBlinkingState, which both read them.
                this.position = position
                this.size = size
                binding.constraintRoot.visible()
                setTexts(it, scrollStoreInfo, context)
                setImages(it)
                updateUi(viewHolderInLastPosition)
                setBlinkingState()
            }
        } else {
            binding.constraintRoot.makeHeightZero()
        }
    }
}

/**
 * Each reset runs as its pulse's end action and restores scale 1 and alpha 1, so the next pulse
 * starts from the resting state.
 */
private fun resetRippleOne(binding: OfferingsPoojaStoreInfoPoojaBinding) {
    binding.rlLeft1Ripple1.scaleX = 1.0f
    binding.rlLeft1Ripple1.scaleY = 1.0f
    binding.rlLeft1Ripple1.alpha = 1.0f
}

private fun resetRippleTwo(binding: OfferingsPoojaStoreInfoPoojaBinding) {
    binding.rlLeft1Ripple2.scaleX = 1.0f
    binding.rlLeft1Ripple2.scaleY = 1.0f
    binding.rlLeft1Ripple2.alpha = 1.0f
}

private fun resetRippleThree(binding: OfferingsPoojaStoreInfoPoojaBinding) {
    binding.rlLeft1Ripple3.scaleX = 1.0f
    binding.rlLeft1Ripple3.scaleY = 1.0f
    binding.rlLeft1Ripple3.alpha = 1.0f
}
