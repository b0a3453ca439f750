/*
 * Binds one media-list section of an outer list: setData either collapses the row to zero height
 * or expands it and fills it. When expanded, it shows or hides the header, builds a new
 * AstroMediaListAdapter for the nested rvMediaList, submits the media items, and installs a scroll
 * listener that logs a swipe event. setRecyclerView has to run before submitList, because
 * submitList reaches the nested adapter only through the adapter field. Analytics, prefs, source
 * and the click listener are passed straight through to each adapter it builds.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.AstroMediaListBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.astro.AstroMediaListAdapter
import com.fennevia.v2.monetisation.offerings.model.astroDetails.MediaItem
import com.fennevia.v2.monetisation.offerings.model.astroDetails.MediaList
import app.preferences.AppPreferences

class AstroDetailsMediaListViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String?,
    private val onAstroMediaListClickListener: AstroMediaListAdapter.OnAstroMediaListClickListener,
) : RecyclerView.ViewHolder(view) {
    /**
     * Null until the first expanded bind; each expanded bind then replaces it with a new adapter.
     */
    var adapter: AstroMediaListAdapter? = null
    private val binding: AstroMediaListBinding

    init {
        binding = AstroMediaListBinding.bind(view)
    }

    private fun setUiData(item: MediaList?) {
        with(binding) {
            // Empty or null header hides both divider and title; a non-empty header shows them
            // again, so a recycled holder reflects the current item.
            if (item?.header.isNullOrEmpty()) {
                ivLine.visibility = View.GONE
                tvMediaListHeader.visibility = View.GONE
            } else {
                ivLine.visibility = View.VISIBLE
                tvMediaListHeader.visibility = View.VISIBLE
                tvMediaListHeader.text = item?.header
            }
        }
    }

    private fun setRecyclerView(mediaList: List<MediaItem?>?) {
        with(binding) {
            // A new adapter is built on every expanded bind, so the nested list does not keep the
            // adapter from an earlier item on a recycled holder.
            adapter = AstroMediaListAdapter(
                analytics,
                prefs,
                source,
                onAstroMediaListClickListener
            )
            rvMediaList.adapter = adapter
            submitList(mediaList)
        }
    }

    private fun submitList(mediaList: List<MediaItem?>?) {
        adapter?.submitList(mediaList)
    }

    private fun listenScroll() {
        // Each call replaces earlier listeners, so rebinding the same holder fires the event once.
        binding.rvMediaList.clearOnScrollListeners()
        binding.rvMediaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Each listener instance has its own flag; it goes back to false when scrolling
            // reaches SCROLL_STATE_IDLE, so the next swipe can log again.
            private var gestureLogged = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) gestureLogged = false
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only horizontal movement logs, once per swipe until scrolling settles; a purely
                // vertical scroll has dx of 0.
                if (dx != 0 && !gestureLogged) {
                    gestureLogged = true
                    fireCategoryGesture()
                }
            }
        })
    }

    /**
     * Exceptions from logEvent are caught, so an analytics failure does not escape from
     * onScrolled.
     */
    fun fireCategoryGesture() {
        try {
            analytics.logEvent(
                "astro_profile_gallery_swipe",
                "user",
                "swipe",
                "mandir",
                "templeTab"
            )
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
    }

    fun setData(galleryListPayload: MediaList?, holderPosition: Int, shouldFetchUiData: Boolean) {
        when {
            shouldFetchUiData -> {
                binding.root.makeHeightWrapContent()
                setUiData(galleryListPayload)
                setRecyclerView(galleryListPayload?.media)
                listenScroll()
            }

            else -> {
                // Only the height changes here; the header, adapter and scroll listener from an
                // earlier bind stay attached.
                binding.root.makeHeightZero()
            }
        }
    }
}
