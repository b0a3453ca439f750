/*
 * Binds one feed row made of a header, a date line, optional tag chips and a horizontal card list
 * with a page indicator. Each bind goes through setData, which sets header and date visibility,
 * installs a new HomeLanvomexCardAdapter over the list, resets and reattaches the indicator, and
 * swaps the scroll listener through scrollEvent. That listener logs a swipe analytics event
 * whenever a fling settles on a different card than the last one logged. Chip state and the last
 * logged position live in fields, so they carry over across rebinds of the same holder.
 */
package com.fennevia.v2.home.lanvomex.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.HomeListHeroContentCardsBinding

import com.google.android.material.chip.Chip
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.home.base.model.Tag
import com.fennevia.v2.home.lanvomex.adapter.HomeLanvomexCardAdapter
import com.fennevia.v2.home.lanvomex.model.HomeLanvomexCardModel

import org.json.JSONObject

class HomeListLanvomexCardsViewHolder(val context: Context, itemView: View, val  analytics: Analytics) : RecyclerView.ViewHolder(itemView){
    val binding : HomeListHeroContentCardsBinding = HomeListHeroContentCardsBinding.bind(itemView)
     /**
      * Together with headerTags, this lets setData skip rebuilding the chips when the same tags
      * come back.
      */
     var isHeaderTagsAdded = false
    /**
     * Holds the last card position the scroll listener logged. Starting at -1 makes the first
     * settled fling always log. setData never resets it, so after a rebind a fling that lands on
     * that same index logs nothing.
     */
    var mPosition = -1
    /**
     * Kept so the next scrollEvent can detach it. Without that removal, each rebind would add
     * another listener and the same swipe would be logged again once per listener.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var headerTags: List<Tag>? = null

    private fun showOrHideHeader(header: String) {
        if (header.isEmpty()) {
            binding.headerLayout.visibility = View.GONE
            binding.headerTitle.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            binding.headerTitle.visibility = View.VISIBLE
            binding.headerTitle.text = header
        }
    }

     fun scrollEvent(dataList: List<HomeLanvomexCardModel>?, position_feed: Int) {
        scrollListener?.let { binding.cardsRecyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any dx of zero or less counts as left_to_right.
                val direction = if (dx > 0) {
                    "right_to_left"
                } else {
                    "left_to_right"
                }
                // Callbacks during a finger drag are ignored, so only a fling that is still
                // settling is considered. The check on the layout manager type guards the casts
                // below.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && recyclerView.layoutManager is LinearLayoutManager) {
                    // Moving right (dx > 0) reports the last visible card, otherwise the first.
                    // For example, flinging from card 0 toward card 1 reports 1 as soon as it
                    // becomes visible.
                    val position = if(dx>0)(recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        else (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // onScrolled fires many times per fling. Comparing with mPosition limits
                    // logging to once per newly reached position.
                    if (position != mPosition) {
                        // The event key and value come from the first card's first event_attr.
                        // Each falls back to an empty string when any link in that chain is null.
                        analytics.logEvent(
                            "home_cardGesture",
                            "user",
                            "gesture",
                            "card",
                            location = "templeTab",
                            attr1 = dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: "",
                            attr2 = position_feed.toString(),
                            attr3 = Utils.getTimeSlot(),
                            attr4 = "swipe", attr5 = direction,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject()
                                .put(
                                    dataList?.get(0)?.cta?.event_attr?.get(0)?.key ?: "",
                                    dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: ""
                                )
                                .put("card_position", position_feed.toString())
                                .put("time_slot_of_the_day", Utils.getTimeSlot())
                                .put("gesture_type", "swipe")
                                .put("gesture_nature", direction)
                        )
                        mPosition = position
                    }
                }
            }
        }.also { binding.cardsRecyclerView.addOnScrollListener(it) }
    }

    /**
     * This rebinds the whole row. It builds a new card adapter each time, and it replaces the
     * scroll listener from the previous bind.
     */
    fun setData(headerTitle: String, dataList: List<HomeLanvomexCardModel>?, position_feed: Int, tags:List<Tag>, widgetCode: String) {

        showOrHideHeader(headerTitle)

        if(dataList!=null) {
            // Only the first card's date decides whether the date line shows. An empty non-null
            // list hides it.
            if (dataList.firstOrNull()?.date.isNullOrEmpty()) {
                binding.dateText.visibility = View.GONE
            } else {
                binding.dateText.visibility = View.VISIBLE
            }
        }else{
            // A null list leaves the date line visible, and the text set just below is empty.
            binding.dateText.visibility = View.VISIBLE
        }
        binding.dateText.text = dataList?.firstOrNull()?.date ?: ""

        if (dataList != null) {
            binding.cardsRecyclerView.adapter = HomeLanvomexCardAdapter(context, dataList, analytics, position_feed, headerTitle, widgetCode)
        }else{
            // Clearing the adapter stops the previous row's cards from showing when this row has
            // no list.
            binding.cardsRecyclerView.adapter =null
        }

        // Indicators are removed on every bind so nothing from the previous list remains before
        // any reattach.
        binding.pageIndicator.removeIndicators()

        // scrollEvent is called on every setData, and it removes the listener from the
        // earlier bind before adding a new one.
        scrollEvent(dataList, position_feed)

        // This uses the same threshold as the adapter's sizeChange: one card or none hides the
        // indicator.
        if (dataList != null && dataList.size > 1) {
            binding.pageIndicator.visibility = View.VISIBLE
            binding.pageIndicator.attachTo(binding.cardsRecyclerView, true,  "feed", analytics)
        }
        else binding.pageIndicator.visibility = View.GONE

        // Chips are rebuilt only when the tags differ from the last set built; otherwise only
        // the visibility updates.
        if (tags.isNotEmpty() && (!isHeaderTagsAdded || tags != headerTags)) {
            binding.headerTagsChipGroup.removeAllViews()  // Clear existing chips

            binding.headerTagsChipGroup.visibility = View.VISIBLE
            tags.forEach { item ->
                val chip = LayoutInflater.from(context).inflate(
                    R.layout.header_tag_chip,
                    binding.headerTagsChipGroup,
                    false
                ) as Chip
                chip.text = item.text
                // Every chip is inflated from the same layout and would share one id, so each gets
                // a generated id to stay distinct inside the group.
                chip.id = View.generateViewId()
                binding.headerTagsChipGroup.addView(chip)
            }
            // Recording the built tags makes the next bind with an equal list (compared element by
            // element) skip the rebuild.
            isHeaderTagsAdded = true
            headerTags = tags
        } else {
            // Empty tags hide the group but keep the old chips and headerTags. If tags [A, B] are
            // followed by an empty list and then [A, B] again, the old chips simply become visible
            // without being rebuilt.
            binding.headerTagsChipGroup.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
