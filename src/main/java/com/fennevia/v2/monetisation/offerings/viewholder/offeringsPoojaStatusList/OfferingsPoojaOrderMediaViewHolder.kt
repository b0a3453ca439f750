/*
 * Binds one order-media entry (video, image or YouTube) in a pooja order status timeline, passing
 * clicks and video thumbnail loading to a listener supplied by the owner. setData drives each
 * bind: it stops any running ripple, stores position and size, then sets views by media type,
 * fills texts, wires clicks, styles the timeline dot and line, and blinks the last step. The
 * ripple on the current step loops through a main-looper Handler that reposts a runnable every
 * 1500 ms. The rippleActive flag and an attach-state listener pause that loop on detach and resume
 * it on reattach, while order status, delivery status and store type stay fixed per holder and
 * decide whether steps show as completed.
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

import databinding.OfferingsPoojaStatusOrderMediaItemBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderMedia

import app.preferences.AppPreferences

class OfferingsPoojaOrderMediaViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    private val onPoojaOrderMediaClickListener: OnPoojaOrderMediaClickListener,
    val orderStatus: String?,
    val deliveryStatus: String?,
    val orderStoreType: String?
) : RecyclerView.ViewHolder(view) {

    val binding = OfferingsPoojaStatusOrderMediaItemBinding.bind(view)
    /**
     * Stored by setData and compared with size - 1 and size - 2 to find the last and
     * second-to-last steps; both must be set before updateUi and setBlinkingState run.
     */
    var position: Int? = null
    var size: Int? = null
    /**
     * Set true only by startRippleAnimation and cleared at the start of every setData, so a
     * recycled holder does not resume the ripple of an item it no longer shows.
     */
    private var rippleActive = false

    init {
        // Detaching removes pending posts so the loop stops off screen; attaching restarts it only
        // if this bind started a ripple, removing callbacks first so two chains of posts never run
        // at once.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (rippleActive) {
                    animHandler.removeCallbacks(listenNowAnimationRunnable)
                    listenNowAnimationRunnable.run()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                animHandler.removeCallbacks(listenNowAnimationRunnable)
            }
        })
    }

    interface OnPoojaOrderMediaClickListener {
        fun onPoojaOrderMediaClicked(media: OrderMedia?)

        // Media Card Actions
        fun onOrderMediaShareClicked(media: OrderMedia?)
        fun onOrderMediaDownloadClicked(media: OrderMedia?)

        // Media Card Video Thumbnail
        fun onOrderMediaVideoThumbnailLoad(
            media: OrderMedia?,
            binding: OfferingsPoojaStatusOrderMediaItemBinding
        )
    }

    /**
     * Does nothing unless visible is exactly true and orderMedia is non-null, so the holder keeps
     * whatever it showed before; otherwise the steps run in this order because updateUi and
     * setBlinkingState read the position and size stored here.
     */
    fun setData(
        orderMedia: OrderMedia?,
        position: Int,
        visible: Boolean?,
        viewHolderInLastPosition: Boolean,
        size: Int
    ) {
        if (visible == true && orderMedia != null) {
            rippleActive = false
            animHandler.removeCallbacks(listenNowAnimationRunnable)
            this.position = position
            this.size = size
            updateUiBasedOnType(orderMedia)
            setTexts(orderMedia)
            setImages(orderMedia)
            onClicks(orderMedia)
            updateUi(orderMedia, viewHolderInLastPosition)
            setBlinkingState()
        }
    }

    private fun setImages(orderMedia: OrderMedia?) {
        binding.apply {
        }
    }

    private fun updateUiBasedOnType(orderMedia: OrderMedia?) {
        // Any other type, or a null one, changes no visibility, leaving the state from an earlier
        // bind of this holder.
        when (orderMedia?.media?.type) {
            "video" -> {
                // Loading the video thumbnail is left to the listener, which gets the binding to
                // fill in.
                onPoojaOrderMediaClickListener.onOrderMediaVideoThumbnailLoad(orderMedia, binding)
                binding.apply {
                    btnVideo.visibility = View.GONE
                    ivThumbnail.visibility = View.VISIBLE
                    view.visibility = View.GONE
                    linearButton.visibility = View.VISIBLE
                    ivPlayIcon.visibility = View.VISIBLE
                }
            }

            "image" -> {
                binding.apply {
                    ivPlayIcon.visibility = View.GONE
                    // A null media_url is passed as an empty string.
                    binding.ivThumbnail.loadImage(orderMedia?.media?.media_url ?: "")
                    btnVideo.visibility = View.GONE
                    ivThumbnail.visibility = View.VISIBLE
                    view.visibility = View.GONE
                    linearButton.visibility = View.GONE
                }
            }

            "youtube" -> {
                // YouTube entries show only the watch button, with no thumbnail or play icon.
                binding.apply {
                    ivPlayIcon.visibility = View.GONE
                    btnVideo.visibility = View.VISIBLE
                    ivThumbnail.visibility = View.GONE
                    view.visibility = View.VISIBLE
                    linearButton.visibility = View.GONE
                }
            }
        }
    }

    private fun setTexts(
        orderMedia: OrderMedia?,
    ) {

        binding.apply {
            tvHeader.text = orderMedia?.header
            tvDesc.text = orderMedia?.description
            // The watch button label comes from the entry's meta_data, not from a resource.
            btnVideo.text = orderMedia?.meta_data?.watch_video_text
        }
    }

    private fun onClicks(orderMedia: OrderMedia?) {
        // Media Card Clicks
        binding.apply {
            btnVideo.setOnClickListener {
                onPoojaOrderMediaClickListener.onPoojaOrderMediaClicked(orderMedia)
            }
            // Only video thumbnails open the media; tapping an image thumbnail does nothing.
            ivThumbnail.setOnClickListener {
                if (orderMedia?.media?.type == "video") {
                    onPoojaOrderMediaClickListener.onPoojaOrderMediaClicked(orderMedia)
                }
            }
            btnDownload.setOnClickListener {
                onPoojaOrderMediaClickListener.onOrderMediaDownloadClicked(orderMedia)
            }
            btnWhatsappShare.setOnClickListener {
                onPoojaOrderMediaClickListener.onOrderMediaShareClicked(orderMedia)
            }
        }
    }

    private fun setBlinkingState() {
        // Only the last item blinks, and only while the order is not completed; with size 4 that
        // is position 3, and a null size never matches because size?.minus(1) is null.
        if (orderStatus != "completed" && position == size?.minus(1)) {
            binding.frameBlink.alpha = 1f
            binding.frameBlink.visibility = View.VISIBLE

            // Fades frameBlink from 0 to 0.2 alpha over 1000 ms after a 200 ms delay, then back to
            // 0. When the fade-out ends, the frame is hidden with GONE.
            val fadeInAnimation = AlphaAnimation(0.0f, 0.2f).apply {
                duration = 1000
                startOffset = 200
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        val fadeOutAnimation = AlphaAnimation(0.2f, 0.0f).apply {
                            duration = 1000
                            startOffset = 200
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {}
                                override fun onAnimationEnd(animation: Animation?) {
                                    binding.frameBlink.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation?) {}
                            })
                        }
                        binding.frameBlink.startAnimation(fadeOutAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
            binding.frameBlink.startAnimation(fadeInAnimation)
            // The 12 px top margin on the last step is reset to 0 in the else branch, so a
            // recycled holder does not keep it.
            setTopPaddingForDotView(12)
        } else {
            setTopPaddingForDotView(0)
        }
    }

    /**
     * Sets a top margin, not padding, and zeroes the other margins, on the three ripple layers and
     * the status icon so they stay aligned; requestLayout makes each new margin take effect.
     */
    private fun setTopPaddingForDotView(padding: Int) {
        val firstRipple = binding.rlLeft1Ripple1
        (firstRipple.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, padding, 0, 0)
        firstRipple.requestLayout()
        val secondRipple = binding.rlLeft1Ripple2
        (secondRipple.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, padding, 0, 0)
        secondRipple.requestLayout()
        val thirdRipple = binding.rlLeft1Ripple3
        (thirdRipple.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, padding, 0, 0)
        thirdRipple.requestLayout()
        val statusIcon = binding.ivStatus
        (statusIcon.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, padding, 0, 0)
        statusIcon.requestLayout()
    }

    // desc will be visible or gone
    private fun updateUi(orderMedia: OrderMedia?, viewHolderInLastPosition: Boolean) {
        if (viewHolderInLastPosition) {
            binding.viewDottedLine.visibility = View.GONE
        } else {
            binding.viewDottedLine.visibility = View.VISIBLE
        }
        // Pooja orders count as done by deliveryStatus "delivery_success"; every other store type
        // counts as done only when orderStatus is "completed".
        if (orderStoreType == "pooja") {
            if (deliveryStatus != "delivery_success") {
                // The root is made visible only on the not-completed path; the completed path
                // leaves root visibility as it was.
                binding.root.visibility = View.VISIBLE
                doIfOrderStatusNotCompleted()
            } else {
                doIfOrderStatusCompleted()
            }
        } else {
            if (orderStatus == "completed") {
                doIfOrderStatusCompleted()
            } else {
                binding.root.visibility = View.VISIBLE
                doIfOrderStatusNotCompleted()
            }
        }

        binding.apply {
            if (orderMedia?.description.isNullOrEmpty()) {
                tvDesc.visibility = View.GONE
            } else {
                tvDesc.visibility = View.VISIBLE
            }
        }
    }

    private fun doIfOrderStatusNotCompleted() {
        // With size 5, position 4 gets the ripple and an unselected circle, position 3 a selected
        // circle and a dashed line, and the rest a solid line; a null size compares against 0, so
        // position 0 is then treated as the current step.
        if (position == (size?.minus(1) ?: 0)) {
            startRippleAnimation()
            binding.ivStatus.setImageResource(R.drawable.circle_status_unselected)
        } else if (position == (size?.minus(2) ?: 0)) {
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
            val drawable =
                ContextCompat.getDrawable(binding.constraintMedia.context, R.drawable.vertical_dashed_line)
            binding.viewDottedLine.background = drawable
        } else {
            binding.viewDottedLine.background =
                ContextCompat.getDrawable(binding.constraintMedia.context, R.drawable.vertical_line)
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
        }
    }

    /**
     * Completed orders show a solid line and a green tick on every step, whatever its position.
     */
    private fun doIfOrderStatusCompleted() {
        binding.viewDottedLine.background =
            ContextCompat.getDrawable(binding.root.context, R.drawable.vertical_line)
        binding.ivStatus.setImageResource(R.drawable.ic_tick_green)
    }

    /**
     * Uses the main looper because the posted runnable touches views, which must happen on the UI
     * thread.
     */
    private val animHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun startRippleAnimation() {
        // The flag is set before the first run so the attach listener can resume the loop later.
        rippleActive = true
        listenNowAnimationRunnable.run()
    }

    /**
     * Each run scales and fades the three ripple layers at different speeds (1000, 700 and 500 ms)
     * and then snaps each layer back to full size and opacity.
     */
    private val listenNowAnimationRunnable = object : Runnable {
        override fun run() {
            try {
                binding.apply {
                    rlLeft1Ripple1.animate().scaleX(1.6f).scaleY(1.6f).alpha(0f).setDuration(1000)
                        .withEndAction {
                            rlLeft1Ripple1.scaleX = 1.0f
                            rlLeft1Ripple1.scaleY = 1.0f
                            rlLeft1Ripple1.alpha = 1f
                        }
                    rlLeft1Ripple2.animate().scaleX(1.8f).scaleY(1.8f).alpha(0f).setDuration(700)
                        .withEndAction {
                            rlLeft1Ripple2.scaleX = 1.0f
                            rlLeft1Ripple2.scaleY = 1.0f
                            rlLeft1Ripple2.alpha = 1f
                        }
                    rlLeft1Ripple3.animate().scaleX(2.0f).scaleY(2.0f).alpha(0f).setDuration(500)
                        .withEndAction {
                            rlLeft1Ripple3.scaleX = 1.0f
                            rlLeft1Ripple3.scaleY = 1.0f
                            rlLeft1Ripple3.alpha = 1f
                        }
                }
                // Reposts itself every 1500 ms, longer than the slowest 1000 ms layer, so each
                // cycle resets before the next starts; only the removeCallbacks calls in setData
                // and on detach end the chain.
                animHandler.postDelayed(this, 1500)
            } catch (e: Exception) {
            }
        }
    }

}
