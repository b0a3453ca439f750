/*
 * Binds one feed row that shows a horizontal carousel of hero article cards, with an optional
 * header and header tag chips. setData shows or hides the header, gives the inner RecyclerView a
 * new HomeHeroArticleItemAdapter and resets the dot indicator, attaching it only when needed. It
 * then installs a swipe-tracking scroll listener through scrollEvent and rebuilds the tag chips.
 * The listener logs a "home_cardGesture" event each time a settling scroll brings a different card
 * into focus, using mPosition to remember the last focused index between callbacks.
 */
package com.fennevia.v2.home.heroarticleitems.viewholder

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
import com.fennevia.v2.home.heroarticleitems.adapter.HomeHeroArticleItemAdapter
import com.fennevia.v2.home.heroarticleitems.model.HomeHeroArticleItemModel
import org.json.JSONObject

class HomeListHeroArticleItemsViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {
    val binding: HomeListHeroContentCardsBinding =
        HomeListHeroContentCardsBinding.bind(itemView)
    /**
     * Last focused carousel position seen by the scroll listener. It starts at -1, so the first
     * settling scroll that finds a visible item logs an event.
     */
    var mPosition: Int = -1
    /**
     * Set to true once chips have been added; every bind with tags rebuilds them.
     */
    var isHeaderTagsAdded: Boolean = false
    /**
     * Kept so scrollEvent can remove the previous listener before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * An empty header hides both the header container and its text; the text is set only when the
     * header is shown.
     */
    private fun showOrHideHeader(headerText: String) {
        if (headerText.isEmpty()) {
            binding.headerConstraintLayout.visibility = View.GONE
            binding.headerTv.visibility = View.GONE
        } else {
            binding.headerConstraintLayout.visibility = View.VISIBLE
            binding.headerTv.visibility = View.VISIBLE
            binding.headerTv.text = headerText
        }
    }

    /**
     * Replaces the listener added by the previous call, so binding this holder again keeps a
     * single listener.
     */
    fun scrollEvent(dataList: List<HomeHeroArticleItemModel>?,iPositionFeed:Int){

        scrollListener?.let { binding.rvHeroItems.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(
                    recyclerView,
                    dx,
                    dy
                )
                val gestureNature: String
                // A dx of zero or less counts as "left_to_right"; the labels name the finger's
                // motion, which runs opposite to the content's.
                val scrollDirection: String = if (dx > 0) {
                    // Scrolling to the right
                    "right_to_left"

                } else {
                    // scroll to left
                    "left_to_right"

                }

                // Only callbacks during settling, after the finger lifts, are considered;
                // callbacks while dragging are ignored.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                    && recyclerView.layoutManager is LinearLayoutManager
                ) {
                    // Check which item is currently in focus
                    val focusedItemPosition: Int =
                        if (dx > 0) {
                            (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                        } else {
                            (recyclerView.layoutManager as LinearLayoutManager?)!!
                                .findFirstVisibleItemPosition()
                        }

                    // Example: a fling with dx 15 whose last visible position is 2, while
                    // mPosition is 1, logs once and sets mPosition to 2. Later callbacks of the
                    // same fling that still report 2 log nothing.
                    if (focusedItemPosition != mPosition) {

                        // attr1 and the Mixpanel key/value come from the first card's first CTA
                        // event attribute, not the focused card's. attr2 and card_position carry
                        // the row's feedPosition without adding one.
                        gestureNature = scrollDirection
                        // New item in focus

                        analytics.logEvent(
                            event = "home_cardGesture",
                            eventType = "user",
                            subType = "gesture",
                            source = "card",
                            location = "templeTab",
                            attr1 = dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: "",
                            attr2 = iPositionFeed.toString(),
                            attr3 = Utils.getTimeSlot(),
                            attr4 = "swipe",
                            attr5 = gestureNature,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject().put(
                                dataList?.get(0)?.cta?.event_attr?.get(0)?.key ?: "",
                                dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: ""
                            ).put(
                                "card_position",
                                iPositionFeed.toString()
                            )
                                .put(
                                    "time_slot_of_the_day",
                                    Utils.getTimeSlot()
                                ).put("gesture_type", "swipe")
                                .put("gesture_nature", gestureNature)
                        )
                        mPosition = focusedItemPosition
                     }
                }
            }
        }
        scrollListener = listener
        binding.rvHeroItems.addOnScrollListener(listener)
    }

    fun setData(
        headerTitle: String,
        dataList: List<HomeHeroArticleItemModel>?,
        feedPosition: Int,
        tags: List<Tag>,
        widgetCode:String
    ) {

        showOrHideHeader(headerTitle)

        // When dataList is null the adapter is null, so the assignment below clears any adapter
        // left from an earlier bind.
        val heroArticleItemAdapter =
            dataList?.let {
                HomeHeroArticleItemAdapter(context, it.toMutableList(), analytics,feedPosition,headerTitle,widgetCode)
            }
        binding.rvHeroItems.adapter = heroArticleItemAdapter
        // Indicators are cleared on every bind before deciding whether to attach new ones, so a
        // list of one item shows none.
        binding.rvDots.removeIndicators()

        // Called on each bind and swaps out the earlier listener, so only this bind's list and
        // feedPosition are logged.
        scrollEvent(dataList, feedPosition)

        // Attach the carousel indicator if list size is more than 1
        if (dataList != null && dataList.size > 1) {
            binding.rvDots.visibility = View.VISIBLE
            binding.rvDots.attachTo(binding.rvHeroItems, true, "feed", analytics)
        } else {
            binding.rvDots.visibility = View.GONE
        }

        // Add header tags
        if (tags.isNotEmpty()) {
           // Clearing first stops chips from piling up when a recycled holder is bound again.
           binding.headerTagsChipGroup.removeAllViews()
            binding.headerTagsChipGroup.visibility = View.VISIBLE
            tags.forEach { tag ->
                val headerTagChip = LayoutInflater.from(context)
                    .inflate(R.layout.header_tag_chip, binding.headerTagsChipGroup, false) as Chip
                headerTagChip.text = tag.text
                // Each inflated chip gets a fresh view id, so chips inflated from the same layout
                // do not share one.
                headerTagChip.id = ViewCompat.generateViewId()
                // tag.color must be in a format Color.parseColor accepts, such as "#RRGGBB";
                // anything else throws IllegalArgumentException.
                headerTagChip.chipBackgroundColor =
                    ColorStateList.valueOf(Color.parseColor(tag.color))

                binding.headerTagsChipGroup.addView(headerTagChip)
            }
            isHeaderTagsAdded = true
        } else {
            // With no tags the chip group is hidden.
            binding.headerTagsChipGroup.visibility = if(tags.isNotEmpty()) View.VISIBLE else View.GONE
        }

    }

}
