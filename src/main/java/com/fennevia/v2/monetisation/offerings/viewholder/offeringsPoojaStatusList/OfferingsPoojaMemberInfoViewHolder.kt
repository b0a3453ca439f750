/*
 * Binds one member row of a pooja order status timeline: header and description text, a
 * call-to-action button styled from pre-form or post-form meta data, a status icon with a
 * connecting line, and on the last row of an order that is not completed, a looping ripple and a
 * one-time blink. setData is the entry point. It first stops any ripple left from an earlier bind,
 * then either collapses the row or fills it, and updateUi uses the stored position and size to
 * pick the icon and line for that row. The ripple loop is shared state: startRippleAnimation sets
 * rippleActive and runs the runnable on the main-looper handler, and the runnable re-posts itself.
 * The attach listener pauses the loop when the row leaves the window and resumes it when the row
 * returns. A button tap navigates through MainActivity's nav controller and then logs an analytics
 * event.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import cn.OfferingsPoojaMemberInfoBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.MembersInfo
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.ui.fragment.pooja.OfferingsPoojaStatusFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import app.preferences.AppPreferences

import org.json.JSONObject

/**
 * orderStatus decides the completed and not-completed branches in updateUi and setBlinkingState,
 * while offeringsOrderStatusResponse supplies navigation arguments and analytics attributes; the
 * analytics booking category reads the response's own order_status, not orderStatus.
 */
class OfferingsPoojaMemberInfoViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?,
    val orderStatus: String?
) : RecyclerView.ViewHolder(view) {

    val binding = OfferingsPoojaMemberInfoBinding.bind(itemView)
    /**
     * Stored only when setData gets a visible row with non-null memberInfo, and read later to find
     * the last row (size - 1) and the second-to-last row (size - 2).
     */
    var position: Int? = null
    var size: Int? = null

    // Animation handler
    private val animHandler: Handler by lazy {
        // Because the handler is bound to the main looper, the runnable and its view animations
        // run on the UI thread. removeCallbacks on it only cancels this holder's runnable.
        Handler(Looper.getMainLooper())
    }

    // Repeats the ripple animation around the status icon every 1.5 seconds
    private val listenNowAnimationRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                // The three rings expand by different amounts over different times: 1.6x in 1000
                // ms, 1.8x in 700 ms and 2.0x in 500 ms. The staggered timing gives the spreading
                // look, and the longest ring finishes at 1000 ms, before the next run at 1500 ms.
                binding.rlLeft1Ripple1.animate()
                    .scaleX(1.6f)
                    .scaleY(1.6f)
                    .alpha(0f)
                    .setDuration(1000L)
                    .withEndAction {
                        // Snapping back to rest inside the end action means the next run starts
                        // each ring from scale 1 and full opacity.
                        binding.rlLeft1Ripple1.scaleX = 1f
                        binding.rlLeft1Ripple1.scaleY = 1f
                        binding.rlLeft1Ripple1.alpha = 1f
                    }
                binding.rlLeft1Ripple2.animate()
                    .scaleX(1.8f)
                    .scaleY(1.8f)
                    .alpha(0f)
                    .setDuration(700L)
                    .withEndAction {
                        binding.rlLeft1Ripple2.scaleX = 1f
                        binding.rlLeft1Ripple2.scaleY = 1f
                        binding.rlLeft1Ripple2.alpha = 1f
                    }
                binding.rlLeft1Ripple3.animate()
                    .scaleX(2.0f)
                    .scaleY(2.0f)
                    .alpha(0f)
                    .setDuration(500L)
                    .withEndAction {
                        binding.rlLeft1Ripple3.scaleX = 1f
                        binding.rlLeft1Ripple3.scaleY = 1f
                        binding.rlLeft1Ripple3.alpha = 1f
                    }

                // Re-posting itself makes the ripple loop on the main looper until the callback is
                // removed on the next bind or when the row leaves the window. Each run restarts
                // the three ripples from scale 1 and alpha 1,
                // which the end actions reset.
                animHandler.postDelayed(this, 1500L)
            } catch (_: Exception) {

            }
        }
    }

    // Whether this row should keep the ripple loop running while it is attached
    private var rippleActive = false

    init {
        // With this listener a ripple started on the last row stops posting while the row is off
        // screen and starts again when the row is scrolled back in, as long as no later bind has
        // cleared rippleActive.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (rippleActive) {
                    // Removing pending callbacks before the direct run keeps a single self-posting
                    // chain. Without this, each re-attach would add another loop.
                    animHandler.removeCallbacks(listenNowAnimationRunnable)
                    listenNowAnimationRunnable.run()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                animHandler.removeCallbacks(listenNowAnimationRunnable)
            }
        })
    }

    /**
     * visible is nullable, and only true shows the row, so null behaves like false.
     * viewHolderInLastPosition controls the dotted line, while position and size control the
     * status icon and the ripple.
     */
    fun setData(
        memberInfo: MembersInfo?, position: Int, visible: Boolean?, orderId: String?,
        viewHolderInLastPosition: Boolean, size: Int
    ) {
        // These two steps run before any branch, so a recycled holder that used to be the last row
        // stops rippling even if it is now hidden or gets no memberInfo.
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        rippleActive = false
        if (visible == true) {
            binding.constraintRoot.makeHeightWrapContent()
            if (memberInfo != null) {
                this.position = position
                this.size = size

                // position and size are assigned before this sequence because updateUi and
                // setBlinkingState compare against them.
                setTexts(memberInfo)
                setImages(memberInfo)
                setButton(memberInfo)
                onClicks(memberInfo, orderId)

                updateUi(viewHolderInLastPosition)
                setBlinkingState()
            }
        } else {
            binding.constraintRoot.makeHeightZero()
        }
    }


    private fun setTexts(infoData: MembersInfo) {
        binding.tvHeader.text = infoData.header
        binding.tvDesc.text = infoData.description
    }

    private fun setImages(infoData: MembersInfo) {
    }


    /**
     * viewHolderInLastPosition - true when the item is at the last position of the list,
     * where the dotted line is unnecessary and gets hidden
     * */
    private fun updateUi(viewHolderInLastPosition: Boolean) {

        // The last row has nothing below it to connect to, so its line is removed with GONE.
        if (viewHolderInLastPosition) {
            binding.viewDottedLine.visibility = View.GONE
        } else {
            binding.viewDottedLine.visibility = View.VISIBLE
        }

        // Only the exact string "completed" takes the completed branch. Null or any other value
        // gets the in-progress styling.
        if (orderStatus == "completed") {
            doIfOrderStatusCompleted()
        } else {
            // Only this branch sets the root visible explicitly. The completed branch leaves the
            // root's visibility unchanged.
            binding.constraintRoot.visibility = View.VISIBLE
            doIfOrderStatusNotCompleted()
        }
    }

    private fun doIfOrderStatusNotCompleted() {
        // With size 4, position 3 is the last row and gets the ripple and the unselected circle.
        // Position 2 gets the selected circle with a dashed line, and positions 0 and 1 get the
        // selected circle with a solid line. If size is null, this test and the next one both
        // compare position with 0, so only row 0 matches, through this first branch.
        if ((size?.minus(1) ?: 0) == position) {
            startRippleAnimation()
            binding.ivStatus.setImageResource(R.drawable.circle_status_unselected)
        } else if ((size?.minus(2) ?: 0) == position) {
            binding.ivStatus.setImageResource(R.drawable.circle_status_selected)
            // The dashed line runs from the row before the current step down to the step still in
            // progress.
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

    private fun doIfOrderStatusCompleted() {
        // In a completed order every row looks the same: a green tick and a solid line, whatever
        // its position.
        binding.viewDottedLine.background =
            ContextCompat.getDrawable(
                binding.constraintRoot.context,
                R.drawable.vertical_line
            )

        binding.ivStatus.setImageResource(R.drawable.ic_tick_green)
    }

    /**
     * is_member_data_collected chooses which meta data block styles the button:
     * post_form_meta_data after collection, pre_form_meta_data before it. Any null link in the
     * chain leaves that value null.
     */
    private fun setButton(infoData: MembersInfo) {
        val isDataCollected = infoData.is_member_data_collected
        val actionButton = binding.innerConstraint
        val buttonIc = binding.ivCheckMark
        val actionButtonText = binding.tvCtaText

        val ctaIcon = if (isDataCollected) {
            infoData.meta_data?.post_form_meta_data?.cta_icon
        } else {
            infoData.meta_data?.pre_form_meta_data?.cta_icon
        }

        // A null icon skips loading, so ivCtaIcon is left as it was.
        ctaIcon?.let { setButtonIcon(it) }

        val bgColor = if (isDataCollected) {
            infoData.meta_data?.post_form_meta_data?.bg_color
        } else {
            infoData.meta_data?.pre_form_meta_data?.bg_color
        }
        // Tint and white text are applied only when a non-empty color is present. The string must
        // be in a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or the call throws
        // IllegalArgumentException.
        if (bgColor != null && bgColor.isNotEmpty()) {
            actionButtonText.setTextColor(Color.WHITE)
            ViewCompat.setBackgroundTintList(
                actionButton,
                ColorStateList.valueOf(Color.parseColor(bgColor))
            )
        }

        val ctaText = if (isDataCollected) {
            infoData.meta_data?.post_form_meta_data?.cta_text
        } else {
            infoData.meta_data?.pre_form_meta_data?.cta_text
        }
        // A null ctaText sets the button text to null.
        actionButtonText?.text = ctaText
        if (isDataCollected) {
            // The check mark appears only when member data has been collected.
            buttonIc.visibility = View.VISIBLE
        } else {
            buttonIc.visibility = View.GONE
        }

    }

    private fun setButtonIcon(ctaIcon: String) {
        val imageView = binding.ivCtaIcon
        imageView.loadSVGImage(ctaIcon)
    }


    private fun startRippleAnimation() {
        animHandler.removeCallbacks(listenNowAnimationRunnable)
        // rippleActive has to be true so the attach listener can restart the loop after the row is
        // detached and attached again.
        rippleActive = true
        listenNowAnimationRunnable.run()
    }

    /**
     * Sets the CTA click action: when member data is already collected the member details
     * bottom sheet opens, otherwise the pooja form opens
     * */
    private fun onClicks(infoData: MembersInfo, orderId: String?) {
        // Handle views click with their respective action
        binding.frameButton.setOnClickListener {
            //show bottom sheet
            if (infoData.is_member_data_collected) {
                // The bottom sheet gets updateMemberDataBody as null, isPreform as false and
                // source "display_info", along with the member data, address, post-form meta data,
                // the whole order response and this MembersInfo.
                val argsBundle = bundleOf(
                    "updateMemberDataBody" to null,
                    "orderId" to orderId,
                    "isPreform" to false,
                    "memberCount" to infoData.member_count,
                    "poojaMemberData" to infoData.member_data,
                    "poojaAddress" to infoData.address,
                    "pooja_post_form_meta_data" to infoData.meta_data?.post_form_meta_data,
                    "source" to "display_info",
                    "offerings_pooja_order_status_response" to offeringsOrderStatusResponse,
                    "pooja_member_info" to infoData
                )

                // if main activity exist and current fragment is our current fragment so only let's user take user to next fragment
                (it.context as? MainActivity)?.apply {
                    if (findNavController(R.id.nav_host_fragment_activity_main).checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
                        )
                    ) {
                        findNavController(R.id.nav_host_fragment_activity_main).navigate(
                            R.id.action_offeringsPoojaStatusFragment_to_offeringsPoojaUserDetailsBottomSheet,
                            argsBundle
                        )
                    }
                }
            } else {
                (it.context as? MainActivity)?.apply {
                    if (findNavController(R.id.nav_host_fragment_activity_main).checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
                        )
                    ) {
                        // The form route needs a non-null order response. If it is null, the tap
                        // navigates nowhere but is still logged below. A null member_count becomes
                        // 0 and a null orderId becomes an empty string.
                        if (offeringsOrderStatusResponse != null) {
                            findNavController(R.id.nav_host_fragment_activity_main).navigate(
                                OfferingsPoojaStatusFragmentDirections.actionOfferingsPoojaStatusFragmentToOfferingsPoojaFormFragment(
                                    infoData.member_count ?: 0,
                                    orderId ?: "",
                                    infoData.meta_data.pre_form_meta_data,
                                    offeringsOrderStatusResponse
                                )
                            )
                        }
                    }
                }
            }
            // event tracking for the booking details CTA click
            try {
                // Both attributes are worked out again at tap time from the same flags the bundle
                // used, so the logged CTA always matches the route that was taken.
                val ctaClicked =
                    if (infoData.is_member_data_collected) "display_info" else "fill_info"
                // This reads the response's order_status rather than the orderStatus passed to the
                // constructor, so the label can differ from the row's styling if the two disagree.
                val bookingCategory =
                    if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking"
                // Calling toString on a nullable total_amount, completed_date or booking_id logs
                // the text "null" when the value is missing. cart_items_sku takes the pooja_name
                // of the first card whose type is store_info_pooja, or null if there is none.
                analytics.logEvent(
                    event = "teltaza_booking_history_tab_booking_details_fill_info_cta",
                    eventType = "user",
                    subType = "click",
                    source = "mandir",
                    bottomNavigationId = "templeTab",
                    attr1 = ctaClicked,
                    attr2 = bookingCategory,
                    attr3 = offeringsOrderStatusResponse?.store_name,
                    attr4 = offeringsOrderStatusResponse?.store_id,
                    attr5 = offeringsOrderStatusResponse?.itemCount,
                    attr6 = offeringsOrderStatusResponse?.total_amount.toString(),
                    mixpanel = JSONObject()
                        .put("cta", if (!infoData.is_member_data_collected) "fill_info" else "display_info")
                        .put(
                            "booking_category",
                            if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking"
                        )
                        .put("mandir_name", offeringsOrderStatusResponse?.store_name)
                        .put("mandir_id", offeringsOrderStatusResponse?.store_id)
                        .put("cart_item_count", offeringsOrderStatusResponse?.itemCount)
                        .put("cart_value", offeringsOrderStatusResponse?.total_amount.toString())
                        .put(
                            "teltaza_completed_date",
                            offeringsOrderStatusResponse?.completed_date.toString()
                        )
                        .put(
                            "teltaza_booking_id",
                            offeringsOrderStatusResponse?.booking_id.toString()
                        )
                        .put("cart_items_sku", offeringsOrderStatusResponse?.cards
                            ?.find { it.type == "store_info_pooja" }
                            ?.store_info_pooja?.pooja_name)
                        .put(
                            "cart_items_sku_cost",
                            offeringsOrderStatusResponse?.total_amount
                        )
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type)
                        )
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The blink runs only on the last row of an order that is not completed. Every other case
     * resets the ripple and icon margins to 0, which clears the 12 left by a recycled last row.
     */
    private fun setBlinkingState() {
        if (orderStatus != "completed") {
            if (position == size?.minus(1)) {
                binding.frameBlink.visibility = View.VISIBLE
                binding.frameBlink.alpha = 1f
                // The timing is 200 ms delay, then fade up to 0.2 over 1000 ms, then from the end
                // listener another 200 ms delay and a fade down over 1000 ms. The frame is hidden
                // at about 2400 ms, and the blink does not repeat.
                val animation = AlphaAnimation(0.0f, 0.2f)
                animation.duration = 1000
                animation.startOffset = 200
                animation.setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // The fade-out runs next, and the frame is hidden when it ends.
                        val animation = AlphaAnimation(0.2f, 0.0f)
                        animation.duration = 1000
                        animation.startOffset = 200
                        animation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            override fun onAnimationEnd(animation: Animation) {
                                binding.frameBlink.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                        binding.frameBlink.startAnimation(animation)
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
                binding.frameBlink.startAnimation(animation)
                // setMargins takes raw pixels, so 12 is not converted from dp and the visible
                // offset changes with screen density.
                setTopPaddingForDotView(12)
            } else {
                setTopPaddingForDotView(0)
            }
        } else {
            setTopPaddingForDotView(0)
        }
    }

    /**
     * The same top margin goes to the three ripple rings and the status icon so they stay centred
     * on one another. Each layoutParams is cast to MarginLayoutParams, which throws
     * ClassCastException if the parent supplies another type.
     */
    private fun setTopPaddingForDotView(padding: Int) {
        (binding.rlLeft1Ripple1.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0,
            padding,
            0,
            0
        )
        // Changing the margins on the existing params object does not trigger a layout pass by
        // itself, so each view asks for one.
        binding.rlLeft1Ripple1.requestLayout()
        (binding.rlLeft1Ripple2.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0,
            padding,
            0,
            0
        )
        binding.rlLeft1Ripple2.requestLayout()
        (binding.rlLeft1Ripple3.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0,
            padding,
            0,
            0
        )
        binding.rlLeft1Ripple3.requestLayout()
        (binding.ivStatus.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0,
            padding,
            0,
            0
        )
        binding.ivStatus.requestLayout()
    }
}
