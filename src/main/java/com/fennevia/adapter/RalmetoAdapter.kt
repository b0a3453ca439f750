/*
 * Turns a list of RalmetoItem into three kinds of row: a horizontal promotions strip for Teltaza
 * cards, one for Pooja cards, and a plain text title. getItemViewType picks the kind from which
 * fields are set. onCreateViewHolder builds that view in code. onBindViewHolder fills it, giving
 * each strip its own PromotionsAndBannerAdapter.
 */
package com.fennevia.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.Promotions
import com.fennevia.v2.common.adapter.PromotionsAndBannerAdapter
import com.fennevia.v2.ralmeto.model.RalmetoItem

/**
 * The list of the view-based ralmeto page (RalmetoFragment), written from its caller: one row an
 * item. The Teltaza and Pooja card rows list their promotions (rv_promotion_teltaza, clicks to the
 * page's promotions listener); the navagraha row's click goes to OnRalmetoClicked; other rows show
 * their title.
 */
class RalmetoAdapter(
    val context: Context?,
    val analytics: Analytics,
    val fragmentManager: FragmentManager,
    val prefs: AppPreferences,
    val promotionsListener: PromotionsAndBannerAdapter.OnPromotionsAndBannerClickListener,
    val ralmetoClicked: OnRalmetoClicked
) : ListAdapter<RalmetoItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RalmetoItem>() {
    /**
     * Equality is both the identity and the content check, so an item with any changed field
     * counts as a new item: DiffUtil removes its row and inserts a new one instead of rebinding
     * it.
     */
    override fun areItemsTheSame(oldItem: RalmetoItem, newItem: RalmetoItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: RalmetoItem, newItem: RalmetoItem) = oldItem == newItem
}) {

    interface OnRalmetoClicked {
        fun onRalmetoClicked()
    }

    class TeltazaCardsViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    class PoojaCardsViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    class TitleViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemViewType(position: Int) = getItem(position).let {
        /**
         * Order matters: an item with both chadavaCards and poojaCards gets type 1 (Teltaza), and
         * one with neither gets 0 and shows as a title.
         */
        if (it.chadavaCards != null) 1 else if (it.poojaCards != null) 2 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) return TitleViewHolder(TextView(parent.context))
        // Both card types share this horizontal list and view id; only the holder class tells them
        // apart when binding.
        val list = RecyclerView(parent.context).apply {
            id = R.id.rv_promotion_teltaza
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        }
        return if (viewType == 1) TeltazaCardsViewHolder(list) else PoojaCardsViewHolder(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TeltazaCardsViewHolder -> holder.list.adapter = promotions(item.chadavaCards?.promotions, "offerings")
            is PoojaCardsViewHolder -> holder.list.adapter = promotions(item.poojaCards?.promotions, "pooja")
            is TitleViewHolder -> {
                // The first non-null wins, so a navagraha item with no prediction for today shows
                // the navagraha title, and with all three null the row shows shareText1.
                holder.title.text = item.predictions?.today?.title ?: item.navagraha?.title ?: item.mantra?.title ?: item.shareText1
                // Set on every title row so a recycled row drops the previous item's handler; only
                // navagraha items report the click.
                holder.title.setOnClickListener { if (item.navagraha != null) ralmetoClicked.onRalmetoClicked() }
            }
        }
    }

    // Every bind makes a fresh adapter; null promotions submit a null list, which leaves the strip
    // empty.
    private fun promotions(promotions: Promotions?, identity: String) =
        PromotionsAndBannerAdapter(analytics, prefs, promotionsListener, identity, "ralmeto").also {
            it.submitList(promotions?.promotionList)
        }
}
