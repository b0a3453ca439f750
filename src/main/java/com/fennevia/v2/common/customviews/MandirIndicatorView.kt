package com.fennevia.v2.common.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics

/**
 * Row of page dots under a horizontal card list: one dot per item, the dot of the first fully
 * visible card highlighted. The dots follow the list's adapter, so a list submitted after
 * [attachTo] (ListAdapter diffs off the main thread) still gets its dots.
 */
class MandirIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var selectedPosition = RecyclerView.NO_POSITION

    /** The screen the list sits on and the analytics of its holder; the dots log no event of their own. */
    var screenName: String = ""
        private set
    var analytics: Analytics? = null
        private set

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            select(currentPosition(recyclerView))
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = rebuild()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = rebuild()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = rebuild()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Follows [recyclerView]: draws a dot per item and moves the highlight as the list scrolls.
     * With [snap] a card settles in place after each swipe, unless the list already has its own
     * fling handling.
     */
    fun attachTo(recyclerView: RecyclerView, snap: Boolean, screenName: String, analytics: Analytics?) {
        removeIndicators()
        this.recyclerView = recyclerView
        this.screenName = screenName
        this.analytics = analytics
        if (snap && recyclerView.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }
        recyclerView.addOnScrollListener(scrollListener)
        observedAdapter = recyclerView.adapter?.also { it.registerAdapterDataObserver(dataObserver) }
        rebuild()
    }

    /** Drops the dots and stops following the list, so a recycled holder can attach again. */
    fun removeIndicators() {
        recyclerView?.removeOnScrollListener(scrollListener)
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        observedAdapter = null
        recyclerView = null
        selectedPosition = RecyclerView.NO_POSITION
        removeAllViews()
    }

    private fun rebuild() {
        removeAllViews()
        selectedPosition = RecyclerView.NO_POSITION
        val list = recyclerView ?: return
        val count = list.adapter?.itemCount ?: 0
        val size = dp(DOT_SIZE_DP)
        val margin = dp(DOT_MARGIN_DP)
        repeat(count) {
            addView(View(context).apply {
                background = dot(false)
            }, LayoutParams(size, size).apply { setMargins(margin, 0, margin, 0) })
        }
        select(currentPosition(list).takeIf { it != RecyclerView.NO_POSITION } ?: 0)
    }

    private fun select(position: Int) {
        if (position == RecyclerView.NO_POSITION || position == selectedPosition || position >= childCount) return
        if (selectedPosition in 0 until childCount) getChildAt(selectedPosition).background = dot(false)
        getChildAt(position).background = dot(true)
        selectedPosition = position
    }

    private fun currentPosition(list: RecyclerView): Int {
        val manager = list.layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val complete = manager.findFirstCompletelyVisibleItemPosition()
        return if (complete != RecyclerView.NO_POSITION) complete else manager.findFirstVisibleItemPosition()
    }

    private fun dot(selected: Boolean) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(if (selected) SELECTED_COLOR else UNSELECTED_COLOR)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val DOT_SIZE_DP = 6
        const val DOT_MARGIN_DP = 3
        const val SELECTED_COLOR = 0xFF4A4A4A.toInt()
        const val UNSELECTED_COLOR = 0x334A4A4A
    }
}
