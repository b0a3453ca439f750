/*
 * Binds a library tag section into a horizontal staggered grid whose row count grows with the
 * number of tags. At most 10 tags count toward the layout. Every bind creates a new layout manager
 * and adapter before submitting the list.
 */
package com.fennevia.v2.library.ui.viewholder.tag

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import databinding.LibraryListBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.library.data.model.LibraryTagModel
import com.fennevia.v2.library.ui.adapter.LibraryTagItemAdapter

class LibraryListTagViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) :
    RecyclerView.ViewHolder(itemView) {

    val binding = LibraryListBinding.bind(itemView)
    var mPosition: Int = -1
    var dataListSize = -1
    fun setData(
        headerTitle: String,
        list: ArrayList<LibraryTagModel>?,
        position: Int,
        onViewAllListener: () -> Unit
    ) {
        binding.viewAll.setOnClickListener {
            onViewAllListener()
        }
        if (list != null) {
            // The size is capped at 10. On a null list it keeps its earlier value, but it is only
            // read behind a non-null check.
            dataListSize = if (list.size <= 10) {
                list.size
            } else {
                10
            }
        }

        // The shimmer is hidden even when the list is null, so this section never shows a loading
        // state.
        binding.loadingView.stopShimmer()
        binding.loadingView.visibility = View.GONE
        binding.headerText.text = headerTitle

        if (list != null && dataListSize > 5) {
            // The row count is the capped size divided by 5, rounded up. For example, 7 tags give
            // 2 rows and 10 give 2, while 5 or fewer tags, or a null list, use 1 row.
            binding.itemsRecycler.layoutManager =
                StaggeredGridLayoutManager(
                    if (dataListSize % 5 == 0) dataListSize / 5 else dataListSize / 5 + 1,
                    RecyclerView.HORIZONTAL
                )
        } else binding.itemsRecycler.layoutManager =
            StaggeredGridLayoutManager(
                1,
                RecyclerView.HORIZONTAL
            )

        val adapter = LibraryTagItemAdapter(context, analytics)
        binding.itemsRecycler.adapter = adapter
        // The full list is submitted; the adapter keeps only its first 10 items.
        adapter.submitList(list)

    }
}
