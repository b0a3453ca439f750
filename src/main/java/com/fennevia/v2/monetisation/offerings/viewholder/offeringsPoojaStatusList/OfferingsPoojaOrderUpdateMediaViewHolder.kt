/*
 * Binds one row of a pooja order's status timeline: a header and description, a two-column grid of
 * media thumbnails, a status icon, a connector line and, on the last row, a blink and a repeating
 * ripple. setData is the only entry point, and it runs setViews, updateUi, setUpRecyclerView and
 * setBlinkingState in that order after storing position and size, which the later steps read to
 * find the last and second-to-last rows. The ripple loop is a Runnable posted on a main-looper
 * Handler; setData, startRippleAnimation and the attach-state listener share rippleActive to stop
 * it, start it, and restart it when the view is attached to a window again. Thumbnail taps come
 * back through onThumbnailItemClicked, which opens a full-screen slide of the row's media and logs
 * an analytics event.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsPoojaOrderUpdateMediaBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.visible
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaOrderUpdateMediaAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Media
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderUpdateMedia
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import app.preferences.AppPreferences
import org.json.JSONObject

class OfferingsPoojaOrderUpdateMediaViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val offeringsOrderStatusResponse : OfferingsPoojaOrderStatusResponse?,
    val orderStatus: String?
) : RecyclerView.ViewHolder(view), OfferingsPoojaOrderUpdateMediaAdapter.OnThumbnailItemClickListener {
    val binding = OfferingsPoojaOrderUpdateMediaBinding.bind(view)
    /**
     * Set only by setData when the row is visible and has media, and compared against size - 1 and
     * size - 2 to pick the last and second-to-last rows.
     */
    var position: Int? = null
    var size: Int? = null
    /**
     * Navigation in onThumbnailItemClicked happens only when this is a MainActivity.
     */
    var mContext: Context? = null
    /**
     * Its order_media list is what the full-screen slide receives on a thumbnail tap.
     */
    var orderMedia: OrderUpdateMedia? = null
    private val animHandler by lazy { Handler(Looper.getMainLooper()) }

    fun setData(
        orderUpdateMedia: OrderUpdateMedia?,
        position: Int,
        visible: Boolean?,
        viewHolderInLastPosition: Boolean,
        context: Context,
        size: Int
    ) {
        // Clears any loop left by the previous bind and marks the ripple off, so re-attaching a
        // recycled row only restarts it if this bind starts it again.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = false
        // A null or false flag hides the row; a true flag with null media changes nothing, so the
        // row keeps what the previous bind showed.
        if (visible == true) {
            orderUpdateMedia?.let {
                this.position = position
                this.size = size
                binding.constraintRoot.visible()
                mContext = context
                orderMedia = orderUpdateMedia
                // Order matters: position and size are stored above and read by updateUi and
                // setBlinkingState, and updateUi may start the ripple before the margins are set.
                setViews(orderUpdateMedia)
                updateUi(viewHolderInLastPosition)
                setUpRecyclerView(position, orderUpdateMedia)
                setBlinkingState()
            }
        } else {
            binding.constraintRoot.gone()
        }
    }

    private fun setUpRecyclerView(position: Int, orderMedia: OrderUpdateMedia) {
        // With no media list the adapter stays null, which clears any adapter left from an earlier
        // bind.
        val adapter = orderMedia.order_media?.let { mediaList ->
            OfferingsPoojaOrderUpdateMediaAdapter(
                prefs,
                analytics,
                mediaList,
                this)
        }

        binding.rvImages.adapter = adapter
        // A new two-column grid manager is attached on each bind.
        binding.rvImages.layoutManager = GridLayoutManager(binding.rvImages.context, 2)
        adapter?.submitList(orderMedia.order_media)
        if (orderMedia.order_media.isNullOrEmpty()) {
            binding.rvImages.visibility = View.GONE
        } else {
            binding.rvImages.visibility = View.VISIBLE
        }
    }

    private fun updateUi(isLastPosition: Boolean) {
        // The last row has nothing below it, so its connector is hidden.
        if (isLastPosition)
            binding.viewDottedLine.visibility = View.GONE
        else
            binding.viewDottedLine.visibility = View.VISIBLE

        // Only the exact string "completed" counts; any other value, including null, takes the
        // in-progress path and forces the row visible.
        if (orderStatus == "completed")
            doIfOrderStatusCompleted()
        else {
            binding.constraintRoot.visibility = View.VISIBLE
            doIfOrderStatusNotCompleted()
        }
    }

    private fun setViews(orderMedia: OrderUpdateMedia?) {

        binding.tvHeader.text = orderMedia?.header
        binding.tvDesc.text = orderMedia?.description

    }

    private fun setBlinkingState() {
        // Only the last row blinks, and only for an order that is not completed; for example, with
        // size 4, position 3 blinks and gets a 12 margin while positions 0 to 2 get 0. If size is
        // null, size?.minus(1) is null and the row is not treated as last.
        if (orderStatus == "completed")
            setTopPaddingForDotView(0)
        else if (position == size?.minus(1)) {
            binding.frameBlink.alpha = 1f
            binding.frameBlink.visibility = View.VISIBLE
            // Fades the blink frame from 0 to 0.2 over 1000 ms after a 200 ms delay and back to 0,
            // then hides it, so each bind plays it once.
            val animation = AlphaAnimation(0f, 0.2f)
            animation.duration = 1000
            animation.startOffset = 200
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animition: Animation?) {
                    // The fade-out mirrors the fade-in, so a full blink spans about 200 + 1000 +
                    // 200 + 1000 = 2400 ms before the frame is hidden.
                    val myFadeOutAnimation = AlphaAnimation(0.2f, 0f)
                    myFadeOutAnimation.duration = 1000
                    myFadeOutAnimation.startOffset = 200
                    myFadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.frameBlink.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    binding.frameBlink.startAnimation(myFadeOutAnimation)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            binding.frameBlink.startAnimation(animation)
            // setMargins takes pixels, so this is 12 px rather than 12 dp.
            setTopPaddingForDotView(12)
        } else
            setTopPaddingForDotView(0)
    }

    /**
     * Gives the three ripple layers and the status icon the same top margin so they stay stacked
     * on one centre; each view needs requestLayout for its new margin to take effect.
     */
    private fun setTopPaddingForDotView(topPadding: Int) {
        (binding.rlLeft1Ripple1.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0, topPadding, 0, 0
        )
        binding.rlLeft1Ripple1.requestLayout()
        (binding.rlLeft1Ripple2.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0, topPadding, 0, 0
        )
        binding.rlLeft1Ripple2.requestLayout()
        (binding.rlLeft1Ripple3.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0, topPadding, 0, 0
        )
        binding.rlLeft1Ripple3.requestLayout()
        (binding.ivStatus.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0, topPadding, 0, 0
        )
        binding.ivStatus.requestLayout()
    }

    private fun doIfOrderStatusNotCompleted() {

        // With size 4, position 3 is the current step (ripple and unselected icon), position 2
        // gets a selected icon with a dashed connector, and positions 0 and 1 get a selected icon
        // with a solid connector. The last row's connector is already hidden by updateUi.
        if (position == (size?.minus(1) ?: 0)) {
            startRippleAnimation()
            binding.ivStatus.setImageResource(R.drawable.circle_status_unselected)
        } else if (position == (size?.minus(2) ?: 0)) {
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
            binding.viewDottedLine.background = ContextCompat.getDrawable(
                binding.constraintRoot.context,
                R.drawable.vertical_dashed_line
            )
        } else {
            binding.viewDottedLine.background = ContextCompat.getDrawable(
                binding.constraintRoot.context,
                R.drawable.vertical_line
            )
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
        }
    }

    /**
     * Reschedules itself every 1500 ms on the main looper and is removed at the start of each
     * bind and while the row is detached, so a rebound holder does not keep an earlier loop
     * running. The longest ripple lasts 1000 ms, which leaves a 500 ms pause between pulses at full
     * scale and alpha.
     */
    private val listenNowAnimationRunnable = object : Runnable {
        override fun run() {
            // All three rings start together; the larger a ring grows, the faster it fades (1.6x
            // over 1000 ms, 1.8x over 700 ms, 2x over 500 ms). Each end action resets the ring to
            // scale 1 and alpha 1, so the next pulse starts from rest.
            try {
                // Animate first ripple
                binding.rlLeft1Ripple1.animate()
                    .scaleX(1.6f)
                    .scaleY(1.6f)
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction {
                        binding.rlLeft1Ripple1.scaleX = 1f
                        binding.rlLeft1Ripple1.scaleY = 1f
                        binding.rlLeft1Ripple1.alpha = 1f
                    }

                // Animate second ripple
                binding.rlLeft1Ripple2.animate()
                    .scaleX(1.8f)
                    .scaleY(1.8f)
                    .alpha(0f)
                    .setDuration(700)
                    .withEndAction {
                        binding.rlLeft1Ripple2.scaleX = 1f
                        binding.rlLeft1Ripple2.scaleY = 1f
                        binding.rlLeft1Ripple2.alpha = 1f
                    }

                // Animate third ripple
                binding.rlLeft1Ripple3.animate()
                    .scaleX(2f)
                    .scaleY(2f)
                    .alpha(0f)
                    .setDuration(500)
                    .withEndAction {
                        binding.rlLeft1Ripple3.scaleX = 1f
                        binding.rlLeft1Ripple3.scaleY = 1f
                        binding.rlLeft1Ripple3.alpha = 1f
                    }

                // The animate() calls return at once, so the 1500 ms is counted from the start of
                // this pulse. Because this line sits inside the try, an exception thrown earlier
                // in it ends the loop.
                animHandler.postDelayed(this, 1500)
            } catch (e: Exception) {
            }
        }
    }

    // Whether this row should keep the ripple loop running while it is attached
    private var rippleActive = false

    init {
        // RecyclerView detaches rows scrolled off screen; detaching stops the loop but leaves
        // rippleActive set, so a row that comes back resumes pulsing.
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
        // Removing the pending post first keeps a single chain running, since a second chain would
        // pulse twice per period; run() then plays the first pulse immediately.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = true
        listenNowAnimationRunnable.run()
    }

    private fun doIfOrderStatusCompleted() {
        // Every row of a completed order gets a solid connector and a green tick, whatever its
        // position.
        binding.viewDottedLine.background =
            ContextCompat.getDrawable(binding.constraintRoot.context, R.drawable.vertical_line)
        binding.ivStatus.setImageResource(R.drawable.ic_tick_green)
    }

    override fun onThumbnailItemClicked(position: Int?, media: Media) {
        var isCurrentFragmentOrderStatusFragment = false
        // The current destination must be the status fragment, because the Navigation library
        // rejects an action id that is not reachable from the current destination.
        if (mContext is MainActivity) {
            val navController = (mContext as MainActivity).findNavController(R.id.nav_host_fragment_activity_main)
            isCurrentFragmentOrderStatusFragment = navController.checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
            )
        }
        if (isCurrentFragmentOrderStatusFragment) {
            val bundle = Bundle().apply {
                // A null position from the adapter opens the slide at the first image.
                putInt("current_selected_item", position ?: 0)
                putParcelableArrayList(
                    "update_media_image_urls",
                    orderMedia?.order_media as ArrayList<out Parcelable>
                )
            }
            (mContext as? MainActivity)?.let {
                it.findNavController(R.id.nav_host_fragment_activity_main).navigate(
                    R.id.action_offeringsPoojaStatusFragment_to_fullScreenImageSlideFragment,
                    bundle,
                    null,
                    null
                )
            }
            // Analytics run after navigation inside their own try, so a failure here never blocks
            // opening the image.
            try {

                val eventName =
                    "teltaza_booking_history_tab_booking_details_image_open"
                val screen = "templeTab"
                val source = null
                val imageNumber =
                    position?.toString() // Image number
                // Booking category comes from the response's order_status, not from the
                // orderStatus passed into the constructor, so the two can disagree.
                val bookingCategory = if (offeringsOrderStatusResponse?.order_status == "completed"){
                    "completed_booking"
                }else{
                    "upcoming_booking"
                }
                val mandirName =
                    offeringsOrderStatusResponse?.store_name // Pass the Mandir name
                val mandirId =
                    offeringsOrderStatusResponse?.store_id // Pass the Mandir ID
                val cartItemCount =
                    offeringsOrderStatusResponse?.itemCount // Pass the cart item count
                // Kotlin's toString on a null value gives the string "null", so a missing total is
                // sent as that text.
                val cartValue =
                    offeringsOrderStatusResponse?.total_amount.toString() // Pass the cart value
                // With org.json, putting a null value removes the key, so missing store, count or
                // pooja name fields are left out of the extras.
                val extraParams = JSONObject().apply {
                    put("image_number", position?.toString()) // Image number, String
                    put("booking_category", if (offeringsOrderStatusResponse?.order_status == "completed"){
                        "completed_booking"
                    }else{
                        "upcoming_booking"
                    }) // Booking category, String
                    put("mandir_name", offeringsOrderStatusResponse?.store_name) // Mandir name, String
                    put("mandir_id", offeringsOrderStatusResponse?.store_id) // Mandir ID, String
                    put("cart_item_count", offeringsOrderStatusResponse?.itemCount) // Cart item count, String
                    put("cart_value", offeringsOrderStatusResponse?.total_amount.toString()) // Cart value, String
                    put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date.toString())
                    put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id.toString())
                    // The pooja name is taken from the first card whose type is
                    // "store_info_pooja", if there is one.
                    put("cart_items_sku", offeringsOrderStatusResponse?.cards?.find { it.type == "store_info_pooja" }?.let { card ->
                        card.store_info_pooja?.pooja_name
                    })
                    put("cart_items_sku_cost", offeringsOrderStatusResponse?.total_amount)
                    put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type))
                }
                // The same booking values go both as positional arguments and inside extraParams.
                analytics.logEvent(eventName , "user", "click", "mandir",source, screen,
                    imageNumber,bookingCategory, mandirName, mandirId, cartItemCount, cartValue, isMixpanelEvent = true, mixpanel = extraParams)
            } catch (e: Exception) {
            }
        }

    }

}
