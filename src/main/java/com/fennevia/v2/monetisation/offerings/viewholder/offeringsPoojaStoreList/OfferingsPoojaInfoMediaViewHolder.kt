/*
 * Binds one feed row holding a horizontally scrolling info-media list with a page indicator, or
 * collapses the row to zero height. The views are resolved once, in bind, when the holder is
 * created. A visible bind with data stores the row position as a string, builds a new adapter with
 * it, submits the list and reattaches the indicator. It also swaps in a scroll listener that
 * reports horizontal swipes through fireCategoryGesture, at most once per swipe.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import databinding.OfferingsPoojaInfoMediaBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.common.customviews.MandirIndicatorView
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaInfoMediaAdapter
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.InfoMediaItem
import com.fennevia.v2.monetisation.offerings.ui.customViews.CustomHorizontalScrollRecyclerView

import app.preferences.AppPreferences

import org.json.JSONObject

class OfferingsPoojaInfoMediaViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val sourceTab: String
) : RecyclerView.ViewHolder(view) {
    val binding: OfferingsPoojaInfoMediaBinding = bind()

    var adapter: OfferingsPoojaInfoMediaAdapter? = null
    /**
     * The row position as text, set on each visible bind with data and read by setupRecyclerView,
     * so it must be assigned before that call.
     */
    var categoryVerticalPosition: String = ""
    /**
     * Holds the list from the last visible bind with data; the scroll listener uses its own
     * captured copy of the reference.
     */
    var infoMedia: List<InfoMediaItem>? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun addListener(infoMedia: List<InfoMediaItem>) {
        // The listener from the previous visible bind is removed before a new one is added.
        scrollListener?.let { binding.rvInfoMedia.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            // True from the first horizontal scroll step of a swipe until scrolling goes idle, so
            // a single swipe logs once.
            private var gestureLogged = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) gestureLogged = false
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Logs once per swipe, until scrolling settles.
                if (dx != 0 && !gestureLogged) {
                    gestureLogged = true
                    // Unlike the bound position, bindingAdapterPosition is read when the scroll
                    // happens, so it reflects the holder's position at that moment and is
                    // RecyclerView.NO_POSITION if the holder is not bound.
                    fireCategoryGesture(infoMedia, bindingAdapterPosition)
                }
            }
        }
        scrollListener = listener
        binding.rvInfoMedia.addOnScrollListener(listener)
    }

    /**
     * Runs after the adapter and list are set in setData, so the indicator is attached to a
     * RecyclerView that already holds this bind's adapter.
     */
    private fun setupIndicator() {
        binding.indicator.apply {
            removeIndicators()
            attachTo(binding.rvInfoMedia, true, "", analytics)
        }
    }
    private fun setupRecyclerView() {
        binding?.let {
            // A new adapter is created on each bind, carrying categoryVerticalPosition as it
            // stands at that moment.
            adapter = OfferingsPoojaInfoMediaAdapter(analytics, prefs, "", categoryVerticalPosition, sourceTab)
            it.rvInfoMedia.adapter = adapter
        }
    }

    private fun submitList(mediaItemList: List<InfoMediaItem>) {
        adapter?.submitList(mediaItemList)
    }

    fun fireCategoryGesture(
        reviews: List<InfoMediaItem>,
        verticalPosition: Int
    ) {
        try {
            // Only the card type, row position and gesture type go into the properties; any
            // exception from building or logging is dropped, so it never reaches the scroll
            // callback.
            analytics.logEvent(
                "teltaza_feed_tab_category_gesture",
                "user",
                "gesture",
                "card",
                "templeTab",
                "info_media",
                "horizontal",
                isMixpanelEvent = true, mixpanel = JSONObject()
                    .put("card_type", "info_media")
                    .put("category_vertical_position", verticalPosition)
                    .put("gesture_type","horizontal")
            )
        } catch (e: Exception) {
        }
    }

    // Binds the item layout's child views, failing if a required one is missing.
    private fun bind(): OfferingsPoojaInfoMediaBinding {
        // Casts the root to ConstraintLayout, throwing ClassCastException for any other root.
        val rootView = view as ConstraintLayout
        val indicator = ViewBindings.findChildViewById<MandirIndicatorView>(view, R.id.indicator) as MandirIndicatorView?
        val rvInfoMedia = ViewBindings.findChildViewById<CustomHorizontalScrollRecyclerView>(view, R.id.rv_info_media) as CustomHorizontalScrollRecyclerView?
        if (indicator == null || rvInfoMedia == null) {
            // If both views are missing, the message names indicator.
            throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    when {
                        indicator == null -> R.id.indicator
                        else -> R.id.rv_info_media
                    }
                )
            )
        }
        return OfferingsPoojaInfoMediaBinding(rootView, rootView, indicator, rvInfoMedia)
    }

    fun setData(infoMedia: List<InfoMediaItem>?, position: Int, visible: Boolean) {
        when {
            visible -> {
                binding.constraintRoot.makeHeightWrapContent()
                // When the row is visible but infoMedia is null, it is expanded yet keeps the
                // previous adapter, list and listener.
                if (infoMedia != null) {
                    categoryVerticalPosition = position.toString()
                    this.infoMedia = infoMedia

                    // The order matters: the adapter reads the categoryVerticalPosition set above,
                    // and the list is submitted before the indicator is attached.
                    setupRecyclerView()
                    submitList(infoMedia)
                    setupIndicator()
                    addListener(infoMedia)
                }
            }

            else -> binding.constraintRoot.makeHeightZero()
        }
    }
}
