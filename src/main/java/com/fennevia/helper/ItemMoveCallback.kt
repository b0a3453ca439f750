/*
 * Drives drag-to-reorder for a SelectGodAdapter2 list through ItemTouchHelper. A drag starts on
 * long press and moves only up or down; swiping is off. Each move goes to onRowMoved with adapter
 * positions, drag start goes to onRowSelected and drag end goes to onRowClear, so the adapter can
 * reorder its data and restyle the row.
 */
package com.fennevia.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.fennevia.adapter.SelectGodAdapter2

class ItemMoveCallback(private val selectGodAdapter: SelectGodAdapter2) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move happened, so dragging continues from the
        // target position.
        selectGodAdapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true;
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {

        // In the idle state the holder is null, so only an active drag reaches onRowSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is SelectGodAdapter2.SelectGodViewHolder) {
                val myViewHolder = viewHolder
                selectGodAdapter.onRowSelected(myViewHolder)
            }

        }

        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        if (viewHolder is SelectGodAdapter2.SelectGodViewHolder) {
            val myViewHolder = viewHolder
            selectGodAdapter.onRowClear(myViewHolder)
        }

    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {
        // fixed scroll speed in the direction the view is out of bounds
        return Math.signum(viewSizeOutOfBounds.toDouble()).toInt() * 10
    }


    interface StartDragListener {
        fun requestDrag(viewHolder: SelectGodAdapter2.SelectGodViewHolder)
    }


    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)

        fun onRowSelected(myViewHolder: SelectGodAdapter2.SelectGodViewHolder)

        fun onRowClear(myViewHolder: SelectGodAdapter2.SelectGodViewHolder)
    }
}
