/*
 * Shows a list of KundaliReward cards in a RecyclerView. Each card can hold a nested, horizontally
 * scrolling list of promotions. Each bind stores the item in the holder's KundliCardVM, which is
 * bound to the layout, then styles the card by its position and status. It then rebuilds the
 * nested list with a new KundliPromotionsAdapter. Card taps reach ClickListener with the adapter
 * position, and promotion taps reach the onPromotionClick lambda handed to each promotions
 * adapter. The holder keeps its impression scroll listener between binds, so the next bind can
 * remove it before adding a new one.
 */
package com.fennevia.v2.kundali.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.KundaliCardBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.kundali.data.model.KundaliReward
import com.fennevia.v2.kundali.data.model.PoojaRecommendations
import com.fennevia.v2.kundali.ui.viewmodel.KundliCardVM

class KundliCardAdapter(
    private val listener: ClickListener,
    val analytics: Analytics,
    val context: Context,
    private val onPromotionClick: (String) -> Unit
) :
    ListAdapter<KundaliReward, KundliCardAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Items count as the same when their titles are equal. Contents are compared with == on
         * the whole KundaliReward to decide whether the item needs a rebind.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<KundaliReward>() {
            override fun areItemsTheSame(
                oldItem: KundaliReward,
                newItem: KundaliReward
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: KundaliReward,
                newItem: KundaliReward
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * kundaliPosition is the card's 1-based position, passed by onBindViewHolder. Each call builds
     * a new layout manager and promotions adapter, so nothing from the previous bind's nested list
     * is reused.
     */
    private fun setUpPromotions(holder: ViewHolder, recommendations: PoojaRecommendations?, kundaliPosition: Int) {
        val binding = holder.binding
        // Only this holder's own impression listener from the previous bind is removed; the snap
        // helper and the indicator keep theirs.
        holder.promotionsScrollListener?.let { binding.promotionsList.removeOnScrollListener(it) }
        holder.promotionsScrollListener = null
        // All five promotion views are hidden explicitly because a recycled holder may still show
        // a previous item's promotions.
        if (recommendations?.pujaRecommendations == null) {
            binding.promotionsSection.visibility = View.GONE
            binding.promotionsHeader.visibility = View.GONE
            binding.promotionsList.visibility = View.GONE
            binding.promotionsIndicator.visibility = View.GONE
            binding.promotionsStrip.visibility = View.GONE
        }
        // A null recommendation or a null pujaRecommendations skips this block entirely; the
        // promotion views are hidden above in that case.
        recommendations?.pujaRecommendations?.let { promotions ->
            if (promotions.promotions.isNullOrEmpty()) {
                binding.promotionsSection.visibility = View.GONE
                binding.promotionsHeader.visibility = View.GONE
                binding.promotionsList.visibility = View.GONE
                binding.promotionsIndicator.visibility = View.GONE
                binding.promotionsStrip.visibility = View.GONE
                return@let
            } else {
                // The strip shows only when show_strip is exactly true; both null and false hide
                // it.
                if(promotions.show_strip == true)binding.promotionsStrip.visibility = View.VISIBLE else binding.promotionsStrip.visibility = View.GONE
                binding.promotionsSection.visibility = View.VISIBLE
            }

            binding.promotionsHeader.visibility = View.VISIBLE
            binding.promotionsList.visibility = View.VISIBLE

            // A null header falls back to the literal text "Header".
            binding.promotionsHeader.text = promotions.header ?: "Header"

            val promotionsAdapter = KundliPromotionsAdapter(kundaliPosition, context, analytics, onPromotionClick)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.promotionsList.layoutManager = layoutManager
            binding.promotionsList.adapter = promotionsAdapter
            // Old indicators are cleared before the new list is submitted, so a recycled holder
            // does not keep dots from an earlier attachTo.
            binding.promotionsIndicator.removeIndicators()
            promotionsAdapter.submitList(promotions.promotions)

            // The indicator is attached only when there is more than one promotion. For example, 3
            // promotions show and attach it, while 1 promotion hides it.
            if (promotions.promotions.size > 1) {
                binding.promotionsIndicator.visibility = View.VISIBLE
                binding.promotionsIndicator.attachTo(binding.promotionsList, true, "Kundali", analytics = analytics)
            } else {
                binding.promotionsIndicator.visibility = View.GONE
            }

            // Scrolling never reports the starting position, so the first promotion's impression
            // is logged directly. This runs on every bind, including rebinds of the same card.
            promotionsAdapter.cardImpressionEvent(0, kundaliPosition)

            // Logs an impression for the first visible promotion whenever scrolling stops
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val rect = Rect()
                    binding.promotionsList.getGlobalVisibleRect(rect)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // findFirstVisibleItemPosition returns NO_POSITION when nothing is
                            // laid out, and that case logs no impression.
                            val firstVisible = layoutManager.findFirstVisibleItemPosition()
                            if (firstVisible != RecyclerView.NO_POSITION) {
                                promotionsAdapter.cardImpressionEvent(firstVisible, kundaliPosition)
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {}
                        RecyclerView.SCROLL_STATE_SETTLING -> {}
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            }
            holder.promotionsScrollListener = scrollListener
            binding.promotionsList.addOnScrollListener(scrollListener)
        }
    }

    inner class ViewHolder(val binding: KundaliCardBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Each holder creates one KundliCardVM for its whole lifetime. It is bound in init, so
         * later cardData.set calls update the layout.
         */
        val vm = KundliCardVM()

        /** The promotions impression listener added by the last bind, removed on the next. */
        var promotionsScrollListener: RecyclerView.OnScrollListener? = null

        init {
            binding.setVm(vm)
            // Only cardContainer forwards taps; other views in the card do not call the listener.
            binding.cardContainer.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition can be NO_POSITION (-1) while the holder is being removed. It is
            // passed on unchanged.
            listener.onItemClick(adapterPosition, view)
        }
    }

    /**
     * Receives the tapped card's adapter position and the view that was clicked.
     */
    interface ClickListener {
        fun onItemClick(position: Int, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = KundaliCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // cardData is set before styling, so each cardData.get() below reads this item.
        holder.vm.cardData.set(item)
        // Only the first card gets a special style. Other cards reset background and text
        // colours to the default style.
        if (position == 0) {
            // The first card gets a highlighted style once it is unlocked
            if (holder.vm.cardData.get()?.status.equals("unlocked")) {
                // A rejected but unlocked first card only gets the rejected icon. The highlighted
                // background and white text are not applied in that case.
                if (holder.vm.cardData.get()?.details?.kundli_status == "isRejected") {
                    holder.binding.kundaliIcon.setImageResource(R.drawable.ic_kundali_rejected)
                } else {
                    holder.binding.cardBackground.setBackgroundResource(R.color.kundli_first_card_color)
                    holder.binding.kundaliIcon.setImageResource(R.drawable.ic_default_kundali_white)
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_chevron_white)
                    holder.binding.title.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.binding.subtitle.setTextColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                // A first card that is not unlocked gets the same white style and status icons as
                // later cards.
                holder.binding.cardBackground.setBackgroundResource(R.color.white)
                holder.binding.title.setTextColor(Color.parseColor("#242424"))
                holder.binding.subtitle.setTextColor(Color.parseColor("#707070"))
                // Statuses outside these five leave both icons as they were from the holder's
                // previous bind.
                when (holder.vm.cardData.get()?.status) {
                    "locked" -> {
                        holder.binding.kundaliIcon.setImageResource(R.drawable.ic_default_kundali_grey)
                        holder.binding.statusIcon.setImageResource(R.drawable.ic_lock_status)
                    }
                    "unlocked" -> {
                        holder.binding.kundaliIcon.setImageResource(R.drawable.ic_default_kundali_grey)
                        holder.binding.statusIcon.setImageResource(R.drawable.ic_chevron_orange)
                    }
                    "processing" -> {
                        holder.binding.kundaliIcon.setImageResource(R.drawable.ic_anya_kundali_progress)
                        holder.binding.statusIcon.setImageResource(R.drawable.ic_wait_status)
                    }
                    "claimed" -> {
                        holder.binding.kundaliIcon.setImageResource(R.drawable.ic_anya_kundali_done)
                        holder.binding.statusIcon.setImageResource(R.drawable.ic_chevron_orange)
                    }
                    "isRejected" -> {
                        holder.binding.kundaliIcon.setImageResource(R.drawable.ic_kundali_rejected)
                    }
                }
            }
        } else {
            holder.binding.cardBackground.setBackgroundResource(R.color.white)
            holder.binding.title.setTextColor(Color.parseColor("#242424"))
            holder.binding.subtitle.setTextColor(Color.parseColor("#707070"))
            // Later cards never get the highlight. For an unlocked card, details.kundli_status
            // decides between the rejected icon and the normal icon.
            when (holder.vm.cardData.get()?.status) {
                "locked" -> {
                    holder.binding.kundaliIcon.setImageResource(R.drawable.ic_default_kundali_grey)
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_lock_status)
                }
                "unlocked" -> {
                    if (holder.vm.cardData.get()?.details?.kundli_status == "isRejected") {
                        holder.binding.kundaliIcon.setImageResource(R.drawable.ic_kundali_rejected)
                    } else {
                        holder.binding.kundaliIcon.setImageResource(R.drawable.ic_default_kundali_grey)
                        holder.binding.statusIcon.setImageResource(R.drawable.ic_chevron_orange)
                    }
                }
                "processing" -> {
                    holder.binding.kundaliIcon.setImageResource(R.drawable.ic_anya_kundali_progress)
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_wait_status)
                }
                "claimed" -> {
                    holder.binding.kundaliIcon.setImageResource(R.drawable.ic_anya_kundali_done)
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_chevron_orange)
                }
                "isRejected" -> {
                    // Only the kundali icon changes for a rejected card; statusIcon keeps its
                    // earlier image.
                    holder.binding.kundaliIcon.setImageResource(R.drawable.ic_kundali_rejected)
                }
            }
        }
        // Position is shifted to 1-based for promotions. For example, the card at position 2
        // passes kundaliPosition 3 to the promotions adapter and its impression events.
        setUpPromotions(holder, item.pooja_recommendations, position + 1)
    }

}
