/*
 * Renders one step of a prasad delivery tracking timeline inside a RecyclerView row. setData
 * either collapses the row or fills it: it sets the texts, wires the click listeners, sets
 * visibility, picks the status icon and connector line, runs a one-time blink on the last row and
 * fires an impression event. The holder-wide deliveryStatus drives every branch. setData stores
 * position and size, which setBlinkingState and doIfOrderStatusNotCompleted read later. The
 * rippleActive flag, animHandler and listenNowAnimationRunnable together run a repeating ripple
 * loop that the attach listener pauses and resumes.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.OfferingsPoojaPrasadTrackingBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.common.visible
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.TrackingData

import app.preferences.AppPreferences

/**
 * deliveryStatus is fixed when the holder is built, so every item this holder binds shares the
 * same status. Only the per-call TrackingData, position and size change from bind to bind.
 */
class OfferingsPoojaPrasadTrackingViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val deliveryStatus: String?,
    private val onViewUpdateClicked: () -> Unit,
    private val onPhoneNumberClicked: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    val binding = OfferingsPoojaPrasadTrackingBinding.bind(view)
    /**
     * Both stay null until a bind that has visible true and non-null data. A later collapsing bind
     * leaves the old values in place.
     */
    var position: Int? = null
    var size: Int? = null
    /**
     * Stays empty until a bind with status delivery_failed or delivery_reattempt runs
     * updatePhoneNumberUI. The tvDesc click handler passes this value to onPhoneNumberClicked.
     */
    var phoneNumber = ""
    /**
     * Set to true only by startRippleAnimation and reset on every updateUi. The attach listener
     * reads it to decide whether to restart the ripple loop.
     */
    private var rippleActive = false

    fun setData(
        trackingData: TrackingData?,
        position: Int,
        visible: Boolean?,
        viewHolderInLastPosition: Boolean,
        size: Int
    ) {
        // A null visible is treated as hidden. If visible is true but trackingData is null, the
        // height is restored but the row keeps whatever the previous bind left in it.
        if (visible == true) {
            binding.constraintRoot.makeHeightWrapContent()
            if (trackingData != null) {
                this.position = position
                this.size = size
                binding.constraintRoot.visible()
                setTexts(trackingData)
                onClick()
                setVisibility(trackingData)
                // updateUi runs before setBlinkingState. It cancels any ripple loop left over from
                // the previous item this recycled holder showed, and may restart the loop for the
                // new item.
                updateUi(viewHolderInLastPosition)
                setBlinkingState()
                fireImpressionEvents()
            }
        } else {
            binding.constraintRoot.makeHeightZero()
        }
    }

    /**
     * Runs on every successful bind, so rebinding while scrolling logs the impression again. Any
     * exception from analytics is swallowed so it cannot break binding.
     */
    private fun fireImpressionEvents(eventType: String = "booking_history_L2_section_impression") {
        try {
            analytics.logEvent(eventType, "app", "impression")

        } catch (e: Exception) {
        }
    }

    private fun fireClickViewUpdate() {
        try {
            analytics.logEvent("prasad_tracking_log_BS_click", "user", "click")
        } catch (e: Exception) {
        }
    }

    private fun onClick() {
        // The listeners are reassigned on each bind and replace the previous ones. Nothing is
        // bound to item data except what phoneNumber holds at tap time.
        binding.tvViewUpdate.setOnClickListener {
            onViewUpdateButtonClick(it)
        }

        binding.ivViewUpdateIcon.setOnClickListener {
            onViewUpdateIconClick(it)
        }

        binding.tvDesc.setOnClickListener {
            onPhoneNumberTextClick(it)
        }
    }

    private fun onViewUpdateIconClick(view: View) {
        onViewUpdateClicked.invoke()
        fireClickViewUpdate()
    }


    private fun onPhoneNumberTextClick(view: View) {
        // Taps on the description are forwarded only for the two statuses where
        // updatePhoneNumberUI filled phoneNumber. For every other status they do nothing.
        if (deliveryStatus == "delivery_failed" || deliveryStatus == "delivery_reattempt") {
            onPhoneNumberClicked.invoke(phoneNumber)
        }
    }

    private fun onViewUpdateButtonClick(view: View) {
        onViewUpdateClicked.invoke()
        fireClickViewUpdate()
    }

    private fun updateUi(isLastPosition: Boolean) {
        // Stops a pending repost of the ripple loop and clears the flag first. Only the
        // not-completed branch for the last row turns it back on.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = false
        binding.apply {
            // Check if it's the last item
            if (isLastPosition) {
                viewDottedLine.visibility = View.GONE
            } else {
                viewDottedLine.visibility = View.VISIBLE
            }

            // Success gives a green tick, failed or reattempt gives a red circle, and any other
            // status, including null, falls through to the position-based handling.
            when (deliveryStatus) {
                "delivery_success" -> {
                    doIfOrderStatusCompleted()
                }

                "delivery_failed", "delivery_reattempt" -> {
                    doIfOrderStatusFailed()
                }

                else -> {
                    constraintRoot.visibility = View.VISIBLE
                    doIfOrderStatusNotCompleted()
                }
            }
        }
    }

    private fun setBlinkingState() {
        // Example: with size 4, only position 3 counts as last. If size is null the comparison is
        // against null, so no row counts as last here, unlike the 0 fallback in
        // doIfOrderStatusNotCompleted.
        val isLastPosition = position == size?.minus(1)
        // The blink applies to the last row for every status except delivery_success, so failed
        // and reattempt rows blink too.
        val isBlinkingStateNeeded = isLastPosition && deliveryStatus != "delivery_success"

        if (isBlinkingStateNeeded) {
            binding.frameBlink.alpha = 1f
            binding.frameBlink.visibility = View.VISIBLE
            // The frame stays fully visible for 200 ms, then fades from 0 to 0.2 over 1000 ms.
            // A second fade from 0.2 to 0 follows, and when it ends, the frame is hidden.
            val anim1 = AlphaAnimation(0f, 0.2f)
            anim1.duration = 1000
            anim1.startOffset = 200
            anim1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    val anim2 = AlphaAnimation(0.2f, 0f)
                    anim2.duration = 1000
                    anim2.startOffset = 200
                    anim2.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            binding.frameBlink.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    binding.frameBlink.startAnimation(anim2)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.frameBlink.startAnimation(anim1)
            // Blinking rows push the status dot and all three ripple views down by 10 px. Other
            // rows reset the margin to 0 so a recycled holder does not keep the offset.
            setTopPaddingForDotView(10)
        } else {
            setTopPaddingForDotView(0)
        }
    }

    private fun setTopPaddingForDotView(padding: Int) {
        binding.rlLeft1Ripple1.apply {
            // The cast requires the parent layout to give these views MarginLayoutParams;
            // otherwise it throws a ClassCastException. All four views receive the same top
            // margin.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, padding, 0, 0)
            requestLayout()
        }
        binding.rlLeft1Ripple2.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, padding, 0, 0)
            requestLayout()
        }
        binding.rlLeft1Ripple3.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, padding, 0, 0)
            requestLayout()
        }
        binding.ivStatus.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, padding, 0, 0)
            requestLayout()
        }
    }

    private fun setVisibility(data: TrackingData?) {
        binding.apply {
            // The view-update controls stay visible for any status not listed here, such as
            // delivery_reattempt, a null status or an unknown value.
            if (deliveryStatus == "delivery_success" || deliveryStatus == "delivery_failed" || deliveryStatus == "order_created" || deliveryStatus == "not_deliverable" || deliveryStatus == "deliverable") {
                tvViewUpdate.visibility = View.GONE
                ivViewUpdateIcon.visibility = View.GONE
            } else {
                tvViewUpdate.visibility = View.VISIBLE
                ivViewUpdateIcon.visibility = View.VISIBLE
            }

            if (deliveryStatus == "delivery_success") {
                ivCompleteTick.visibility = View.VISIBLE
            } else {
                ivCompleteTick.visibility = View.GONE
            }

            val headerText = data?.header
            // An empty or null header or subtitle hides its TextView entirely, so the row shows no
            // blank line for it.
            if (headerText.isNullOrEmpty()) {
                tvHeader.visibility = View.GONE
            } else {
                tvHeader.visibility = View.VISIBLE
            }
            val descText = data?.subTitle
            if (descText.isNullOrEmpty()) {
                tvDesc.visibility = View.GONE
            } else {
                tvDesc.visibility = View.VISIBLE
            }
        }
    }

    private fun setTexts(data: TrackingData?) {
        binding.tvHeader.text = data?.header

        if (deliveryStatus == "delivery_success") {
            val deliveryLocation = data?.deliveryLocation
            // Example: subtitle "Delivered" and location "Home" give "Delivered · Home". With an
            // empty subtitle only the location string is shown.
            if (data?.subTitle.isNullOrEmpty())
                binding.tvDesc.text = deliveryLocation.toString()
            else
                binding.tvDesc.text = "${data?.subTitle} · $deliveryLocation"


        } else if (deliveryStatus != "delivery_failed" && deliveryStatus != "delivery_reattempt") {
            // Any status other than success, failed or reattempt shows the subtitle as plain text.
            binding.tvDesc.text = data?.subTitle
        } else {
            updatePhoneNumberUI(data)
        }


    }

    private fun updatePhoneNumberUI(data: TrackingData?) {
        binding.apply {

            phoneNumber = data?.customerSupportContact.toString()

            val textViewText = "${data?.subTitle}\n$phoneNumber"

            val spannable = SpannableString(textViewText)
            // Example: subtitle "Call us" and number "12345" make the text "Call us\n12345".
            // indexOf gives 8 and endIndex 13, so the blue colour and underline cover just the
            // number.
            val startIndex = textViewText.indexOf(phoneNumber)
            val endIndex = startIndex + phoneNumber.length

            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#1573DF")),
                startIndex,
                endIndex,
                0
            )

            spannable.setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                0
            )
            tvDesc.text = spannable

        }
    }

    /**
     * A completed step gets a solid connector line and a green tick.
     */
    private fun doIfOrderStatusCompleted() {
        binding.apply {
            viewDottedLine.background =
                ContextCompat.getDrawable(constraintRoot.context, R.drawable.vertical_line)

            ivStatus.setImageResource(R.drawable.ic_tick_green)
        }
    }


    /**
     * A failed step also gets a solid connector line, but with a red circle.
     */
    private fun doIfOrderStatusFailed() {
        binding.apply {
            viewDottedLine.background =
                ContextCompat.getDrawable(constraintRoot.context, R.drawable.vertical_line)
            ivStatus.setImageResource(R.drawable.red_circle)
        }
    }


    private fun doIfOrderStatusNotCompleted() {
        binding.apply {
            // If size is null, both checks compare against 0 and the last-position branch wins for
            // position 0. Example: with size 5, position 4 ripples with an unselected circle,
            // position 3 gets a selected circle with a dashed line, and positions 0 to 2 get solid
            // lines.
            val isLastPosition = position == (size?.minus(1) ?: 0)
            val isBottomLastPosition = position == (size?.minus(2) ?: 0)

            if (isLastPosition) {
                startRippleAnimation()
                ivStatus.setImageResource(R.drawable.circle_status_unselected)
            } else {
                if (isBottomLastPosition) {
                    ivStatus.setImageResource(R.drawable.circle_status_selected)
                    val drawable = ContextCompat.getDrawable(constraintRoot.context, R.drawable.vertical_dashed_line)
                    binding.viewDottedLine.background = drawable
                } else {
                    binding.viewDottedLine.background = ContextCompat.getDrawable(constraintRoot.context, R.drawable.vertical_line)
                    ivStatus.setImageResource(R.drawable.circle_status_selected)
                }
            }
        }
    }

    private fun startRippleAnimation() {
        // Removing any queued run before calling run directly keeps repeated calls from stacking
        // several loops on the handler.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = true
        listenNowAnimationRunnable.run()
    }

    /**
     * Created on first use. It posts to the main looper, so each loop cycle runs on the UI thread.
     */
    private val animHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Each cycle grows the three ripple views, to 1.6, 1.6 and 2 times their size, while fading
     * them out over 1000, 700 and 500 ms. It then reposts itself after 1500 ms, so even the
     * slowest ripple has finished before the next cycle. An exception before postDelayed skips the
     * repost and ends the loop.
     */
    private val listenNowAnimationRunnable =
        object : Runnable {
            override fun run() {
                try {

                    val duration = 1000L
                    with(binding) {
                        rlLeft1Ripple1.animate()
                            .scaleX(1.6f)
                            .scaleY(1.6f)
                            .alpha(0f)
                            .setDuration(duration)
                            .withEndAction {
                                resetRippleOne(binding)

                            }

                        rlLeft1Ripple2.animate()
                            .scaleX(1.6f)
                            .scaleY(1.6f)
                            .alpha(0f)
                            .setDuration(700)
                            .withEndAction {
                                resetRippleTwo(binding)

                            }

                        rlLeft1Ripple3.animate()
                            .scaleX(2f)
                            .scaleY(2f)
                            .alpha(0f)
                            .setDuration(500)
                            .withEndAction {
                                resetRippleThree(binding)
                            }

                    }

                    // Repeat the ripple loop
                    animHandler.postDelayed(this, duration + 500L)

                } catch (e: Exception) {

                }
            }

            // Restoring scale 1 and alpha 1 at each end action lets the next cycle animate again
            // from the full, unscaled state.
            private fun resetRippleOne(binding: OfferingsPoojaPrasadTrackingBinding) {
                with(binding) {
                    rlLeft1Ripple1.scaleX = 1f
                    rlLeft1Ripple1.scaleY = 1f
                    rlLeft1Ripple1.alpha = 1f
                }
            }

            private fun resetRippleTwo(binding: OfferingsPoojaPrasadTrackingBinding) {
                with(binding) {
                    rlLeft1Ripple2.scaleX = 1f
                    rlLeft1Ripple2.scaleY = 1f
                    rlLeft1Ripple2.alpha = 1f
                }
            }

            private fun resetRippleThree(binding: OfferingsPoojaPrasadTrackingBinding) {
                with(binding) {
                    rlLeft1Ripple3.scaleX = 1f
                    rlLeft1Ripple3.scaleY = 1f
                    rlLeft1Ripple3.alpha = 1f
                }
            }
        }

    init {
        // Detaching cancels only the queued repost; ripple animations already running are left to
        // finish. Reattaching resumes the loop only if the last bind had turned it on.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (rippleActive) startRippleAnimation()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animHandler.removeCallbacks(listenNowAnimationRunnable)
            }
        })
    }
}
