/*
 * Binds one home feed row that shows a horizontal carousel of action cards. setData installs a
 * HomeActionCardAdapter, clears the page indicator and calls scrollEvent, which registers a
 * listener that reports swipes to Analytics. The indicator is shown and attached to the carousel
 * only when there are at least two cards. mPosition holds the last card position reported and
 * persists across binds of the holder. Because of it, the many onScrolled callbacks during one
 * fling produce a single event per newly reached card.
 */
package com.fennevia.v2.home.actioncards.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.HomeListActivationCardsBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.home.actioncards.adapter.HomeActionCardAdapter
import com.fennevia.v2.home.actioncards.model.HomeActionCardModel
import org.json.JSONObject

class HomeListActionCardsViewHolder(val context: Context, itemView: View,val analytics: Analytics) :
    RecyclerView.ViewHolder(itemView) {
    val binding: HomeListActivationCardsBinding = HomeListActivationCardsBinding.bind(itemView)
    /**
     * -1 matches no adapter position, so the first settling scroll after creation always logs.
     */
    var mPosition = -1

    private var scrollListener: RecyclerView.OnScrollListener? = null

    // Logs a swipe gesture whenever the carousel settles on a card other than the last one logged
    fun scrollEvent(dataList: List<HomeActionCardModel>?, position_feed: Int) {
        // Each call replaces the listener added by the previous bind, so a rebound holder keeps
        // only one.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dx is labelled right_to_left, and any other dx, including zero, is
                // labelled left_to_right.
                val scroller = if(dx>0) "right_to_left" else "left_to_right"
                // Only scrolls in the settling phase after a fling count, so a finger drag that
                // does not fling logs nothing.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && recyclerView.getLayoutManager() is LinearLayoutManager) {
                    // The card taken is the one at the leading edge. If cards 1 and 2 are both
                    // partly visible, dx > 0 gives 2 and dx < 0 gives 1.
                    val position = if(dx>0) (recyclerView.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition() else (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (position != mPosition) {
                        // The attribute key and value come from the first card's first event_attr,
                        // falling back to an empty string when any link is null. The mixpanel JSON
                        // repeats the same values under its own keys.
                        analytics.logEvent(
                            "home_cardGesture",
                            "user",
                            "gesture",
                            "card",
                            null,
                            "templeTab",
                            dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: "",
                            position_feed.toString(),
                            Utils.getTimeSlot(),
                            "swipe",
                            scroller.toString(),
                            isMixpanelEvent = true,
                            mixpanel = JSONObject()
                                .put(dataList?.get(0)?.cta?.event_attr?.get(0)?.key ?: "",dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: "" )
                                .put("card_position",position_feed.toString())
                                .put("time_slot_of_the_day",Utils.getTimeSlot())
                                .put("gesture_type","swipe")
                                .put("gesture_nature",scroller.toString())
                        )
                        mPosition=position
                    }


                }
            }

        }
        scrollListener = listener
        binding.recyclerView.addOnScrollListener(listener)
    }

    fun setData(dataList: List<HomeActionCardModel>?, position_feed: Int,header: String,widgetCode:String) {
        // A null list sets the adapter to null, which clears cards left from a previous bind.
        binding.recyclerView.adapter = dataList?.let {
            HomeActionCardAdapter(
                context, it,analytics, position_feed,header,widgetCode
            )
        }
        // Old indicators are removed before a possible reattach, so rebinding does not stack them.
        binding.indicator.removeIndicators()
        scrollEvent(dataList,position_feed)
        // With a null list or a single card the indicator is hidden and never attached.
        if (dataList != null && dataList.size > 1) {
            binding.indicator.visibility=View.VISIBLE
            binding.indicator.attachTo(binding.recyclerView, true, "feed", analytics)
        }else{
            binding.indicator.visibility=View.GONE
        }

    }
}
