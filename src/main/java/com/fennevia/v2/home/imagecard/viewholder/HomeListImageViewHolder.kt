/*
 * Binds a row of image cards: a header shown only for a non-empty title, a horizontal list backed
 * by HomeImageItemAdapter, and a scroll listener that logs swipe gestures. setData applies the
 * header, sets the adapter, then calls scrollEvent, which swaps in a new listener carrying the
 * row's feed position and code. The listener shares mPosition across binds, so a gesture is logged
 * only when the edge item changes during a settle.
 */
package com.fennevia.v2.home.imagecard.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.HomeListHeroContentCardsBinding

import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.home.imagecard.adapter.HomeImageItemAdapter
import com.fennevia.v2.home.imagecard.model.HomeImageCardModel

import org.json.JSONObject

class HomeListImageViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {
    val binding: HomeListHeroContentCardsBinding = HomeListHeroContentCardsBinding.bind(itemView)

    /**
     * An empty title hides both the header layout and its text; any other title shows both and
     * sets the text.
     */
    private fun showOrHideHeader(headerTitle: String) {
        if (headerTitle.isEmpty()) {
            binding.headerLayout.visibility = View.GONE
            binding.tvHeader.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            binding.tvHeader.visibility = View.VISIBLE
            binding.tvHeader.text = headerTitle
        }
    }

    /**
     * Last edge position logged by the scroll listener, or -1 before the first log. It is not
     * reset when the holder is rebound, so its value carries over to the next row.
     */
    var mPosition: Int = -1 // Default to no position

    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun scrollEvent(iPositionFeed: Int, sc_code: String) {
        // The listener from an earlier setData is removed first, so a recycled holder keeps one
        // listener that logs the current bind's code and position.
        scrollListener?.let { binding.rvImages.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Determine scroll direction based on dx
                val scrollDirection = if (dx > 0) "right_to_left" else "left_to_right"
                // Logs only while the list settles after a fling and only with a
                // LinearLayoutManager; a dx of 0 counts as left_to_right.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING&&recyclerView.layoutManager is LinearLayoutManager) {
                    // When dx > 0 this reports the last visible item, otherwise the first.
                    // RecyclerView gives -1 when nothing is visible, which equals the initial
                    // mPosition, so that case logs nothing.
                    val lastVisiblePosition = if (dx > 0) {
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    } else {
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }

                    // For example, a fling right that leaves items 2 and 3 visible logs once and
                    // records 3. Later onScrolled calls in the same settle that still see 3 log
                    // nothing.
                    if (lastVisiblePosition != mPosition) {
                        analytics.logEvent(
                            event = "home_cardGesture",
                            eventType = "user",
                            subType = "gesture",
                            source = "card",
                            location = "templeTab",
                            attr1 = sc_code,
                            attr2 = iPositionFeed.toString(),
                            attr3 = Utils.getTimeSlot(),
                            attr4 = "swipe",
                            attr5 = scrollDirection,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject()
                                .put("sc_code", sc_code)
                                .put("card_position", iPositionFeed.toString())
                                .put("time_slot_of_the_day", Utils.getTimeSlot())
                                .put("gesture_type", "swipe")
                                .put("gesture_nature", scrollDirection),
                        )

                        // Update the last visible position
                        mPosition = lastVisiblePosition
                    }


                }
            }
        }
        // Kept so that the next scrollEvent can remove this listener before adding its own.
        scrollListener = listener
        binding.rvImages.addOnScrollListener(listener)

    }

    /**
     * A null list sets a null adapter, which empties the row. The header title is also passed to
     * the adapter as the widget header.
     */
    fun setData(
        headerTitle: String,
        list: List<HomeImageCardModel>?,
        feedPosition: Int,
        widgetCode: String,
        sc_code: String
    ) {
        showOrHideHeader(headerTitle)
        binding.rvImages.adapter =
            list?.let {
                HomeImageItemAdapter(
                    context,
                    it,
                    analytics,
                    feedPosition,
                    headerTitle,
                    widgetCode,
                    sc_code
                )
            }
        scrollEvent(feedPosition, sc_code)
        binding.indicator.removeIndicators()
    }
}
