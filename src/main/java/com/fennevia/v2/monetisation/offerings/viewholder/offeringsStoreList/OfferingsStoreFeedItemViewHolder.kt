/*
 * Shows one feed section: a header and a nested list of store cards with a page indicator, where
 * video covers play as cards come into view. setData is the entry point. When shouldBind is true
 * and the section is non-null, it saves the position and section, picks the layout manager, and
 * hands the cards to a new OfferingsStoreFeedAdapter. It then sets the header text. Each submit
 * installs a scroll listener. When scrolling stops, the listener moves the indicator to the first
 * fully visible card and calls playVideoAt. It logs one gesture event per horizontal swipe.
 * firstTime belongs to the holder, so only its first non-empty submit autoplays card 0.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.OfferingsStoreFeedItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsStoreFeedAdapter
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.StoreCard
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.StoreCardMain

import app.preferences.AppPreferences

import org.json.JSONObject

/**
 * screenWidth, source and the click listener are not used here; they are passed to each adapter
 * this holder builds.
 */
class OfferingsStoreFeedItemViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val onOfferingsStoreFeedItemClickListener: OfferingsStoreFeedAdapter.OnOfferingsStoreFeedItemClickListener,
    val screenWidth: Int
) : RecyclerView.ViewHolder(view) {

    val binding: OfferingsStoreFeedItemBinding = OfferingsStoreFeedItemBinding.bind(itemView)

    /**
     * The section's vertical index. It is passed to the adapter and sent as
     * category_vertical_position in the gesture event. It stays 0 until setData binds.
     */
    var sectionPosition = 0
    var storeCards: List<StoreCard>? = null
    var adapter: OfferingsStoreFeedAdapter? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Only the exact string "horizontal" gives a horizontal list; any other value, including
     * "Horizontal", gives a vertical one.
     */
    private fun setupRecyclerView(layout: String) {
        with(binding.rvStoresFeed) {
            if (layout == "horizontal")
                layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            else
                layoutManager = LinearLayoutManager(view.context)
        }
    }

    /**
     * storeCardsMain must be assigned before this runs, since the adapter takes its title and
     * description; setData does that first.
     */
    private fun submitList(storeCards: List<StoreCard>, sectionPosition: Int) {
        binding.rvStoresFeed.setMediaObjects(storeCards)
        this.storeCards = storeCards
        adapter = OfferingsStoreFeedAdapter(
            storeCards,
            analytics,
            prefs,
            storeCardsMain?.title,
            source,
            onOfferingsStoreFeedItemClickListener,
            screenWidth,
            storeCardsMain?.description,
            sectionPosition
        )
        binding.rvStoresFeed.adapter = adapter
        // The old indicators are removed before reattaching, so a rebind does not add a second
        // set.
        binding.indicator.removeIndicators()
        binding.indicator.attachTo(binding.rvStoresFeed,true,"",analytics)
        // On a first bind with [video, image], playVideo(0) is posted and firstTime turns false,
        // so a rebind with the same list does not autoplay. An empty first list leaves firstTime
        // true.
        if (firstTime && storeCards.isNotEmpty()) {
            if (storeCards[0].coverMedia?.type == "video")
                // Play the first card's video on the next main-loop pass
                Handler(Looper.getMainLooper()).post {
                    binding.rvStoresFeed.playVideo(0)
                }
            firstTime = false
        }
        // The listener from the previous submitList is removed before the new one is added.
        scrollListener?.let { binding.rvStoresFeed.removeOnScrollListener(it) }
        binding.rvStoresFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // gestureFired belongs to this listener instance, so the listener built by each submit
            // starts at false.
            private var gestureFired = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Resetting on idle lets the next swipe log a new event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    gestureFired = false
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                        // Set the first fully visible item position as the selected position of the indicator
                        binding.indicator.setSelectedPosition(firstVisiblePosition)
                    }
                    playVideoAt(firstVisiblePosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only horizontal movement counts as a category gesture; vertical-only scrolls (dx
                // 0) are not logged. Fires once per swipe, until the list settles.
                if (dx!=0 && !gestureFired){
                    gestureFired = true
                    fireCategoryGasture()
                }
            }
        }.also { scrollListener = it })
    }

    private var firstTime = true

    /**
     * Read by submitList and fireCategoryGasture; it stays null until a setData call with
     * shouldBind true.
     */
    var storeCardsMain: StoreCardMain? = null
    private fun updateUi(storeCardsMain: StoreCardMain) {
        with(binding) {
            tvCategoryHeader.text = storeCardsMain.title
            // Both null and "" count as empty.
            if (storeCardsMain.description.isNullOrEmpty()) {
                tvCategoryDesc.visibility = View.GONE
            }
            else {
                tvCategoryDesc.text = storeCardsMain.description
                tvCategoryDesc.visibility = View.GONE
            }
        }
    }
    /**
     * Only sectionPosition, title and description vary between events; the other values are fixed.
     * org.json drops a key whose value is null, so a section without a description sends no
     * category_subtitle. Logging exceptions are swallowed.
     */
    fun fireCategoryGasture(){
        try {
            analytics.logEvent(
                "teltaza_feed_tab_category_gesture",
                "user",
                "gesture",
                "card",
                feed_tab = "templeTab",
                card_size = "card_large",
                gesture_type = "horizontal",
                parameters = JSONObject().put("card_size","card_large").put("category_vertical_position",sectionPosition).put("category_title",storeCardsMain?.title).put("category_subtitle",storeCardsMain?.description).put("gesture_type","horizontal")
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing unless the card at position has a video cover, so swiping to an image card
     * leaves other cards as they are. Any exception in the lookup or the loop is caught.
     */
    fun playVideoAt(position: Int) {
        try {
            val currentItem = storeCards?.get(position)
            if (currentItem?.coverMedia?.type == "video") {
                binding.rvStoresFeed.playVideo(position)
                val adapter = this.adapter
                if (adapter != null) {
                    // Every other card goes back to showing its thumbnail
                    for (i in 0 until adapter.hashmap.size) {
                        if (i != position) {
                            val viewHolder = adapter.hashmap.get(i)
                                    as? OfferingsStoreFeedAdapter.OfferingsStoreFeedViewHolder
                            viewHolder?.binding?.ivThumbnail?.visibility = View.VISIBLE
                            val viewHolder1 = adapter.hashmap.get(i)
                                    as? OfferingsStoreFeedAdapter.OfferingsStoreFeedViewHolder
                            viewHolder1?.binding?.viewPlaying?.visibility = View.GONE
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * If shouldBind is false or the section is null, nothing changes, and the views keep whatever
     * an earlier bind set.
     */
    fun setData(
        storeCardsMain: StoreCardMain?,
        sectionPosition: Int,
        shouldBind: Boolean,
        orientation: String
    ) {
        if (shouldBind && storeCardsMain != null) {
            this.sectionPosition = sectionPosition
            this.storeCardsMain = storeCardsMain
            setupRecyclerView(orientation)
            // If cardItems is null, submitList is skipped, so the adapter and scroll listener from
            // the previous bind stay attached.
            storeCardsMain.cardItems?.let { submitList(it, sectionPosition) }
            updateUi(storeCardsMain)
        }

    }


}
