/*
 * Binds one feed row that shows a header and a horizontally scrolling list of media cards, or
 * collapses the row to zero height. The row's child views are looked up once, in bind, when the
 * holder is created. On a visible bind, setData expands the row and builds a fresh cards adapter
 * carrying the header, row position and source tab. It then swaps in a new scroll listener and
 * submits the items. The listener reports horizontal swipes through fireCategoryGesture, at most
 * once per swipe.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStore

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import databinding.OfferingsPoojaStoreMediaBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaStoreListMediaCardsAdapter
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.MediaCards
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.MediaItemsItem
import com.fennevia.v2.monetisation.offerings.ui.customViews.CustomHorizontalScrollRecyclerView

import app.preferences.AppPreferences

import org.json.JSONObject

class OfferingsPoojaStoreMediaViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onPoojaStoreListMediaCardsItemClickListener: OfferingsPoojaStoreListMediaCardsAdapter.OnPoojaStoreListMediaCardsItemClickListener,
    val sourceTab: String
) : RecyclerView.ViewHolder(view) {
    /**
     * Built while the holder is constructed, so a layout missing any of the three looked-up
     * children fails when the holder is created, not when it is bound.
     */
    val binding: OfferingsPoojaStoreMediaBinding = bind()

    /**
     * Replaced with a new instance on every visible bind, and null until the first one.
     */
    var adapter: OfferingsPoojaStoreListMediaCardsAdapter? = null

    /**
     * Kept so the next bind can detach it; otherwise listeners from earlier binds would stay
     * attached and keep logging with their own captured cards and position.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun setupRecyclerView(mediaCards: MediaCards, position: Int) {
        binding?.let {
            it.poojaVideoSlideHeader.text = mediaCards.header
            adapter = OfferingsPoojaStoreListMediaCardsAdapter(
                analytics,
                prefs,
                "",
                onPoojaStoreListMediaCardsItemClickListener,
                mediaCards.header,
                position,
                sourceTab
            )

            it.poojaVideoSlide.adapter = adapter
            // The listener from the previous setData call is removed before a new one is added,
            // so each log uses the media cards and position of the current bind.
            scrollListener?.let { old -> it.poojaVideoSlide.removeOnScrollListener(old) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                // Each listener has its own flag, true from the first horizontal scroll step of a
                // swipe until the list reaches SCROLL_STATE_IDLE.
                private var gestureLogged = false
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) gestureLogged = false
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only horizontal movement counts as a gesture; it logs once per swipe, until
                    // scrolling settles.
                    if (dx != 0 && !gestureLogged) {
                        gestureLogged = true
                        // For example, a swipe that produces ten onScrolled calls with nonzero dx
                        // logs once, on the first call; the next swipe logs again after the idle
                        // reset.
                        fireCategoryGesture(mediaCards, position)
                    }
                }
            }
            it.poojaVideoSlide.addOnScrollListener(scrollListener!!)
        }
    }

    private fun submitList(mediaItemList: List<MediaItemsItem>) {
        // Does nothing if no adapter has been built yet.
        adapter?.submitList(mediaItemList)
    }

    fun fireCategoryGesture(
        cards: MediaCards?,
        verticalPosition: Int
    ) {
        try {
            // Any exception from building the JSON or logging is caught and dropped, so it never
            // reaches the scroll callback; a null cards or header leaves category_title out,
            // because JSONObject.put with a null value removes the key.
            analytics.logEvent(
                "teltaza_feed_tab_card_gesture",
                "user",
                "gesture",
                "card",
                "templeTab",
                "media_cards",
                "horizontal",
                isMixpanelEvent = true, mixpanel = JSONObject()
                    .put("card_type", "media_cards")
                    .put("category_vertical_position", verticalPosition)
                    .put("category_title", cards?.header)
                    .put("gesture_type","horizontal")
            )
        } catch (e: Exception) {
        }
    }

    // Binds the item layout's child views, failing if a required one is missing.
    private fun bind(): OfferingsPoojaStoreMediaBinding {
        // Assumes the holder's root view is a ConstraintLayout; any other root throws
        // ClassCastException here.
        val rootView = itemView as ConstraintLayout
        val ivLine = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_line) as ImageView?
        val poojaVideoSlide = ViewBindings.findChildViewById<CustomHorizontalScrollRecyclerView>(rootView, R.id.pooja_video_slide) as CustomHorizontalScrollRecyclerView?
        val poojaVideoSlideHeader = ViewBindings.findChildViewById<TextView>(rootView, R.id.pooja_video_slide_header) as TextView?
        if (ivLine == null || poojaVideoSlide == null || poojaVideoSlideHeader == null) {
            // The message names the first missing view, checked in the order iv_line,
            // pooja_video_slide, pooja_video_slide_header.
            throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    when {
                        ivLine == null -> R.id.iv_line
                        poojaVideoSlide == null -> R.id.pooja_video_slide
                        else -> R.id.pooja_video_slide_header
                    }
                )
            )
        }
        // The root layout fills two constructor slots, and iv_line is looked up only to be checked
        // and is not passed in.
        return OfferingsPoojaStoreMediaBinding(rootView, rootView, poojaVideoSlide, poojaVideoSlideHeader)
    }

    fun setData(media_cards: MediaCards?, position: Int, visible: Boolean?) {
        // visible is nullable, so only an explicit true together with non-null cards shows the
        // row; null or false collapses it.
        if (visible == true && media_cards != null) {
            binding.constraintRoot.makeHeightWrapContent()
            setupRecyclerView(media_cards, position)
            // If mediaItems is null, the method returns after the row is expanded and the new
            // adapter and listener are in place, with no list submitted.
            submitList(media_cards.mediaItems ?: return)
        } else binding.constraintRoot.makeHeightZero()
    }
}
