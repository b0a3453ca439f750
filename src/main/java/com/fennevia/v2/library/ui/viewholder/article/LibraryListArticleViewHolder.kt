/*
 * Binds one horizontal library section with a header, a "view all" tap, an inner list with its own
 * adapter, and a scroll listener that reports card impressions. A null list means the section is
 * still loading, so the shimmer runs and the inner list gets no adapter. A non-null list builds a
 * fresh adapter for this section's position, name and header. The scroll listener is stored in a
 * field so the next bind can detach it, and it captures the adapter created in its own bind.
 */
package com.fennevia.v2.library.ui.viewholder.article

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import databinding.LibraryListBinding

import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.library.ui.adapter.LibraryArticleItemAdapter

class LibraryListArticleViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) :
    RecyclerView.ViewHolder(itemView) {
    val binding = LibraryListBinding.bind(itemView)
    var mPosition: Int = -1
    /**
     * Holds the listener added by the latest bind. It is the only reference that lets the next
     * bind remove that listener.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        headerTitle: String, position: Int,
        name: String,
        list: List<LibraryDetailItemModel>?,
        onViewAllListener: (pos: Int) -> Unit,
        onItemClickListener: (item: LibraryDetailItemModel, position: Int) -> Unit
    ) {
        binding.viewAll.setOnClickListener {
            onViewAllListener(position)
        }
        // The adapter is null while loading. Every later use goes through ?., so in that case the
        // inner list is simply cleared, with no clicks or impressions.
        val adapter =
            if (list != null) LibraryArticleItemAdapter(context, analytics, position, list, name, headerTitle) else null
        if (list == null) {
            binding.loadingView.startShimmer()
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.stopShimmer()
            binding.loadingView.visibility = View.GONE
        }
        binding.headerText.text = headerTitle
        binding.itemsRecycler.adapter = adapter
        // The scroll listener from the previous bind is removed before a new one is added, so a
        // reused holder calls only the listener for its current data.
        scrollListener?.let { binding.itemsRecycler.removeOnScrollListener(it) }
        binding.itemsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Create a Rect for the visible area of the RecyclerView
                val recyclerViewVisibleRect = Rect()
                binding.itemsRecycler.getGlobalVisibleRect(recyclerViewVisibleRect)
                // On each scroll state change, the list's on-screen rectangle and layout manager
                // are passed to Utils.getCardImpressions. The positions it returns are reported
                // through this bind's adapter.
                Utils.getCardImpressions(
                    newState,
                    recyclerViewVisibleRect,
                    recyclerView.layoutManager
                ) { positions ->
                    adapter?.cardImpressionEvent(positions)
                }
            }
        }.also { scrollListener = it })
        // Adapter clicks are forwarded unchanged to the caller's listener. This runs after the
        // adapter is attached, and nothing is wired while loading.
        adapter?.setItemClickListener { item, pos ->
            onItemClickListener(item, pos)
        }
    }
}
