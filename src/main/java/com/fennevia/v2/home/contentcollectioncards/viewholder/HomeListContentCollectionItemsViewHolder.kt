/*
 * Binds one home feed row: a title header that hides itself when the title is empty, and a
 * horizontal card list backed by HomeContentCollectionItemAdapter. The holder also registers
 * itself as a touch listener on that list. It passes each intercepted event to a
 * GestureDetectorCompat without consuming it, so cards still scroll and click normally. The inner
 * gesture listener records the card under the finger in onDown, then logs one swipe analytics
 * event in onScroll. setData must run first, because until then the detector is null and touches
 * are only passed through.
 */
package com.fennevia.v2.home.contentcollectioncards.viewholder

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.home.contentcollectioncards.adapter.HomeContentCollectionItemAdapter
import com.fennevia.v2.home.contentcollectioncards.model.HomeContentCollectionItemModel
import databinding.HomeListFestivalCardsBinding
import androidx.core.view.GestureDetectorCompat

class HomeListContentCollectionItemsViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
) : RecyclerView.ViewHolder(itemView),
    RecyclerView.OnItemTouchListener {

    val binding = HomeListFestivalCardsBinding.bind(itemView)
    var mPosition = -1

    private var detector: GestureDetectorCompat? = null

    /**
     * Holds the adapter position of the card under the last onDown, and is reset to -1 once that
     * card's swipe is logged. lastScrolledItem keeps the last card whose swipe matched, so
     * repeated swipes on one card log once. Example: swipe card 2 (logged), swipe card 2 again
     * (skipped, since lastScrolledItem is 2), then swipe card 3 (logged).
     */
    var scrolledItemPos = -1
    var lastScrolledItem = -1

    private fun showOrHideHeader(title: String) {
        if (title.length == 0) {
            binding.headerView.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.headerView.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector?.let {
            it.onTouchEvent(e)
        }
        // Returning false lets the RecyclerView and its children keep handling the event while the
        // detector only observes it.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    fun setData(
        sectionHeaderTitle: String,
        homeContentCollectionItemModels: MutableList<HomeContentCollectionItemModel>?,
        position: Int,
        widgetCode: String
    ) {
        showOrHideHeader(sectionHeaderTitle)
        binding.rvFestivalCards.run {
            // A null list sets no adapter, which removes cards left from a previous bind; the row
            // position and widget code are passed through to the adapter.
            adapter = if (homeContentCollectionItemModels != null) {
                HomeContentCollectionItemAdapter(
                    this@HomeListContentCollectionItemsViewHolder.context,
                    homeContentCollectionItemModels,
                    analytics,
                    position,
                    sectionHeaderTitle,
                    widgetCode
                )
            } else {
                null
            }
            addOnItemTouchListener(this@HomeListContentCollectionItemsViewHolder)
        }
        // Rebuilt on each bind so the gesture listener logs with this row's list and position.
        detector = GestureDetectorCompat(
            context,
            HomeRecyclerViewOnGestureListener(homeContentCollectionItemModels, position)
        )
    }

    inner class HomeRecyclerViewOnGestureListener(
        val homeContentCollectionItemModels: MutableList<HomeContentCollectionItemModel>?,
        val position: Int
    ) : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // e1 is the gesture's down event, so the card is found at the starting touch point
            // rather than the current one; if no card is there, nothing is logged.
            binding.rvFestivalCards.findChildViewUnder(e1.x, e1.y)?.let { childView ->
                val childPosition: Int = binding.rvFestivalCards.getChildPosition(childView)
                // distanceX is the previous x minus the current x, so a positive value is labelled
                // "left_to_right" here.
                val direction = if (distanceX > 0) {
                    "left_to_right"
                } else {
                    "right_to_left"
                }
                // Log the swipe only once for the card that was touched in onDown
                if (childPosition == scrolledItemPos) {
                    if (lastScrolledItem != childPosition) {
                        // attr1 falls back to an empty string when the list, the first item's cta
                        // or its event attributes are null.
                        analytics.logEvent(
                            "home_cardGesture",
                            eventType = "user",
                            subType = "gesture",
                            source = "card",
                            location = "templeTab",
                            attr1 = homeContentCollectionItemModels?.get(0)?.cta?.event_attr?.get(
                                0
                            )?.value ?: "",
                            attr2 = position.toString(),
                            attr3 = Utils.getTimeSlot(),
                            attr4 = direction,
                            attr5 = "scroll",
                        )
                        // Clearing the position stops later onScroll calls in the same gesture
                        // from matching again.
                        scrolledItemPos = -1
                    }
                    lastScrolledItem = childPosition
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Touching outside any card leaves scrolledItemPos unchanged.
            binding.rvFestivalCards.findChildViewUnder(e.x, e.y)?.let { childView ->
                scrolledItemPos = binding.rvFestivalCards.getChildAdapterPosition(childView)
            }
            return super.onDown(e)
        }
    }
}
