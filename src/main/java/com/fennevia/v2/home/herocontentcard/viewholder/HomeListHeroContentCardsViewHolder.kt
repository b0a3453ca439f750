/*
 * Binds one feed row that shows a horizontal list of hero content cards, with an optional header
 * title, a dot indicator and colored tag chips. setData drives the whole bind: it sets the header,
 * builds a new card adapter from the list, resets the indicator, and installs a fresh scroll
 * listener through scrollEvent before rebuilding the chips. The scroll listener logs a swipe
 * analytics event when a fling settles on a newly visible card. That card's position is kept in
 * mPosition, which survives rebinds of the same holder.
 */
package com.fennevia.v2.home.herocontentcard.viewholder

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
import com.fennevia.v2.home.herocontentcard.adapter.HomeHeroContentCardAdapter
import com.fennevia.v2.home.herocontentcard.model.HomeHeroContentCardModel
import org.json.JSONObject

class HomeListHeroContentCardsViewHolder(val context: Context, itemView: View, val analytics: Analytics):
    RecyclerView.ViewHolder(itemView) {
    val binding = HomeListHeroContentCardsBinding.bind(itemView)
    /**
     * Holds the last card position logged by the scroll listener, with -1 meaning nothing has been
     * logged yet; setData does not reset it.
     */
    var mPosition = -1
    var isHeaderTagsAdded: Boolean = false
    /**
     * Kept so scrollEvent can detach the previous listener; without it every rebind would stack
     * another listener and log duplicate events.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * An empty title hides both the container and the title view.
     */
    private fun showOrHideHeader(text: String) {
        if (text.isEmpty()) {
            binding.headerContainer.visibility = View.GONE
            binding.tvHeaderTitle.visibility = View.GONE
        } else {
            binding.headerContainer.visibility = View.VISIBLE
            binding.tvHeaderTitle.run {
                visibility = View.VISIBLE
                this.text = text
            }
        }
    }

    fun scrollEvent(
        dataList: List<HomeHeroContentCardModel>?,
        iPositionFeed: Int
    ) {
        // Removing the old listener first keeps exactly one listener attached per bind.
        scrollListener?.let { binding.rvHeroContentCards.removeOnScrollListener(it) }
        binding.rvHeroContentCards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dx means the content moves left, so "right_to_left" is logged; a dx
                // of 0 also counts as "left_to_right".
                val direction =
                    if (dx > 0) "right_to_left" else "left_to_right"

                // Only the settling phase after a fling is counted, so a plain drag logs nothing
                // while the finger is down.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                    && recyclerView.layoutManager is LinearLayoutManager
                ) {
                    // A forward swipe reports the last visible card and a backward swipe the
                    // first, e.g. with cards 2 and 3 visible, dx > 0 gives 3 and dx < 0 gives 2.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val currentPosition =
                        if (dx > 0) layoutManager!!.findLastVisibleItemPosition() else layoutManager!!.findFirstVisibleItemPosition()

                    // onScrolled fires many times during one settle, so comparing with mPosition
                    // limits logging to once per newly reached position.
                    if (currentPosition != mPosition) {
                        analytics.logEvent(
                            "home_cardGesture",
                            "user",
                            "gesture",
                            "card",
                            location = "templeTab",
                            attr1 = dataList?.get(0)?.cta?.event_attr?.get(0)?.value
                                ?: "",
                            attr2 = iPositionFeed.toString(),
                            attr3 = Utils.getTimeSlot(),
                            attr4 = "swipe",
                            attr5 = direction,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject()
                                .put(dataList?.get(0)?.cta?.event_attr?.get(0)?.key?:"",
                                    dataList?.get(0)?.cta?.event_attr?.get(0)?.value?:"")
                                .put("card_position", iPositionFeed.toString())
                                .put("time_slot_of_the_day", Utils.getTimeSlot())
                                .put("gesture_type", "swipe")
                                .put("gesture_nature", direction),
                        )

                        mPosition = currentPosition
                    }
                }
            }
        }.also { scrollListener = it })
    }

    fun setData(headerTitle: String,
                dataList: List<HomeHeroContentCardModel>?,
                positionFeed: Int,
                tags: List<Tag>,
                showItem: Boolean,
                widgetCode: String
    ) {
        showOrHideHeader(headerTitle)
        // A null list yields a null adapter, which clears the cards shown by the recycled view.
        val heroContentCardAdapter = dataList?.let {
            HomeHeroContentCardAdapter(context, it, analytics, positionFeed,
                headerTitle, showItem, widgetCode, tags)
        }
        binding.run {
            rvHeroContentCards.adapter = heroContentCardAdapter
            // Old dots are cleared before a possible re-attach so indicators from a previous bind
            // don't remain.
            dotsIndicator.removeIndicators()
            scrollEvent(dataList, positionFeed)
            // The indicator is shown only for two or more cards.
            if(!dataList.isNullOrEmpty() && dataList.size > 1) {
                dotsIndicator.visibility = View.VISIBLE
                dotsIndicator.attachTo(rvHeroContentCards, true, "feed", analytics)
            } else {
                dotsIndicator.visibility = View.GONE
            }

            // Chips are rebuilt on every bind with tags; a bind without tags hides the group.
            if (tags.isNotEmpty()) {
                // Clearing first stops chips from earlier binds piling up in a recycled holder.
                headerTagsChipGroup.removeAllViews()

                headerTagsChipGroup.visibility = View.VISIBLE

                tags.forEach {
                    val chip = LayoutInflater.from(context)
                        .inflate(R.layout.header_tag_chip, headerTagsChipGroup, false) as Chip
                    chip.text = it.text
                    chip.id = ViewCompat.generateViewId()

                    // Color.parseColor throws IllegalArgumentException if the tag color string
                    // cannot be parsed.
                    chip.chipBackgroundColor =
                        ColorStateList.valueOf(Color.parseColor(it.color))

                    headerTagsChipGroup.addView(chip)
                }
                isHeaderTagsAdded = true
            } else headerTagsChipGroup.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
