/*
 * Binds one certificate row of a vertical order-status timeline in a RecyclerView: title and
 * subtitle text, a certificate image, three click callbacks, and a status dot with a connecting
 * line. setData is the entry point. When the row is visible it stores position and size, fills the
 * views, wires the clicks, then calls updateUi, which picks the dot and line drawables from
 * orderStatus and the row's place in the list. setBlinkingState then fades a highlight frame and
 * shifts the dot down on the last row of an order that is not completed; that row also runs a
 * repeating three-layer ripple driven by a main-looper Handler. rippleRunning records whether the
 * ripple should run, and an attach listener restarts or cancels it as the view enters or leaves
 * the window.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import databinding.OfferingsChadhavaCertificateInfoBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.CertificateInfo

import app.preferences.AppPreferences

class OfferingsTeltazaCertificateInfoViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val orderStatus: String?,
    private val onCertificateDownloadClicked: (cert: Certificate?) -> Unit,
    private val onCertificateItemClicked: (cert: Certificate?) -> Unit,
    private val onCertificateShareItemClicked: (cert: Certificate?) -> Unit,
) : RecyclerView.ViewHolder(view) {
    /**
     * Null until the first visible bind with a non-null certificateInfo; setData always sets both
     * before updateUi and setBlinkingState read them.
     */
    var position: Int? = null
    var size: Int? = null
    val binding: OfferingsChadhavaCertificateInfoBinding = OfferingsChadhavaCertificateInfoBinding.bind(view)

    /**
     * In a completed order every row gets the solid line and green tick regardless of position,
     * and no ripple starts because updateUi has already stopped it.
     */
    private fun doIfOrderStatusCompleted() {
        // vertical line between 2 dots
        binding.viewDottedLine.background = ContextCompat.getDrawable(binding.constraintRoot.context, R.drawable.vertical_line)

            // circle
            binding.ivStatus.setImageResource(R.drawable.ic_tick_green)
    }

    private fun doIfOrderStatusNotCompleted() {
        // Picks the look by distance from the end, e.g. size 4: position 3 gets the ripple and
        // unselected circle, position 2 a selected circle with a dashed line, and positions 0 and
        // 1 a selected circle with a solid line.
        if ((size?.minus(1) ?: 0) == position) {
            startRippleAnimation()
            binding.ivStatus.setImageResource(R.drawable.circle_status_unselected)
        } else if ((size?.minus(2) ?: 0) == position) {

            // second-to-last item: selected circle followed by a dashed line
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
            val drawable: Drawable? = ContextCompat.getDrawable(binding.constraintRoot.context, R.drawable.vertical_dashed_line)
            binding.viewDottedLine.background = drawable
        } else {
            // vertical line between 2 dots
            binding.viewDottedLine.background = ContextCompat.getDrawable(binding.constraintRoot.context, R.drawable.vertical_line)

            //   circle
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
        }
    }

    /**
     * Listeners are reassigned on every bind so they capture this bind's certificateInfo rather
     * than one left over from a recycled row; a null certificate is passed to the callbacks
     * unchanged.
     */
    private fun onClicks(certificateInfo: CertificateInfo) {
        binding.btnDownload.setOnClickListener {
            onCertificateDownloadClicked.invoke(certificateInfo.certificate)
        }

        binding.btnWhatsappShare.setOnClickListener {
            onCertificateShareItemClicked.invoke(certificateInfo.certificate)
        }

        binding.cardTempleImage.setOnClickListener {
            onCertificateItemClicked.invoke(certificateInfo.certificate)
        }
    }

    /**
     * Uses the same row test as the ripple (not completed and position equal to size minus one),
     * so the blink, the ripple and the 12 px offset all land on one row.
     */
    private fun setBlinkingState() {
        if (orderStatus != "completed" && position == size?.minus(1)) {
            // Resets the view's own alpha to 1 before the animation runs on top of it.
            binding.frameBlink.alpha = 1f
            binding.frameBlink.visibility = View.VISIBLE
            // Fades the blink frame from 0 to 0.2 alpha over 1000 ms after a 200 ms delay, then
            // back to 0, and hides the frame when the fade-out ends.
            val animation: Animation = AlphaAnimation(0.0f, 0.2f)
            animation.duration = 1000
            animation.startOffset = 200
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    val animation: Animation = AlphaAnimation(0.2f, 0.0f)
                    animation.duration = 1000
                    animation.startOffset = 200
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.frameBlink.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    binding.frameBlink.startAnimation(animation)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            // The whole blink lasts about 2400 ms: 200 ms delay plus 1000 ms fade-in, then 200 ms
            // delay plus 1000 ms fade-out.
            binding.frameBlink.startAnimation(animation)

            setTopPaddingForDotView(12)
        } else {
            // Every other row resets the margin to 0, so a recycled holder that was once the
            // blinking row does not keep the offset.
            setTopPaddingForDotView(0)
        }
    }

    private fun setImages(certificateInfo: CertificateInfo) {
        binding.ivTemple.loadImageSvgOrNormal(certificateInfo.certificate?.mediaUrl ?: "")
    }

    private fun setTexts(certificateInfo: CertificateInfo) {
        binding.tvOrderDate.text = certificateInfo.title
        binding.tvOrderDesc.text = certificateInfo.subTitle
    }

    /**
     * The same top margin goes on the three ripple layers and the status icon so they stay stacked
     * on one centre.
     */
    private fun setTopPaddingForDotView(marginInPixels: Int) {
        (binding.rlLeft1Ripple1.layoutParams as MarginLayoutParams).setMargins(0, marginInPixels, 0, 0)
        // Changing the existing params object in place does not trigger a new layout pass, so each
        // view requests one.
        binding.rlLeft1Ripple1.requestLayout()


        (binding.rlLeft1Ripple2.layoutParams as MarginLayoutParams).setMargins(0, marginInPixels, 0, 0)
        binding.rlLeft1Ripple2.requestLayout()

        (binding.rlLeft1Ripple3.layoutParams as MarginLayoutParams).setMargins(0, marginInPixels, 0, 0)
        binding.rlLeft1Ripple3.requestLayout()

        (binding.ivStatus.layoutParams as MarginLayoutParams).setMargins(0, marginInPixels, 0, 0)
        binding.ivStatus.requestLayout()

    }

    /**
     * True from startRippleAnimation until stopRippleAnimation; detaching does not clear it, so
     * the loop resumes when the view is attached again.
     */
    private var rippleRunning = false

    private fun startRippleAnimation() {
        // Removing any pending post first keeps a second start from leaving two copies of the
        // runnable looping at once; run() then starts the first round immediately instead of after
        // 1500 ms.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleRunning = true
        listenNowAnimationRunnable.run()
    }

    /**
     * Only cancels the next scheduled round; animations already in progress finish, and their end
     * actions still reset the layers to scale 1 and alpha 1.
     */
    private fun stopRippleAnimation() {
        rippleRunning = false
        animHandler.removeCallbacks(listenNowAnimationRunnable)
    }

    private val animHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Repeats every 1500 ms by posting itself to the main looper. The three layers run 1000, 700
     * and 500 ms, so each finishes and resets before the next round starts. The callback is removed
     * when the row is rebound, hidden or detached from the window.
     */
    private val listenNowAnimationRunnable = object : Runnable {
        override fun run() {
            try {
                // The outer layer grows most and fastest: layer 1 reaches 1.6x in 1000 ms, layer 2
                // reaches 1.8x in 700 ms, and layer 3 reaches 2x in 500 ms, each fading to alpha
                // 0.
                binding.rlLeft1Ripple1.animate()
                    .scaleX(1.6f)
                    .scaleY(1.6f)
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction {
                        resetRipple1(binding)
                    }

                binding.rlLeft1Ripple2.animate()
                    .scaleX(1.8f)
                    .scaleY(1.8f)
                    .alpha(0f)
                    .setDuration(700)
                    .withEndAction {
                        resetRipple2(binding)
                    }

                binding.rlLeft1Ripple3.animate()
                    .scaleX(2f)
                    .scaleY(2f)
                    .alpha(0f)
                    .setDuration(500)
                    .withEndAction {
                        resetRipple3(binding)
                    }

                // Reposts while the ripple is running; the catch swallows any failure so the
                // loop cannot crash the UI.
                animHandler.postDelayed(this, 1500)
            } catch (e: Exception) {
                // no-op
            }
        }

        // Restores full size and opacity so the next round again animates from scale 1 and alpha
        // 1; each reset runs from the matching layer's end action.
        private fun resetRipple1(rippleBinding: OfferingsChadhavaCertificateInfoBinding) {
            rippleBinding.rlLeft1Ripple1.scaleX = 1f
            rippleBinding.rlLeft1Ripple1.scaleY = 1f
            rippleBinding.rlLeft1Ripple1.alpha = 1f
        }

        private fun resetRipple2(rippleBinding: OfferingsChadhavaCertificateInfoBinding) {
            rippleBinding.rlLeft1Ripple2.scaleX = 1f
            rippleBinding.rlLeft1Ripple2.scaleY = 1f
            rippleBinding.rlLeft1Ripple2.alpha = 1f
        }

        private fun resetRipple3(rippleBinding: OfferingsChadhavaCertificateInfoBinding) {
            rippleBinding.rlLeft1Ripple3.scaleX = 1f
            rippleBinding.rlLeft1Ripple3.scaleY = 1f
            rippleBinding.rlLeft1Ripple3.alpha = 1f
        }
    }

    /**
     * Registered once per holder. Detaching drops the pending round so the handler stops posting
     * to an off-screen view. Reattaching calls startRippleAnimation only if rippleRunning is still
     * true, which also clears any stale post.
     */
    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (rippleRunning) {
                    startRippleAnimation()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                animHandler.removeCallbacks(listenNowAnimationRunnable)
            }
        })
    }

    /**
     * Stops any ripple first so a recycled holder that was the last row stops pulsing;
     * doIfOrderStatusNotCompleted restarts it only when this row is last. The line's visibility
     * follows the isLastItem flag, while the drawables follow position and size.
     */
    private fun updateUi(isLastItem: Boolean) {
        stopRippleAnimation()
        if (isLastItem) {
            binding.viewDottedLine.visibility = View.GONE
        } else {
            binding.viewDottedLine.visibility = View.VISIBLE
        }

        if (orderStatus == "completed") {
            doIfOrderStatusCompleted()
        } else {
            // Only this branch forces the root visible; the completed branch leaves its visibility
            // as it was.
            binding.constraintRoot.visibility = View.VISIBLE
            doIfOrderStatusNotCompleted()
        }
    }

    fun setData(
        certificateInfo: CertificateInfo?,
        position: Int,
        visible: Boolean?,
        viewHolderInLastPosition: Boolean,
        size: Int,
    ) {
        // A null or false visible value counts as hidden.
        if (visible == true) {
            binding.constraintRoot.makeHeightWrapContent()
            if (certificateInfo == null) {
                return
            }

            // Must be stored before updateUi and setBlinkingState, which compare them to decide
            // the dot style, ripple and blink.
            this.position = position
            this.size = size

            // texts
            setTexts(certificateInfo)

            // images
            setImages(certificateInfo)

            // item clicks
            onClicks(certificateInfo)

            // update ui for completed and non completed
            updateUi(viewHolderInLastPosition)

            // blinking dot
            setBlinkingState()
        } else {
            // Hidden rows keep their place in the adapter but collapse to zero height; the ripple
            // is stopped so it does not keep posting rounds for an invisible row.
            stopRippleAnimation()
            binding.constraintRoot.makeHeightZero()
        }
    }
}
