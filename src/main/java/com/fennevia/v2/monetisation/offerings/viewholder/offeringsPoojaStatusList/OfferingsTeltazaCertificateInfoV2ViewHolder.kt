/*
 * Binds one certificate step of an offering's order-status timeline to a RecyclerView row. setData
 * is the entry point: it stops any ripple loop left by an earlier bind, then either collapses the
 * row or stores position and size and fills the texts. It then builds a horizontal certificate
 * carousel with an "n/total" counter, wires the download and share buttons, and styles the status
 * icon, timeline line and blink/ripple effects. adapterPos is shared state: the carousel's scroll
 * listener writes it and the button handlers read it. Styling depends on whether orderStatus
 * equals "completed" and on where position sits relative to size.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.CertificateInfoV2Binding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingCertificateAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.CertificateInfoV2

import app.preferences.AppPreferences

public class OfferingsTeltazaCertificateInfoV2ViewHolder(
    val context: Context,
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val orderStatus: String?,
    private val onCertificateDownloadClicked: (Certificate) -> (Unit),
    private val onCertificateItemClicked: (Certificate) -> (Unit),
    private val onCertificateShareItemClicked: (Certificate) -> (Unit)
) : RecyclerView.ViewHolder(view) {

    val binding = CertificateInfoV2Binding.bind(view)

    /**
     * Set only by setData when certificate data is present, and both are set together; before that
     * they stay null.
     */
    var position: Int? = null
    /**
     * Index of the certificate card the buttons act on. setRecyclerview resets it to 0 and the
     * scroll listener updates it when scrolling stops.
     */
    var adapterPos = 0
    var size: Int? = null
    // The counter listener of the last bind, removed before the next one is added
    private var certificateScrollListener: RecyclerView.OnScrollListener? = null



    /**
     * Handlers look up the certificate at click time, not at bind time, so they follow the
     * carousel after a swipe. Any exception, such as an index out of range or one thrown by the
     * callback, is swallowed and the click does nothing.
     */
    private fun onClicks(v: CertificateInfoV2) {

        binding.btnDownload.setOnClickListener {
            try {
                v.certificates?.get(adapterPos)?.let {
                    onCertificateDownloadClicked(it)
                }
            }catch (e: Exception){}
        }

        binding.btnWhatsappShare.setOnClickListener {
            try {
                v.certificates?.get(adapterPos)?.let {
                    onCertificateShareItemClicked(it)
                }
            }catch (e: Exception){}
        }
    }

    /**
     * For a completed order every row gets the same styling: a solid line and a green tick,
     * whatever its position.
     */
    private fun doIfOrderStatusCompleted() {
        binding.viewDottedLine.background = ContextCompat.getDrawable(binding.constraintRoot.context, R.drawable.vertical_line)
        binding.ivStatus.setImageResource(R.drawable.ic_tick_green)
    }



    /**
     * Worked example with size 4: the last position is 3 and the second-last is 2. Row 3 ripples
     * and shows the unselected circle. Row 2 shows the selected circle with a dashed line. Rows 0
     * and 1 get a solid line and the selected circle.
     */
    private fun doIfOrderStatusNotCompleted() {

        val lastElementPos: Int = if (size != null) (size!! - 1) else 0
        val secondLastElementPos: Int = if (size != null) (size!! - 2) else 0

        if (position != null && lastElementPos == position) {
            //Current element is last in order

            startRippleAnimation()

            binding.ivStatus.setImageResource(R.drawable.circle_status_unselected)
        } else if(position != null && secondLastElementPos == position) {
            //Current element is second to last in order

            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
            binding.viewDottedLine.background =
                ContextCompat.getDrawable(binding.constraintRoot.context, R.drawable.vertical_dashed_line)
        } else {

            binding.viewDottedLine.background = ContextCompat.getDrawable(binding.constraintRoot.context, R.drawable.vertical_line)
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
        }
    }

    /**
     * Only the last row of an order that is not completed blinks and gets a 12 top margin on its
     * dot views. Every other case sets the margin back to 0, so a recycled holder does not keep 12
     * from an earlier bind.
     */
    private fun setBlinkingState() {
        if (orderStatus != "completed") {
            if (position == size?.minus(1)) {
                //Last Element will get blink
                binding.frameBlink.visibility = View.VISIBLE
                // AlphaAnimation is applied on top of the view's own alpha, so resetting alpha to
                // 1 makes the visible peak exactly 0.2.
                binding.frameBlink.alpha = 1.0f
                val anim: Animation =
                    AlphaAnimation(0.0f, 0.2f)
                // One blink lasts about 2400 ms: a 200 ms delay and 1000 ms fade-in, then the same
                // again for the fade-out started from onAnimationEnd.
                anim.duration = 1000
                anim.startOffset = 200
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    // anim2 fades the frame back out; the frame becomes GONE once it ends.
                    override fun onAnimationEnd(animation: Animation) {
                        val anim2: Animation =
                            AlphaAnimation(0.2f, 0.0f)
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

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                binding.frameBlink.startAnimation(anim)

                setTopPaddingForDotView(12)

            } else {

                setTopPaddingForDotView(0)

            }
        } else {
            //Order is completed
            setTopPaddingForDotView(0)

        }
    }

    /**
     * A new adapter and layout manager are created on every bind. With a null or empty list only
     * the button row is hidden.
     */
    private fun setRecyclerview(v: CertificateInfoV2) {
        if (v.certificates.isNullOrEmpty()) {
            binding.linearButton.visibility = View.GONE
        } else {

            binding.linearButton.visibility = View.VISIBLE

            val adapter = OfferingCertificateAdapter(context, analytics) { certificate ->
                onCertificateItemClicked(certificate)
            }
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.certificatesHorizontalCardsRv.layoutManager = layoutManager
            binding.certificatesHorizontalCardsRv.adapter = adapter
            binding.indicator.removeIndicators()
            certificateScrollListener?.let { binding.certificatesHorizontalCardsRv.removeOnScrollListener(it) }

            adapter.submitList(v.certificates)

            // Built from adapterPos, which is reset on every bind because the new adapter starts
            // at the first card.
            adapterPos = 0
            val text =
                "${adapterPos + 1}/${v.certificates.size}" // index+1 is for indicator starting from 1 instead of 0
            binding.tvCerificateCount.text = text

            // With one certificate the counter reads "1/1" and the indicator is hidden. With three
            // it starts at "1/3" and the indicator is attached.
            if (v.certificates.size > 1) {
                binding.indicator.visibility = View.VISIBLE
                binding.indicator.attachTo(binding.certificatesHorizontalCardsRv, true, "OfferingCertificate", analytics)

            } else {
                binding.indicator.visibility = View.GONE

            }


            // The earlier bind's listener is removed above, so a holder bound several times runs
            // only the latest one; the indicator's and the snap helper's listeners stay.
            binding.certificatesHorizontalCardsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Reading the position only once scrolling is idle avoids updating the
                            // counter on every frame. For example, after swiping to the second of
                            // three cards, adapterPos becomes 1 and the counter shows "2/3".
                            adapterPos = layoutManager.findFirstVisibleItemPosition()
                            val text = "${adapterPos + 1}/${v.certificates.size}"
                            binding.tvCerificateCount.text = text
                        }

                    }
                }
            }.also { certificateScrollListener = it })

        }


    }

    private fun setTexts(v: CertificateInfoV2) {

        binding.tvOrderDate.text = v.title

        binding.tvOrderDesc.text = v.subTitle


    }

    /**
     * setMargins takes pixels, so 12 here means 12 px, not dp. The existing layout params are
     * changed in place, and requestLayout is needed for the new margin to be applied.
     */
    private fun setTopPaddingForDotView(padding: Int) {

        // The same top margin goes to the three ripple layers and the status icon so they stay
        // centred on one another.
        var marginLayoutParams =
            binding.rlLeft1Ripple1.layoutParams
                    as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(0, padding, 0, 0)
        binding.rlLeft1Ripple1.requestLayout()

        marginLayoutParams =
            binding.rlLeft1Ripple2.layoutParams
                    as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(0, padding, 0, 0)
        binding.rlLeft1Ripple2.requestLayout()

        marginLayoutParams =
            binding.rlLeft1Ripple3.layoutParams
                    as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(0, padding, 0, 0)
        binding.rlLeft1Ripple3.requestLayout()

        marginLayoutParams =
            binding.ivStatus.layoutParams
                    as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(0, padding, 0, 0)
        binding.ivStatus.requestLayout()

    }

    /**
     * Each run scales three rings out while fading them to 0: 1.6x over 1000 ms, 1.8x over 700 ms
     * and 2x over 500 ms. Each ring snaps back to scale 1 and alpha 1 when it ends. The runnable
     * then reposts itself after 1500 ms, so the loop continues until setData removes it. The
     * slowest ring finishes 500 ms before the next cycle begins.
     */
    private val listenNowAnimationRunnable = object : Runnable {
        override fun run() {

            try {

                binding.rlLeft1Ripple1.animate().scaleX(1.6f).scaleY(1.6f).alpha(0f).setDuration(1000)
                    .withEndAction {
                        binding.rlLeft1Ripple1.scaleX = 1f
                        binding.rlLeft1Ripple1.scaleY = 1f
                        binding.rlLeft1Ripple1.alpha = 1f
                    }

                binding.rlLeft1Ripple2.animate().scaleX(1.8f).scaleY(1.8f).alpha(0f).setDuration(700)
                    .withEndAction {
                        binding.rlLeft1Ripple2.scaleX = 1f
                        binding.rlLeft1Ripple2.scaleY = 1f
                        binding.rlLeft1Ripple2.alpha = 1f
                    }

                binding.rlLeft1Ripple3.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(500)
                    .withEndAction {
                        binding.rlLeft1Ripple3.scaleX = 1f
                        binding.rlLeft1Ripple3.scaleY = 1f
                        binding.rlLeft1Ripple3.alpha = 1f
                    }

                animHandler.postDelayed(this, 1500)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Lazy, so the runnable above can refer to it. It uses the main looper because the view
     * animations it reposts must run on the UI thread.
     */
    private val animHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The first cycle runs at once on the calling thread. Only later cycles go through
     * animHandler.
     */
    private fun startRippleAnimation() {
        listenNowAnimationRunnable.run()
    }

    /**
     * setData passes viewHolderInLastPosition into this parameter, so the last row hides its
     * connecting line and every other row shows it.
     */
    private fun updateUi(nextOneIsTheInProgress: Boolean) {
        if (nextOneIsTheInProgress) {
            binding.viewDottedLine.visibility = View.GONE

        } else {
            binding.viewDottedLine.visibility = View.VISIBLE
        }

        if (orderStatus == "completed") {
            doIfOrderStatusCompleted()
        } else {
            // constraintRoot is made visible only for orders that are not completed.
            binding.constraintRoot.visibility = View.VISIBLE
            doIfOrderStatusNotCompleted()
        }
    }

    fun setData(
        certificateInfo: CertificateInfoV2?,
        position: Int,
        visible: Boolean?,
        viewHolderInLastPosition: Boolean,
        size: Int,
    ) {
        // The pending ripple must be removed first. Otherwise a recycled holder bound again as the
        // last step would start a second loop that interleaves with the old one, and a holder
        // moved to another step would keep rippling.
        animHandler.removeCallbacks(listenNowAnimationRunnable)

        // A null visible is treated like false, and the row collapses to zero height.
        if (visible == true) {
            binding.constraintRoot.makeHeightWrapContent()

            // When the row is visible but certificateInfo is null, only the height changes. The
            // views keep what the previous bind set.
            if (certificateInfo != null) {
                this.position = position
                this.size = size

                setTexts(certificateInfo)
                // setRecyclerview must run before updateUi and setBlinkingState because it resets
                // adapterPos. The button handlers read adapterPos only when clicked.
                setRecyclerview(certificateInfo)


                onClicks(certificateInfo)
                updateUi(viewHolderInLastPosition)
                setBlinkingState()
            }



        } else {
            binding.constraintRoot.makeHeightZero()
        }

    }
}
