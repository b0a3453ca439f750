/*
 * Binds one home-feed row that shows a horizontal list of live cards under an optional header and
 * tag chips. setData drives everything: it sets the header, installs a HomeLiveCardAdapter, shows
 * the page indicator only for two or more cards, calls scrollEvent, and rebuilds the chips. The
 * scroll listener that scrollEvent installs shares mPosition with later callbacks so that each
 * swipe logs one analytics event.
 */
package com.fennevia.v2.home.livecard.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.HomeListHeroContentCardsBinding
import com.google.android.material.chip.Chip
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.home.base.model.Tag
import com.fennevia.v2.home.livecard.adapter.HomeLiveCardAdapter
import com.fennevia.v2.home.livecard.model.HomeLiveCardModel
import org.json.JSONObject

/**
 * The same analytics instance goes to the adapter, the page indicator and the swipe listener, and
 * context is used to build the adapter and inflate chips.
 */
class HomeListLiveCardsViewHolder(val context: Context, itemView: View, val analytics: Analytics) : RecyclerView.ViewHolder(itemView) {
    val binding = HomeListHeroContentCardsBinding.bind(itemView)
    /**
     * Holds the last edge position the swipe listener logged. It starts at NO_POSITION, so the
     * first settling scroll always differs from it and gets logged.
     */
    var mPosition = RecyclerView.NO_POSITION
    var isHeaderTagsAdded = false
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * An empty title hides both the header container and its text, so the row takes no header
     * space.
     */
    private fun showOrHideHeader(title: String) {
        if (title.isEmpty()) {
            binding.headerView.visibility = View.GONE
            binding.tvHeaderTitle.visibility = View.GONE
        } else {
            binding.headerView.visibility = View.VISIBLE
            binding.tvHeaderTitle.visibility = View.VISIBLE
            binding.tvHeaderTitle.text = title
        }
    }

    fun scrollEvent(dataList: List<HomeLiveCardModel>?, iPositionFeed: Int) {
        // Only the listener this holder added earlier is removed, and scrollListener tracks it.
        scrollListener?.let { binding.rvLiveCards.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dx means the list moves toward later cards. A dx of zero falls into
                // left_to_right.
                val direction = if (dx > 0) "right_to_left" else "left_to_right"
                // Logging happens only while the list settles after a fling, not during a drag.
                // onScrolled fires many times per settle, so the position check below removes the
                // repeats.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                    && recyclerView.layoutManager is LinearLayoutManager
                ) {
                    // A forward swipe reports the last visible card and a backward swipe reports
                    // the first. For example, with cards 2 and 3 visible, a forward settle gives
                    // 3.
                    val lastPosition = if (dx > 0) {
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    } else {
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }

                    // Repeated callbacks that report 3 log once, and then mPosition becomes 3.
                    // attr1 and the JSON key come from the first card's first CTA event attribute
                    // and fall back to an empty string where the chain yields null.
                    if (lastPosition != mPosition) {
                        // User is scrolling
                        analytics.logEvent(
                            event = "home_cardGesture",
                            eventType = "user",
                            subType = "gesture",
                            source = "card",
                            location = "templeTab",
                            attr1 = dataList?.get(0)?.cta?.event_attr?.get(0)?.value
                                ?: "",
                            attr2 = iPositionFeed.toString(),
                            attr3 = Utils.getTimeSlot(),
                            attr4 = "swipe",
                            attr5 = direction,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject().put(
                                dataList?.get(0)?.cta?.event_attr?.get(0)?.key ?: "",
                                dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: ""
                            ).put(
                                "card_position",
                                iPositionFeed.toString()
                            ).put("time_slot_of_the_day", Utils.getTimeSlot())
                                .put("gesture_type", "swipe")
                                .put("gesture_nature", direction)
                        )
                        mPosition = lastPosition
                    }
                }
            }
        }
        scrollListener = listener
        binding.rvLiveCards.addOnScrollListener(listener)
    }

    fun setData(
        headerTitle: String,
        dataList: List<HomeLiveCardModel>?,
        iPositionFeed: Int,
        tags: List<Tag>,
        widgetCode: String
    ) {
        showOrHideHeader(headerTitle)
        // A null dataList sets the adapter to null, which clears cards left from a previous bind.
        binding.rvLiveCards.adapter = dataList?.let {
            HomeLiveCardAdapter(
                context,
                it,
                analytics,
                iPositionFeed,
                headerTitle,
                widgetCode
            )
        }
        binding.pageIndicator.removeIndicators()
        // A single card or a null list hides the indicator, because there is nothing to page
        // between.
        if (dataList != null && dataList.size > 1) {
            binding.pageIndicator.visibility = View.VISIBLE
            binding.pageIndicator.attachTo(binding.rvLiveCards, true, "feed", analytics)
        } else {
            binding.pageIndicator.visibility = View.GONE
        }

        // Each call replaces the scroll listener added by the previous bind, so a rebound holder
        // fires one analytics event per swipe.
        scrollEvent(dataList, iPositionFeed)

        // Chips are rebuilt on every bind with non-empty tags; an empty list only hides the group.
        if (tags.isNotEmpty()) {
            binding.headerTagsChipGroup.removeAllViews()
            binding.headerTagsChipGroup.visibility = View.VISIBLE
            tags.forEach { tag ->
                val chip = (LayoutInflater.from(context).inflate(
                    R.layout.header_tag_chip,
                    binding.headerTagsChipGroup,
                    false
                ) as Chip).apply {
                    text = tag.text
                    // Each chip gets a fresh generated id, so chips stay distinct inside the
                    // ChipGroup.
                    id = ViewCompat.generateViewId()
                    // Color.parseColor throws IllegalArgumentException on an unrecognised color
                    // string, which fails the whole bind.
                    chipBackgroundColor = ColorStateList.valueOf(Color.parseColor(tag.color))
                }
                binding.headerTagsChipGroup.addView(chip)
            }
            isHeaderTagsAdded = true
        } else {
            binding.headerTagsChipGroup.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE

        }
    }

}
