/*
 * Shows a paged feed of agent cards and promotional banners in a RecyclerView, choosing each row's
 * layout from its model's type string. A paging caller calls addLoadingFooter before loading, then
 * removeLoaderAndAppendList with the new page or removeLoadingFooter to drop the footer;
 * isLoadingAdded blocks a second footer in between. Every list change copies currentList into an
 * insertion-ordered set and resubmits it, so order is kept and equal models appear once. Banner
 * contents are instead changed in place by updateBanners and redrawn with notifyItemChanged.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.AstroAgentItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes.AstroFeedTypes
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroFeedModel
import com.fennevia.v2.monetisation.offerings.model.astroFeed.PromotionalBanners
import com.fennevia.v2.monetisation.offerings.viewholder.astro.AstroAgentViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.astro.PromotionalBannersViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsEmptyFooterViewHolder
import app.preferences.AppPreferences

class AstroFeedItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val tabSource: String,
    private val onAstroAgentCardClickListener: AstroAgentViewHolder.OnAstroAgentClickListener,
    private val promotionClickListener: PromotionalBannerAdapter.PromotionClickListener,
) :
    ListAdapter<AstroFeedModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first holder is created
     * throws.
     */
    lateinit var context: Context
    /**
     * True from addLoadingFooter until either removal method runs; while true, further footer
     * requests do nothing.
     */
    private var isLoadingAdded: Boolean = false
    /**
     * Keeps the first holder bound at each adapter position; later binds at the same position do
     * not replace it.
     */
    var hashmap = HashMap<Int, RecyclerView.ViewHolder>()

    fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            // toMutableSet gives an insertion-ordered set, so the footer lands last, e.g. [agent
            // A, banner B] becomes [A, B, footer].
            currentList.toMutableSet().let {
                it.addAll(
                    listOf(
                        AstroFeedModel(
                            type = "empty_footer",
                            visible = true
                        )
                    )
                )
                submitList(it.toList())
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Any other type string maps to -1, which onCreateViewHolder turns into an empty
        // placeholder row.
        return when (currentList[position].type) {
            "agent" -> AstroFeedTypes.ASTRO_AGENT.ordinal
            "empty_footer" -> AstroFeedTypes.ASTRO_EMPTY_FOOTER.ordinal
            "promotional_banners" -> AstroFeedTypes.ASTRO_PROMOTIONAL_BANNERS.ordinal
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!hashmap.containsKey(position)) hashmap[position] = holder
        val viewHolderType = currentList[position].type
        // Footer and unknown rows have no data to bind.
        when (viewHolderType) {
            "agent" -> (holder as AstroAgentViewHolder).bind(
                position,
                currentList[position].agent,
                currentList[position].freeCallModel,
            )

            "promotional_banners" -> {
                val pb = currentList[position].promotional_banners
                // A null visible flag reaches the holder as false.
                val visible = currentList[position].visible
                (holder as PromotionalBannersViewHolder).setData(pb, position, visible ?: false)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context

        return if (viewType == AstroFeedTypes.ASTRO_PROMOTIONAL_BANNERS.ordinal) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.promotional_banners_item, parent, false)
            PromotionalBannersViewHolder(itemView, analytics, prefs, tabSource, promotionClickListener)
        } else if (viewType == AstroFeedTypes.ASTRO_AGENT.ordinal) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_astro_agent_list, parent, false)
            AstroAgentViewHolder(AstroAgentItemBinding.bind(itemView), onAstroAgentCardClickListener)
        } else if (viewType == AstroFeedTypes.ASTRO_EMPTY_FOOTER.ordinal) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_empty_footer, parent, false)
            OfferingsEmptyFooterViewHolder(itemView)
        } else if (viewType == -1) {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
            CalendarEmptyViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
            CalendarEmptyViewHolder(itemView)
        }
    }

    fun removeLoaderAndAppendList(orders: List<AstroFeedModel>, function: () -> Unit) {
        isLoadingAdded = false
        val asFooter =
            AstroFeedModel(
                type = "empty_footer",
                visible = true
            )
        // The footer is found by equality, so it is removed only if it equals the model
        // addLoadingFooter inserted; incoming items equal to ones already shown are dropped by the
        // set.
        currentList.toMutableSet().let {
            it.remove(asFooter)
            it.addAll(orders)
            // The callback runs once the diff is committed, so function sees the updated list.
            submitList(it.toList()) {
                function()
            }
        }
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Removes whichever element equals a footer model built from the type alone.
        val asFooter = AstroFeedModel(type = "empty_footer")
        currentList.toMutableSet().let {
            it.remove(asFooter)
            submitList(it.toList())
        }
    }

    fun updateBanners(promotionalBanners: PromotionalBanners) {
        try {
            run breaking@{
                // The banner list inside the existing model is replaced in place, so the model
                // object stays the same and a resubmitted list would show no difference; each
                // matching row is therefore redrawn with notifyItemChanged, and any exception on
                // the way is caught and ignored.
                currentList.forEachIndexed { index, model ->
                    if (model.type == "promotional_banners") {
                        model.promotional_banners?.promotional_banner_list?.clear()
                        model.promotional_banners?.promotional_banner_list?.addAll(promotionalBanners.promotional_banner_list)
                        notifyItemChanged(index)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<AstroFeedModel>() {
            override fun areItemsTheSame(
                oldItem: AstroFeedModel,
                newItem: AstroFeedModel
            ): Boolean {
                // Identity and contents both use equals, so a model whose fields change counts as
                // one item removed and another inserted rather than an updated row.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: AstroFeedModel,
                newItem: AstroFeedModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
