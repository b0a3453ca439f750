/*
 * Binds one home-feed row: a horizontal carousel of hero song cards, with an optional header and
 * tag chips above it. Each bind goes through setData, which sets the header, builds a fresh
 * HomeHeroSongItemAdapter, re-registers the swipe-analytics scroll listener, attaches the page
 * indicator when there are two or more cards, and rebuilds the tag chips. The scroll listener and
 * mPosition are the holder's state across binds. scrollEvent removes the previous listener before
 * adding a new one, so a recycled holder keeps a single listener. mPosition is not reset between
 * binds.
 */
package com.fennevia.v2.home.herosongitems.viewholder

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.HomeListHeroContentCardsBinding
import com.google.android.material.chip.Chip
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.home.base.model.Tag
import com.fennevia.v2.home.herosongitems.adapter.HomeHeroSongItemAdapter
import com.fennevia.v2.home.herosongitems.model.HomeHeroSongItemModel
import com.fennevia.v2.interfaces.OnPlayButtonClickListener
import org.json.JSONObject

class HomeListHeroSongItemsViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
    val onPlayButtonClickListener: OnPlayButtonClickListener
) : RecyclerView.ViewHolder(itemView) {

    val binding = HomeListHeroContentCardsBinding.bind(itemView)

    /**
     * Last visible card index that a swipe was logged for; -1 means none yet, so the first settled
     * scroll onto any card logs an event.
     */
    var mPosition: Int = -1
    /**
     * Set to true once chips have been built; this class never resets or reads it.
     */
    var isHeaderTagsAdded = false
    /**
     * Kept so the next scrollEvent call can detach it; without that removal, each rebind would
     * stack another listener and log duplicate events.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * An empty header hides both the header layout and the title; any other text, even whitespace,
     * shows both with that text.
     */
    private fun showOrHideHeader(header: String) {
        when (header.length) {
            0 -> {
                binding.headerLayout.visibility = View.GONE
                binding.headerTitle.visibility = View.GONE
            }

            else -> {
                binding.headerLayout.visibility = View.VISIBLE
                binding.headerTitle.visibility = View.VISIBLE
                binding.headerTitle.text = header
            }
        }
    }

    fun scrollEvent(data: List<HomeHeroSongItemModel>?, position_feed: Int) {
        // Logs a swipe event whenever a fling settles on a different card
        scrollListener?.let { binding.heroSongsRecyclerView.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dx means the finger moved right to left; a dx of 0 is reported as
                // left_to_right.
                val gestureDirection = if (dx > 0) "right_to_left" else "left_to_right"

                // Logs only in scroll state 2, RecyclerView's settling state, and only with a
                // LinearLayoutManager, since the visible-position lookups below need one.
                if ((recyclerView.scrollState == 2) && recyclerView.layoutManager is LinearLayoutManager) {
                    // Picks the card entering from the swipe side: the last visible card when dx
                    // is positive, otherwise the first. For example, dx 12 with cards 2 and 3
                    // partly visible gives 3.
                    val mCurrentVisiblePosition = if (dx > 0) (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    else (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // onScrolled fires many times during one fling; comparing against mPosition
                    // limits logging to once per newly reached card.
                    if (mCurrentVisiblePosition != mPosition) {
                        // attr1 and the Mixpanel key/value pair come from the first card's first
                        // event attribute, and any missing value becomes an empty string.
                        analytics.logEvent(
                            event = "home_cardGesture",
                            eventType = "user",
                            subType = "gesture",
                            source = "card",
                            location = "templeTab",
                            attr1 = data?.get(0)?.cta?.event_attr?.get(0)?.value ?: "",
                            attr2 = "$position_feed",
                            attr3 = Utils.getTimeSlot(),
                            attr4 = "swipe",
                            attr5 = gestureDirection,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject().put(
                                data?.get(0)?.cta?.event_attr?.get(0)?.key ?: "",
                                data?.get(0)?.cta?.event_attr?.get(0)?.value ?: ""
                            )
                                .put("card_position", "$position_feed")
                                .put("time_slot_of_the_day", Utils.getTimeSlot())
                                .put("gesture_type", "swipe")
                                .put("gesture_nature", gestureDirection),
                        )
                        mPosition = mCurrentVisiblePosition
                    }
                }
            }
        }
        scrollListener = listener
        binding.heroSongsRecyclerView.addOnScrollListener(listener)
    }

    fun setData(
        header: String,
        data: List<HomeHeroSongItemModel>?,
        position_feed: Int,
        headerTags: List<Tag>,
        sizeChange: Boolean,
        isSongPlaying: LiveData<PlaybackStateCompat>,
        curPlayingSongId: String,
        widgetCode: String
    ) {

        showOrHideHeader(header)

        // A null data list clears the adapter, so a recycled holder shows none of its old cards.
        binding.heroSongsRecyclerView.adapter = if (data != null)
            HomeHeroSongItemAdapter(
                context,
                data,
                analytics,
                position_feed,
                header,
                sizeChange,
                onPlayButtonClickListener,
                isSongPlaying,
                curPlayingSongId,
                widgetCode
            )
        else
            null

        scrollEvent(data, position_feed)

        // Old indicators are cleared first so a rebind does not add to them.
        binding.pageIndicator.removeIndicators()
        if (data != null && data.size > 1) {
            binding.pageIndicator.visibility = View.VISIBLE
            // Attached only when there are two or more cards; a single card gets no indicator.
            binding.pageIndicator.attachTo(binding.heroSongsRecyclerView, true, "feed", analytics)
        } else {
            binding.pageIndicator.visibility = View.GONE
        }

        // Chips are rebuilt on every bind that has tags, so a rebind shows the current tags.
        if (headerTags.isNotEmpty()) {
            //header tags chip addition
            binding.headerTagsChipGroup.removeAllViews()
            binding.headerTagsChipGroup.visibility = View.VISIBLE
            for (headerTag in headerTags) {
                val chip =
                    LayoutInflater.from(context).inflate(
                        R.layout.header_tag_chip,
                        binding.headerTagsChipGroup,
                        false
                    ) as Chip
                chip.text = headerTag.text
                chip.id = ViewCompat.generateViewId()
                binding.headerTagsChipGroup.addView(chip)
            }
            isHeaderTagsAdded = true
        } else {
            // This branch runs only when headerTags is empty, so the group is hidden; chips from
            // an earlier bind remain as children but are not shown.
            binding.headerTagsChipGroup.visibility = if (headerTags.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
