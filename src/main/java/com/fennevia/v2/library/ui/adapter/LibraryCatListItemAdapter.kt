/*
 * Shows tag summaries as cards in a RecyclerView, using the tag id to tell rows apart and equality
 * to detect changed content. Every row is inflated from one card layout and handed to
 * LibCatListItemViewHolder, which is also told whether it is the final row. Taps reported by the
 * view holder pass to the optional onItemClickListener, together with the row position.
 */
package com.fennevia.v2.library.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.library.data.model.LibTagSummaryResponseModel
import com.fennevia.v2.library.ui.viewholder.LibCatListItemViewHolder

open class LibraryCatListItemAdapter(
    val context: Context,
    val analytics: Analytics,
) : ListAdapter<LibTagSummaryResponseModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    var onItemClickListener: ((model: LibTagSummaryResponseModel, position: Int, from: String) -> Unit)? =
        null

    companion object {
        private val DIFF_UTIL =
            object : DiffUtil.ItemCallback<LibTagSummaryResponseModel>() {

                override fun areItemsTheSame(
                    oldItem: LibTagSummaryResponseModel,
                    newItem: LibTagSummaryResponseModel
                ): Boolean {
                    // Rows are matched by id, so a tag that keeps its id but changes other fields
                    // is redrawn in place rather than removed and re-inserted.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: LibTagSummaryResponseModel,
                    newItem: LibTagSummaryResponseModel
                ): Boolean {
                    // Relies on the model's equals, so what counts as changed content depends on
                    // how that type defines equality.
                    return oldItem == newItem
                }
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LibCatListItemViewHolder.
        val pos = holder as LibCatListItemViewHolder
        // For example, with 5 items only position 4 is marked as last.
        val isLastItem = position == this.itemCount - 1

        // The callback reads onItemClickListener when the tap happens, so a listener set after
        // binding still receives taps, but the position passed on is the one from this bind.
        pos.setData(
            isLastItem,
            getItem(position)
        ) { model, from ->
            onItemClickListener?.invoke(model, position, from)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.lib_cat_list_card_item, parent, false)
        return LibCatListItemViewHolder(context, view, analytics)
    }


    fun setItemClickListener(
        listener: ((model: LibTagSummaryResponseModel, position: Int, from: String) -> Unit)
    ) {
        onItemClickListener = listener
    }


}
