/*
 * Runs a horizontal banner carousel that advances itself on a timer. setData rebuilds the adapter
 * and layout manager. When there are two or more banners and the first gives a carousel time, it
 * attaches snapping and posts a runnable that reposts itself. The runnable and its delay are kept
 * in fields so the attach listener from init can restart the loop on reattach, while detaching
 * drops every pending post.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.fennevia.helper.Analytics
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.BannerItem
import com.fennevia.v2.menuNew.ui.adapter.MenuBannerAdapter
import databinding.MenuBannerBinding
import logging.AppLogger

class MenuHorizontalBannerViewHolder(
    private val navigationCallback: NavigationCallback,
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {

    val binding: MenuBannerBinding = MenuBannerBinding.bind(itemView)

    private val autoScrollHandler = Handler()
    private var autoScrollRunnable: Runnable? = null
    /**
     * Milliseconds between scrolls, reused by the attach listener when it restarts the loop.
     */
    private var autoScrollDelay = 0L

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing before posting stops a repeated attach from queuing two loops, and with
                // no runnable set nothing restarts.
                autoScrollRunnable?.let {
                    autoScrollHandler.removeCallbacks(it)
                    autoScrollHandler.postDelayed(it, autoScrollDelay)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                autoScrollHandler.removeCallbacksAndMessages(null)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(viewType: Int, list: List<BannerItem>, analytics: Analytics) {
        autoScrollHandler.removeCallbacksAndMessages(null)
        // Cleared so a later attach cannot revive the previous list's loop when this binding sets
        // none up.
        autoScrollRunnable = null
        val adapter = MenuBannerAdapter(navigationCallback, context, list, analytics, true)
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        if (list.size > 1) {
            // Only the first banner's carousel time is read, and it is in seconds, so 4 becomes a
            // 4000 ms delay below.
            val timeSeconds = list[0].auto_carousel_time?.toLong()
            if (timeSeconds != null) {
                try {
                    val snapHelper: SnapHelper = LinearSnapHelper()
                    // Attaching a SnapHelper throws if a fling listener is already set, so it is
                    // cleared first; a failure just leaves scrolling unsnapped.
                    binding.recyclerView.onFlingListener = null
                    snapHelper.attachToRecyclerView(binding.recyclerView)
                } catch (e: Exception) {
                }

                // Start auto scroll
                val secondsDelayed = timeSeconds * 1000
                autoScrollDelay = secondsDelayed
                try {
                    // The runnable reposts itself at the end of each run, so it repeats every
                    // interval until the holder is rebound or its view is detached.
                    autoScrollHandler.postDelayed(object : Runnable {
                        override fun run() {
                            try {
                                // Steps one position past the last fully visible banner: with 3
                                // banners and position 1 fully visible it scrolls to 2, and once
                                // position 2 is fully visible the next run jumps back to 0.
                                if (layoutManager.findLastCompletelyVisibleItemPosition() < (adapter.itemCount - 1)) {
                                    layoutManager.smoothScrollToPosition(
                                        binding.recyclerView, RecyclerView.State(),
                                        layoutManager.findLastCompletelyVisibleItemPosition() + 1
                                    )
                                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapter.itemCount - 1)) {
                                    layoutManager.smoothScrollToPosition(
                                        binding.recyclerView, RecyclerView.State(), 0
                                    )
                                }
                                // An exception before this repost ends the loop until the next
                                // setData or reattach.
                                autoScrollHandler.postDelayed(this, secondsDelayed)
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }.also { autoScrollRunnable = it }, secondsDelayed)
                } catch (e: Exception) {
                    AppLogger.e("Exception")
                    AppLogger.log(e.toString())
                }
            }
        }
    }
}
