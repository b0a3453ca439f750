/*
 * Binds a horizontal row of share cards: it hides the placeholder and empty views, hands the list
 * to a HomeAppShareCardAdapter, and shows a page indicator only for two or more cards. Before the
 * adapter is set, scrollEvent swaps in a scroll listener that logs a "home_cardGesture" swipe
 * whenever a fling settles near a card position different from the last logged one. mPosition
 * carries that last logged position across flings and across rebinds of this holder.
 */
package com.fennevia.v2.home.appsharecard.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.HomeListHeroContentCardsBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.home.appsharecard.adapter.HomeAppShareCardAdapter
import com.fennevia.v2.home.appsharecard.model.HomeAppShareCardModel
import org.json.JSONObject

class HomeListAppShareCardsViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {

    val binding = HomeListHeroContentCardsBinding.bind(itemView)

    /**
     * Starts at -1, so the first settled fling that finds a visible item is logged. It is not
     * reset in setData, so after a rebind a fling landing on the same index is not logged again.
     */
    var mPosition: Int = -1

    /**
     * Kept so the next scrollEvent call can remove it before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun setData(
        list: List<HomeAppShareCardModel>?,
        page: String?,
        screen: String?,
        position: Int,
        header: String
    ) {

        binding.apply {
            placeholder.visibility = View.GONE
            emptyView.visibility = View.GONE
        }

        scrollEvent(list, position)

        // A null list sets a null adapter, which clears the cards shown by a previous bind.
        binding.recycler.adapter = list?.let {
            HomeAppShareCardAdapter(
                context,
                it,
                analytics,
                page,
                screen,
                position,
                header
            )
        }

        // Cleared on every bind, whether or not it is attached again below.
        binding.indicator.removeIndicators()

        // One card hides the indicator, and three cards show it.
        if (!list.isNullOrEmpty() && list.size > 1) {
            binding.indicator.visibility = View.VISIBLE
            binding.indicator.attachTo(
                binding.recycler,
                true,
                "feed",
                analytics

            )
        } else {
            binding.indicator.visibility = View.GONE
        }

    }

    fun scrollEvent(dataList: List<HomeAppShareCardModel>?, position: Int) {
        // Each setData call replaces the listener added by the previous bind, so a reused holder
        // keeps a single listener.
        scrollListener?.let { binding.recycler.removeOnScrollListener(it) }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dx means content moves left as later cards come in; zero or negative
                // dx counts as "left_to_right".
                val direction = when {
                    dx > 0 -> "right_to_left"
                    else -> "left_to_right"
                }

                // Logs a swipe once per newly settled card position.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                    && recyclerView.layoutManager is LinearLayoutManager
                ) {
                    // Despite its name, this holds the last visible position when dx > 0. For a
                    // forward fling with cards 2 and 3 on screen it picks 3, the incoming card,
                    // and for a backward fling it picks 2.
                    val firstVisibleItemPosition: Int = if (dx > 0) {
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    } else {
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }
                    // onScrolled fires many times while settling, and this check keeps it to one
                    // event per position.
                    if (firstVisibleItemPosition != mPosition) {
                        // attr1 and the mixpanel key/value come from the first card's first
                        // event_attr, not the card scrolled to. attr2 is this row's position in
                        // the feed, and a missing key becomes "".
                        analytics.logEvent(
                            "home_cardGesture",
                            "user",
                            "gesture",
                            "card",
                            location = "templeTab",
                            attr1 = dataList?.firstOrNull()?.cta?.event_attr?.firstOrNull()?.value ?:"",
                            attr2 = position.toString(),
                            attr3 = Utils.getTimeSlot(),
                            attr4 = "swipe",
                            attr5 = direction,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject()
                                .put(dataList?.firstOrNull()?.cta?.event_attr?.firstOrNull()?.key ?: "",
                                    dataList?.firstOrNull()?.cta?.event_attr?.firstOrNull()?.value ?:""
                                )
                                .put("card_position", position.toString())
                                .put("time_slot_of_the_day", Utils.getTimeSlot())
                                .put("gesture_type", "swipe")
                                .put("gesture_nature", direction)
                        )
                        mPosition = firstVisibleItemPosition
                    }
                }
            }
        }.also { scrollListener = it })
    }

}
