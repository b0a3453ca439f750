/*
 * Feeds a RecyclerView with orders, drawing each as a card under a section header, and draws any
 * order whose id is null as a loading row with a progress bar. Paging goes through
 * addLoadingFooter, removeLoaderAndAppendList and removeLoadingFooter, which each rebuild the
 * current list and hand it to ListAdapter, whose DiffUtil callback matches rows by id.
 * onBindViewHolder passes the whole current list to the holder so a header can compare each
 * order's status with the one above it. Each holder runs a repeating ripple animation on a
 * main-thread Handler that the adapter shares, started or stopped per order and paused while the
 * row is detached. Taps are reported through OnTransactionItemClickListener.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemOfferingsTransactionsBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.transactions.Order
import app.preferences.AppPreferences

/**
 * analytics and prefs are held here only so onBindViewHolder can pass them into each bind call,
 * and the click listener is handed to every holder it creates.
 */
class OfferingsTransactionAdapter (
    val analytics: Analytics,
    val prefs: AppPreferences,
    private val onTransactionItemClickListener: OnTransactionItemClickListener
) : ListAdapter<Order, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Set when a footer is appended and cleared by both remove methods, so repeated
     * addLoadingFooter calls append the footer only once until one of them runs.
     */
    var isLoadingAdded = false
    /**
     * One Handler on the main looper for the whole adapter, shared by every inner holder; each
     * holder removes only its own runnable, so the loops of different rows stay independent.
     */
    private val animHandler by lazy { Handler(Looper.getMainLooper()) }

    fun addLoadingFooter(selectedServiceType: String) {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            // An empty Order acts as the loading footer item
            appendList(null, "offerings_orders") {
            }
        }
    }

    /**
     * toMutableSet keeps first-seen order and drops elements equal under Order's equals, so an
     * order already shown is not added twice; a null list appends a blank Order() instead.
     * function runs once ListAdapter has committed the new list. Example: current [A, B] with list
     * [B, C] gives [A, B, C].
     */
    private fun appendList(
        list: List<Order>?,
        serviceType: String,
        function: () -> Unit
    ) {
        submitList(currentList.toMutableSet().apply {
            addAll((list ?: listOf(Order())))
        }.toList()) { function() }
    }

    fun removeLoadingFooter(function: () -> Unit) {
        isLoadingAdded = false
        // toMutableList keeps duplicates, and remove deletes only the first element equal to a
        // fresh Order() under Order's equals; with no such element the list is resubmitted
        // unchanged and function still runs after the commit.
        submitList(currentList.toMutableList().apply {
            remove(Order())
        }) { function() }
    }

    fun removeLoaderAndAppendList(
        list: List<Order>?,
        selectedServiceType: String,
        function: () -> Unit
    ) {
        isLoadingAdded = false
        // The footer is removed before the new page is added, so it does not stay in the middle of
        // the list. Example: [A, B, footer] plus [C] gives [A, B, C]. A null list puts a blank
        // Order() back, which bind draws as a loading row even though the flag is now false.
        submitList(currentList.toMutableSet()
            .apply {
                remove(Order())
                addAll((list ?: listOf(Order())))
            }
            .toList()) { function() }
    }

    /**
     * Only the one-argument form passes through here; the helpers above call the two-argument form
     * with a commit callback, which this override does not intercept.
     */
    override fun submitList(list: MutableList<Order>?) {
        super.submitList(list)
    }

    inner class OfferingsTransactionsViewHolder(
        val binding: ItemOfferingsTransactionsBinding,
        private val onTransactionItemClickListener: OnTransactionItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each run starts both ripples, and while the root is attached it posts itself again after
         * 1500 ms, so the loop ends by itself once the row leaves the window. Ripple 1 grows to
         * 1.6 times its size and fades over 1000 ms, ripple 2 over 700 ms, so both finish before
         * the next run. An exception is caught before the repost, which also ends the loop.
         */
        private val listenNowAnimationRunnable = object : Runnable {
            override fun run() {
                try {
                    val delay1 = 1000L
                    val delay2 = 700L
                    val animDelay = 1500L

                    // First ripple animation
                    binding.rlLeft1Ripple1.animate()
                        .scaleX(1.6f)
                        .scaleY(1.6f)
                        .alpha(0f)
                        .setDuration(delay1)
                        .withEndAction {
                            // Restoring scale and alpha at the end lets the next run animate from
                            // full size and opacity; without it, the views would already be at
                            // their targets and the next cycle would show nothing.
                            binding.rlLeft1Ripple1.scaleX = 1f
                            binding.rlLeft1Ripple1.scaleY = 1f
                            binding.rlLeft1Ripple1.alpha = 1f
                        }

                    // Second ripple animation
                    binding.rlLeft1Ripple2.animate()
                        .scaleX(1.6f)
                        .scaleY(1.6f)
                        .alpha(0f)
                        .setDuration(delay2)
                        .withEndAction {
                            binding.rlLeft1Ripple2.scaleX = 1f
                            binding.rlLeft1Ripple2.scaleY = 1f
                            binding.rlLeft1Ripple2.alpha = 1f
                        }

                    // Repeat
                    if (binding.root.isAttachedToWindow) animHandler.postDelayed(this, animDelay)

                } catch (e: Exception) {
                }
            }
        }


        /**
         * Records whether the bound order wants the ripple, so that a reattach resumes it only for
         * such rows.
         */
        private var rippleActive = false

        init {
            // Registered once per holder, so it lives across rebinds. RecyclerView detaches rows
            // while scrolling: detaching drops the pending post, and attaching restarts the loop
            // only if rippleActive is set.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (rippleActive) startRippleAnimation()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    animHandler.removeCallbacks(listenNowAnimationRunnable)
                }
            })
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun onClicks(order: Order) {
            // Reset on every bind so the lambdas capture the current order; a tap on the whole
            // card reports false, and a tap on the video cover reports true.
            binding.constraintItem.setOnClickListener {
                onTransactionItemClickListener.onTransactionItemClicked(order, false)
            }

            binding.constraintCoverVideo.setOnClickListener {
                onTransactionItemClickListener.onTransactionItemClicked(order, true)
            }
        }

        private fun setHeaderVisibility(
            binding: ItemOfferingsTransactionsBinding,
            position: Int,
            list: List<Order>
        ) {
            // A header shows at position 0 and wherever the status switches between "completed"
            // and anything else. Example: statuses [pending, pending, completed, completed] show
            // headers at 0 and 2. A null status counts as not completed.
            when {
                position > 0 &&
                        list[position - 1].orderStatus != "completed" &&
                        list[position].orderStatus != "completed" -> {
                    binding.ivLine.visibility = View.GONE
                    binding.tvTransactionsHeader.visibility = View.GONE
                }

                position > 0 &&
                        list[position - 1].orderStatus == "completed" &&
                        list[position].orderStatus == "completed" -> {
                    binding.ivLine.visibility = View.GONE
                    binding.tvTransactionsHeader.visibility = View.GONE
                }

                else -> {
                    binding.ivLine.visibility = View.VISIBLE
                    binding.tvTransactionsHeader.visibility = View.VISIBLE
                }
            }
        }

        private fun startRippleAnimation() {
            // Clearing any pending post first keeps a single chain per holder; calling run() twice
            // without it would leave two chains reposting. run() is called directly, so the first
            // cycle starts at once.
            animHandler.removeCallbacks(listenNowAnimationRunnable)
            rippleActive = true
            listenNowAnimationRunnable.run()
        }

        private fun stopRippleAnimation() {
            // The flag is cleared so a later attach does not restart the loop. Only posted runs
            // are removed; an animation already in progress finishes its current cycle.
            rippleActive = false
            animHandler.removeCallbacks(listenNowAnimationRunnable)
        }

        private fun setUiBasedOnStoreType(order: Order) {

            // For either type, the discount card and divider follow orderInfoContent.visible, and
            // buttonImage follows cta.visible.
            if (order.type == "pooja") {
                binding.dividerEnd.visibility = View.GONE
                binding.constraintDiscountMetrics.visibility = View.GONE

                if (order.orderInfoContent?.visible == true) {
                    binding.constraintDiscountMetrics.visibility = View.VISIBLE
                    binding.dividerEnd.visibility = View.VISIBLE
                } else {
                    binding.constraintDiscountMetrics.visibility = View.GONE
                    binding.dividerEnd.visibility = View.GONE
                }

                if (order.cta?.visible == true) {
                    binding.buttonImage.visibility = View.VISIBLE
                } else {
                    binding.buttonImage.visibility = View.GONE
                }

            } else {
                if (order.orderInfoContent?.visible == true) {
                    binding.constraintDiscountMetrics.visibility = View.VISIBLE
                    binding.dividerEnd.visibility = View.VISIBLE
                } else {
                    binding.constraintDiscountMetrics.visibility = View.GONE
                    binding.dividerEnd.visibility = View.GONE
                }
                if (order.cta?.visible == true) {
                    binding.buttonImage.visibility = View.VISIBLE
                } else {
                    binding.buttonImage.visibility = View.GONE
                }
            }

            // visibility
            if (order.cta?.visible == true) {
                binding.ivCtaIcon.visibility = View.VISIBLE

            } else {
                binding.ivCtaIcon.visibility = View.GONE
            }

            // text
            if (!order.orderInfoContent?.textColor.isNullOrEmpty()) {
                // A null or empty textColor falls back to the default; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse, which would abort the
                // bind.
                binding.tvDiscountMetricText.setTextColor(
                    Color.parseColor(
                        order.orderInfoContent?.textColor ?: "#FF5151"
                    )
                )
            } else {
                binding.tvDiscountMetricText.setTextColor(Color.parseColor("#FF5151"))
            }

            // background
            if (!order.orderInfoContent?.bgColor.isNullOrEmpty()) {
                // bgColor follows the same fallback rule and parse rule as textColor above.
                binding.constraintDiscountMetrics.setCardBackgroundColor(
                    Color.parseColor(
                        order.orderInfoContent?.bgColor ?: "#FFEBEB"
                    )
                )
            } else {
                binding.constraintDiscountMetrics.setCardBackgroundColor(
                    Color.parseColor(
                        "#FFEBEB"
                    )
                )
            }

        }

        /**
         * The address ripple only applies to "pooja" orders. Member data not yet collected starts
         * the looping ripple. Other types hide these views and stop the ripple.
         */
        private fun setAddressRippleAnimation(order: Order) {

            if (order.type == "pooja") {
                // A null isMemberDataCollected counts as not collected, so the ripple is shown and
                // started.
                if (order.isMemberDataCollected == true) {
                    // gone
                    stopRippleAnimation()
                    binding.rlLeft1Ripple1.visibility = View.GONE
                    binding.rlLeft1Ripple2.visibility = View.GONE
                    binding.constraintRipple.visibility = View.GONE
                } else {
                    // visible
                    binding.rlLeft1Ripple1.visibility = View.VISIBLE
                    binding.rlLeft1Ripple2.visibility = View.VISIBLE
                    binding.constraintRipple.visibility = View.VISIBLE
                    startRippleAnimation()
                }
            } else {
                stopRippleAnimation()
                binding.rlLeft1Ripple1.visibility = View.GONE
                binding.rlLeft1Ripple2.visibility = View.GONE
                binding.constraintRipple.visibility = View.GONE
            }
        }

        private fun setOrderVideoAndThumbnail(order: Order) {

            // A null mediaUrl is passed to the loader as an empty string.
            if (order.orderCompleteMedia?.visible == true) {
                binding.ivCompleteMedia.visibility = View.VISIBLE
                binding.ivCompleteMedia.loadImageSvgOrNormal(order.orderCompleteMedia?.mediaUrl?:"")
            } else {
                binding.ivCompleteMedia.visibility = View.GONE
                binding.playIcon.visibility = View.GONE
            }

            // The play icon appears only for visible "video" media. The first block already hides
            // it when the media is not visible.
            when (order.orderCompleteMedia?.mediaType) {
                "image" -> {
                    binding.playIcon.visibility = View.GONE
                }

                "video" -> {
                    binding.playIcon.visibility =
                        if (order.orderCompleteMedia?.visible == true) View.VISIBLE else View.GONE
                }

                else -> {
                    binding.playIcon.visibility = View.GONE
                }
            }
        }

        /**
         * bind calls this after setUiBasedOnStoreType, so its choice for ivCtaIcon and buttonImage
         * is the one that stays. Example: an upcoming order with no visible media shows the button
         * and hides the icon, while a completed order shows the icon and hides the button,
         * whatever cta.visible said.
         */
        private fun setVisibility(
            binding: ItemOfferingsTransactionsBinding,
            order: Order
        ) {
            // visibility
            if (order.orderStatus != "completed" && order.orderCompleteMedia?.visible != true) {
                binding.ivCtaIcon.visibility = View.GONE
                binding.buttonImage.visibility = View.VISIBLE
            } else {
                binding.ivCtaIcon.visibility = View.VISIBLE
                binding.buttonImage.visibility = View.GONE
            }
        }

        private fun setImageUrls(order: Order) {
            // ivCtaIcon and ivProductImage load the same cta icon URL; any missing URL reaches the
            // loaders as an empty string.
            binding.ivCtaIcon.loadImageSvgOrNormal(order.cta?.icon?.url ?: "")

            binding.ivTemple.loadImageNormal(order.storeIconUrl ?: "")

            binding.ivProductImage.loadImageSvgOrNormal(order.cta?.icon?.url ?: "")

            binding.ivDiscountMetricIcon.loadImageSvgOrNormal(order.orderInfoContent?.iconUrl ?: "")

            // background color
            if (order.cta?.color?.isNotEmpty() == true) {
                // The tint is applied only when the color is non-empty; Color.parseColor throws on
                // a malformed value.
                binding.buttonImage.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        order.cta?.color ?: ""
                    )
                )
            }

        }

        private fun setTexts(
            binding: ItemOfferingsTransactionsBinding,
            order: Order
        ) {
            binding.tvTempleName.text = order.storeName
            binding.tvDateDay.text = order.orderCreatedDate
            binding.tvPostOrderButtonText.text = order.cta?.text
            binding.tvDiscountMetricText.text = order.orderInfoContent?.text

            // "pooja" orders show poojaName; every other type, including a null type, shows
            // offeringUsername.
            if (order.type == "pooja") {
                binding.tvName.text = order.poojaName.toString()
            } else {
                binding.tvName.text = order.offeringUsername.toString()
            }
        }

        private fun setHeaderTexts(
            order: Order,
            list: List<Order>,
            i: Int
        ) {
            // Only the status "completed" gets the completed title; any other value, including
            // null, gets the upcoming title, which matches the grouping in setHeaderVisibility.
            if (order.orderStatus == "completed") {
                binding.tvTransactionsHeader.text =
                    binding.constraintItem.context.getString(R.string.offerings_completed_offerings)
            } else {
                binding.tvTransactionsHeader.text =
                    binding.constraintItem.context.getString(R.string.offerings_upcoming_offerings)
            }
        }

        fun bind(
            i: Int,
            order: Order?,
            currentList: List<Order>,
            analytics: Analytics,
            prefs: AppPreferences
        ) {

            // A null order or an order with a null id becomes the loading row: the header and card
            // are hidden, the progress bar is shown, and the ripple stops so a recycled holder
            // does not keep animating.
            if (order == null || order.id == null) {
                binding.ivLine.setVisibility(View.GONE)
                binding.tvTransactionsHeader.setVisibility(View.GONE)
                binding.constraintItem.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                stopRippleAnimation()
            } else {
                binding.constraintItem.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                // The order of these steps matters: setVisibility must follow
                // setUiBasedOnStoreType to have the last word, and setHeaderTexts sets the title
                // that setHeaderVisibility then shows or hides.
                setUiBasedOnStoreType(order)
                setHeaderTexts(order, currentList, i)
                setHeaderVisibility(binding, i, currentList)
                setTexts(binding, order)
                setImageUrls(order)
                setAddressRippleAnimation(order)
                setOrderVideoAndThumbnail(order)
                setVisibility(binding, order)
                onClicks(order)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfferingsTransactionsViewHolder -> {

                // The whole current list goes to bind so setHeaderVisibility can look at the
                // previous row.
                val order = currentList[position]

                holder.bind(position, order, currentList, analytics, prefs)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is a single view type; attachToParent is false because RecyclerView adds the view
        // itself.
        val binding = ItemOfferingsTransactionsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return OfferingsTransactionsViewHolder(binding, onTransactionItemClickListener)
    }

    companion object {
        /**
         * Orders with equal ids, including two null ids, count as the same row; equals on the
         * contents then decides whether that row is rebound.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Order>() {
            override fun areItemsTheSame(oldItem: Order, newItem: Order) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Order, newItem: Order) =
                oldItem == newItem
        }
    }

    interface OnTransactionItemClickListener {
        /**
         * isVideoClicked is nullable, but this adapter always passes true or false.
         */
        fun onTransactionItemClicked(order: Order, isVideoClicked: Boolean?)
    }

}
