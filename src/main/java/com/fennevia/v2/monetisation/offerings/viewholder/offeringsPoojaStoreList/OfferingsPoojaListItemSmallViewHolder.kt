/*
 * Binds one feed row that shows a titled, horizontally scrolling grid of small pooja store items,
 * or collapses the row to zero height when it is not visible. setData drives the setup in a fixed
 * order: it records the position and header, works out the span count, builds a new
 * GridLayoutManager, adapter and border decoration on rvListSmall, swaps in a fresh scroll
 * listener, then submits the items and reattaches the page indicator. The scroll listener reports
 * one analytics gesture per horizontal swipe through fireCategoryGesture. Because holders are
 * recycled, the decoration and scroll listener steps each remove what the previous bind added
 * before adding their own.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat

import databinding.OfferingsPoojaListItemSmallBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaListItemSmallAdapter
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ItemListSmall
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem

import app.preferences.AppPreferences

import logging.AppLogger

import org.json.JSONObject

/**
 * The click listener and source are not used here directly; they are handed to each new adapter
 * built in setupRecyclerView.
 */
class OfferingsPoojaListItemSmallViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    private val onOfferingsPoojaListItemSmallClickListener: OfferingsPoojaListItemSmallAdapter.OnOfferingsPoojaListItemSmallClickListener,
    val source: String
) : RecyclerView.ViewHolder(view) {
    val binding: OfferingsPoojaListItemSmallBinding = OfferingsPoojaListItemSmallBinding.bind(view)
    /**
     * Replaced by a new instance on every visible bind and null until the first one, so submitList
     * does nothing before setupRecyclerView has run.
     */
    var adapter: OfferingsPoojaListItemSmallAdapter? = null

    /**
     * Span count for the grid; null is treated as 1 wherever it is used.
     */
    var actualColumnCount : Int? = 1
    /**
     * The row's position in the outer list as last passed to setData; it is given to each new
     * adapter.
     */
    var position: Int? = 0
    var categoryHeader: String = ""
    /**
     * Both are kept so the next bind can remove them; without that, RecyclerView would keep every
     * listener and decoration ever added to rvListSmall.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var borderDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Captures infoMedia for the event, while the position it reports is bindingAdapterPosition
     * read at scroll time, not the position stored at bind time.
     */
    private fun addListener(infoMedia: ItemListSmall?) {
        scrollListener?.let { binding.rvListSmall.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            private var gestureLogged = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Re-arms once the list comes to rest, so the next swipe logs again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) gestureLogged = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only horizontal movement counts, and the event fires once per swipe, until
                // scrolling settles.
                if (dx != 0 && !gestureLogged) {
                    gestureLogged = true
                    fireCategoryGesture(infoMedia?.listItems, bindingAdapterPosition)
                }
            }
        }.also { binding.rvListSmall.addOnScrollListener(it) }
    }

    /**
     * Caps the span count at the number of items: columnCount 3 with 2 items gives 2, and
     * columnCount 2 with 5 items stays 2. An empty list or a null infoMedia gives null, which
     * later falls back to 1. A null columnCount is compared as 1.
     */
    private fun setColumnCount(infoMedia: ItemListSmall?) {
        actualColumnCount = if((infoMedia?.columnCount?:1) >= (infoMedia?.listItems?.size?:1)) (infoMedia?.listItems?.size?.takeIf { it > 0 })
        else infoMedia?.columnCount
    }

    /**
     * size is only written to the log line; the drawing itself uses parent.childCount.
     */
    private fun setRecyclerViewItemDecoration(
        binding: OfferingsPoojaListItemSmallBinding,
        columnCount: Int,
        size: Int,
    ) {
        try {
            // Outlines each run of columnCount consecutive children with a rounded border
            borderDecoration?.let { binding.rvListSmall.removeItemDecoration(it) }
            borderDecoration = object : RecyclerView.ItemDecoration() {
                override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDraw(canvas, parent, state)
                    val borderColor =
                        ContextCompat.getColor(parent.context, R.color.grey)
                    val radius: Float =
                        parent.resources.getDimension(R.dimen.margin_12)

                    // Walks the children by child index in groups of columnCount; with one item
                    // per span, each group is one column of the horizontal grid, so each outline
                    // wraps one column. A short last group stops at the last child: with 5
                    // children and columnCount 2 the groups are 0-1, 2-3 and 4 alone.
                    for (i in 0 until parent.childCount step columnCount) {
                        val childView = parent.getChildAt(i)
                        val maxItemInColumn = i + (columnCount - 1)
                        val maxChildView =
                            if (maxItemInColumn >= (parent.childCount - 1)) parent.getChildAt(
                                parent.childCount - 1
                            )
                            else parent.getChildAt(
                                maxItemInColumn
                            )
                        AppLogger.log("MaxColumn: $maxItemInColumn >< Size: $size >< child: ${parent.childCount}")
                        // A failure while drawing one group is swallowed so the remaining groups
                        // still draw.
                        try {
                            // The rectangle runs from the first child's top-left corner to the
                            // last child's bottom-right corner, rounded by margin_12 and stroked
                            // in grey at margin_1 width.
                            val path = Path()
                            path.addRoundRect(
                                RectF(
                                    childView.left.toFloat(),
                                    childView.top.toFloat(),
                                    maxChildView.right.toFloat(),
                                    maxChildView.bottom.toFloat()
                                ),
                                radius,
                                radius,
                                Path.Direction.CW
                            )
                            val paint = Paint()
                            paint.strokeWidth =
                                parent.resources.getDimension(
                                    R.dimen.margin_1
                                )
                            paint.style = Paint.Style.STROKE
                            paint.color = borderColor
                            canvas.drawPath(path, paint)
                        } catch (e: Exception) {
                            //crash avoided
                        }
                    }
                }
            }.also { binding.rvListSmall.addItemDecoration(it) }
        } catch (e: Exception) {
            //crash avoided
        }
    }

    /**
     * Clears the indicator before attaching it to the list again, so a recycled holder starts from
     * its new list.
     */
    private fun setupIndicator() {
        binding.indicator.removeIndicators()
        binding.indicator.attachTo(binding.rvListSmall, true, "", analytics)
    }

    /**
     * Must run after setColumnCount and after position and categoryHeader are set, because the
     * grid's span count and the new adapter take those values when they are built. The decoration
     * gets the same span count so its groups line up with the grid's columns.
     */
    private fun setupRecyclerView(infoMedia: ItemListSmall?) {

        binding.run {
            val linearLayoutManager =
                GridLayoutManager(
                    view.context,
                    actualColumnCount?:1,
                    GridLayoutManager.HORIZONTAL,
                    false
                )
            this.rvListSmall.layoutManager = linearLayoutManager
            adapter =
                OfferingsPoojaListItemSmallAdapter(
                    analytics,
                    prefs,
                    "",
                    onOfferingsPoojaListItemSmallClickListener,
                    source,
                    actualColumnCount,
                    position,
                    categoryHeader,
                )
            this.rvListSmall.adapter = adapter
            setRecyclerViewItemDecoration(
                this,
                actualColumnCount?:1,
                infoMedia?.listItems?.size?.minus(1) ?: 1
            )
        }
    }

    private fun submitList(offeringsPoojaStoreItems: List<ListItemsItem?>?) {
        adapter?.submitList(offeringsPoojaStoreItems)
    }

    /**
     * Logs the horizontal gesture event with its properties; position becomes
     * category_vertical_position. Exceptions from logging are caught here, so they do not reach
     * the scroll callback.
     */
    fun fireCategoryGesture(itemList: List<ListItemsItem?>?, position: Int) {
        try {
            analytics.logEvent(
                "teltaza_feed_tab_category_gesture",
                "user",
                "gesture",
                "card",
                "templeTab",
                "list_item_small",
                "horizontal",
                isMixpanelEvent = true, mixpanel = JSONObject().apply {
                    put("card_type", "list_item_small")
                    put("category_vertical_position", position)
                    put("gesture_type", "horizontal")
                })
        } catch (e: Exception) {
        }
    }

    fun setData(
        itemListSmall: ItemListSmall?,
        position: Int,
        visible: Boolean?
    ) {

        // Only true shows the row; false and null collapse it to zero height and leave the earlier
        // list, adapter and listener in place.
        if (visible == true) {
            binding.constraintRoot.makeHeightWrapContent()
            this.position = position
            categoryHeader = itemListSmall?.header?:""
            binding.tvListSmallHeader.text = itemListSmall?.header
            setColumnCount(itemListSmall)
            // Each bind replaces the item decoration and scroll listener on rvListSmall,
            // so a recycled holder keeps only one of each.
            setupRecyclerView(itemListSmall)
            addListener(itemListSmall)
            // Without an ItemListSmall, the new adapter stays empty and the indicator is not
            // reattached.
            itemListSmall?.let {
                submitList(it.listItems)
                setupIndicator()
            }
        } else {
            binding.constraintRoot.makeHeightZero()
        }
    }
}
