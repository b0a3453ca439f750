/*
 * Renders a card with an optional header and a nested song list. setData toggles the header from
 * the title, re-registers a swipe listener, and sets a new adapter built from the list. If the
 * list is null, it clears the adapter instead. During fling settling, the listener logs a
 * card-gesture analytics event whenever the edge visible item changes, and mPosition suppresses
 * repeats. scrollEvent runs on every bind, so the stored listener reference keeps one listener per
 * holder.
 */
package com.fennevia.v2.home.songplaylistitems.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.HomeListSongsCardBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.home.songplaylistitems.adapter.HomeSongPlaylistItemAdapter
import com.fennevia.v2.home.songplaylistitems.model.HomeSongPlaylistItemModel
import org.json.JSONObject

class HomeListSongPlaylistItemsViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {
    val binding: HomeListSongsCardBinding = HomeListSongsCardBinding.bind(itemView)
    /**
     * -1 means nothing has been logged yet. It is not reset on rebind, so a new list whose edge
     * item matches the last logged position logs nothing until the edge moves.
     */
    var mPosition = -1
    /**
     * Kept so the next scrollEvent call can remove it before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Each call replaces the listener added by the previous call, so a rebound holder keeps
     * a single listener.
     */
    fun scrollEvent(dataList: List<HomeSongPlaylistItemModel>?, positionFeed: Int) {
        scrollListener?.let { binding.songsRecyclerView.removeOnScrollListener(it) }
        binding.songsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positive dx means content moves left, reported as right_to_left. A zero or
                // negative dx counts as left_to_right.
                var direction = "left_to_right"
                if (dx > 0) {
                    direction = "right_to_left"
                }

                // Only frames after the finger lifts are logged, not frames during a drag.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        // Forward scrolls read the last visible item, backward scrolls the first.
                        // For example, a forward fling showing items 2 to 4 logs 4 once.
                        val position: Int = if (dx > 0) {
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        } else {
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        }
                        if (position != mPosition) {
                            // The attribute key and value come from the first item's first cta
                            // event_attr, with empty strings when the list, cta or attributes are
                            // null.
                            analytics.logEvent(
                                "home_cardGesture", "user",
                                "gesture", "card", null,
                                "templeTab", dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: "",
                                positionFeed.toString(), Utils.getTimeSlot(), "swipe",
                                direction,
                                isMixpanelEvent = true,
                                mixpanel = JSONObject()
                                    .put(dataList?.get(0)?.cta?.event_attr?.get(0)?.key ?: "",
                                        dataList?.get(0)?.cta?.event_attr?.get(0)?.value ?: "")
                                    .put("card_position", positionFeed.toString())
                                    .put("time_slot_of_the_day", Utils.getTimeSlot())
                                    .put("gesture_type", "swipe")
                                    .put("gesture_nature", direction))
                            mPosition = position
                        }
                    }
                }
            }
        }.also { scrollListener = it })
    }

    private fun showOrHideHeader(title: String) {
        // An empty title hides both the container and the text. Any other title shows both and
        // sets the text.
        if (title.isEmpty()) {
            binding.headerContainer.visibility = View.GONE
            binding.headerTitle.visibility = View.GONE
        } else {
            binding.headerContainer.visibility = View.VISIBLE
            binding.headerTitle.visibility = View.VISIBLE
            binding.headerTitle.text = title
        }
    }

    fun setData(
        title: String,
        dataList: List<HomeSongPlaylistItemModel>?,
        positionFeed: Int,
        widgetCode: String,
    ) {
        showOrHideHeader(title)

        // Swipe event
        scrollEvent(dataList, positionFeed)

        // Assign adapter
        val adapter = dataList?.let {
            // A new adapter is built on each bind, with the title passed through as its header.
            HomeSongPlaylistItemAdapter(
                context,
                it,
                analytics,
                positionFeed,
                title,
                widgetCode
            )
        }
        // A null list sets a null adapter, so the nested list shows no rows.
        binding.songsRecyclerView.adapter = adapter
    }
}
