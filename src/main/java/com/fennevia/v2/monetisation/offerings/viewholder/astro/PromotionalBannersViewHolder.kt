/*
 * Shows a horizontal list of promotional banners in a feed row and, when the banner data asks for
 * it, steps through them on a timer. setData is the entry point. It stops any running timer, then
 * either collapses the row to zero height or restores wrap-content height, builds a new adapter,
 * submits the list, sets the page indicator and starts auto-scroll. The timer and the banners it
 * scrolls are kept in fields, so the attach/detach listener can stop scrolling when the row leaves
 * the window and restart it when the row returns.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import databinding.PromotionalBannersBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.astro.PromotionalBannerAdapter
import com.fennevia.v2.monetisation.offerings.model.astroFeed.PromotionalBanner
import com.fennevia.v2.monetisation.offerings.model.astroFeed.PromotionalBanners
import app.preferences.AppPreferences
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromotionalBannersViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String?,
    private val promotionClickListener: PromotionalBannerAdapter.PromotionClickListener,
) :
    RecyclerView.ViewHolder(view) {

    private val binding =
        PromotionalBannersBinding.bind(view)

    /**
     * A new adapter is built on each visible bind. Each timer tick reads itemCount from this field
     * when it runs, so ticks after a rebind see the newest adapter.
     */
    var adapter: PromotionalBannerAdapter? = null

    /**
     * Holds the running auto-scroll timer, or null when none runs. The attach listener treats null
     * as the sign that a new timer may start.
     */
    private var timer: Timer? = null

    /**
     * Kept so scrolling can resume after the row is reattached. setData clears it first, so a row
     * rebound without auto-scroll does not restart on attach.
     */
    private var autoScrollBanners: PromotionalBanners? = null

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Starts only when no timer exists, so repeated attach callbacks do not stack two
                // timers.
                autoScrollBanners?.let { if (timer == null) setAutoScroll(binding, it) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
                timer = null
            }
        })
    }

    /**
     * Each call creates a fresh adapter and sets it on the list, replacing the previous adapter
     * and its items.
     */
    private fun setRecyclerView(banners: PromotionalBanners?) {
        with(binding) {
            adapter = PromotionalBannerAdapter(
                analytics,
                prefs,
                source,
                promotionClickListener
            )
            rvPromotionalBanner.adapter = adapter
        }
    }

    private fun setVisibility(list: List<PromotionalBanner>?) {
        with(binding) {
            // A null list counts as zero, so a null, empty or single-banner list hides the
            // indicator.
            if ((list?.size ?: 0) > 1) {
                indicator.isVisible = true
            } else
                indicator.isVisible = false
        }
    }

    private fun setAutoScroll(binding: PromotionalBannersBinding, banners: PromotionalBanners) {
        try {
            // The snap helper is attached before scrolling starts so each timed scroll lands on one banner.
            if (binding.rvPromotionalBanner.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(binding.rvPromotionalBanner)
            }
            val interval = 1000
            val timer = Timer()
            this.timer = timer
            var currentPosition = 0
            // For example, auto_scroll_duration 5 gives 5 × 1000 = 5000 ms between ticks.
            val delayMillis = banners.auto_scroll_duration * interval.toLong()

            // If the layout manager is not a LinearLayoutManager, this cast throws and the outer
            // catch cancels the timer that was already stored above.
            val layoutManager =
                binding.rvPromotionalBanner.layoutManager as LinearLayoutManager

            val update = object : TimerTask() {
                override fun run() {
                    // The task runs on the timer's background thread, so the scroll and the
                    // indicator text have to be set on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // Advance to the next banner, wrapping around after the last one
                            currentPosition++
                            currentPosition %= adapter?.itemCount ?: 1

                            layoutManager.smoothScrollToPosition(
                                binding.rvPromotionalBanner,
                                RecyclerView.State(),
                                currentPosition
                            )
                            // The indicator is 1-based, so position 2 of 3 items shows "3/3".
                            binding.indicatorTextview.text =
                                "${currentPosition + 1}/${adapter?.itemCount ?: 1}"
                        } catch (e: Exception) {
                            Log.e("PromotionalBannersVH", "Auto-scroll stopped", e)
                            // Cancels this task's own timer, so no further ticks run after a
                            // failure.
                            timer.cancel()
                        }
                    }
                }
            }
            // The first tick has no delay, so the list moves to position 1 at once. A non-positive
            // delayMillis makes schedule throw, and the catch below handles that.
            timer.schedule(update, 0, delayMillis)
        } catch (e: Exception) {
            Log.e("PromotionalBannersVH", "Auto-scroll setup failed", e)
            // The local timer is scoped to the try block, so this refers to the field. Any timer
            // stored before the failure is cancelled and cleared.
            timer?.cancel()
            timer = null
        }
    }

    private fun submitList(list: List<PromotionalBanner>?) {
        adapter?.submitList(list)
    }

    fun setData(
        banners: PromotionalBanners?,
        position: Int,
        visible: Boolean,
    ) {
        // Stopping the timer before rebinding keeps a recycled holder from scrolling with a
        // previous row's timer.
        timer?.cancel()
        timer = null
        autoScrollBanners = null
        if (visible) {
            binding.root.makeHeightWrapContent()
            setRecyclerView(banners)
            submitList(banners?.promotional_banner_list)
            // Auto-scroll starts only when is_auto_scroll is exactly true. Null banners or false
            // leave autoScrollBanners null.
            if (banners?.is_auto_scroll == true) {
                autoScrollBanners = banners
                setAutoScroll(binding, banners)
            }
            setVisibility(banners?.promotional_banner_list)

        } else {
            binding.root.makeHeightZero()
        }
    }
}
