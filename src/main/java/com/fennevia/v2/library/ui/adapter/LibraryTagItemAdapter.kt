/*
 * Shows at most ten tags from a submitted list, binding each one to LibraryTagViewHolder along
 * with its position. Both submitList overloads trim the list before ListAdapter diffs it, so
 * currentList never holds more than ten entries, and getItemCount applies the same cap. Tags are
 * matched by id, and their content is compared with equals.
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
import com.fennevia.v2.library.data.model.LibraryTagModel
import com.fennevia.v2.library.ui.viewholder.tag.LibraryTagViewHolder

class LibraryTagItemAdapter(
    val context: Context,
    val analytics: Analytics,
) : ListAdapter<LibraryTagModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL =
            object : DiffUtil.ItemCallback<LibraryTagModel>() {

                override fun areItemsTheSame(
                    oldItem: LibraryTagModel,
                    newItem: LibraryTagModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: LibraryTagModel,
                    newItem: LibraryTagModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun submitList(list: List<LibraryTagModel>?) {
        // take(10) keeps the first ten items in order; a list of 3 stays 3, and null passes
        // through, which clears the adapter.
        super.submitList(list?.take(10))
    }

    override fun submitList(list: List<LibraryTagModel>?, commitCallback: Runnable?) {
        // commitCallback runs after the trimmed list, not the original, has been committed.
        super.submitList(list?.take(10), commitCallback)
    }

    //This function is used to limit the item count in the adapter
    override fun getItemCount(): Int {
        // Caps the visible count at 10; for example, 25 submitted tags show 10 and 4 tags show 4.
        // Submitted lists are trimmed to ten before diffing, so notifications stay within this count.
        return if (currentList.size <= 10) {
            currentList.size
        } else {
            10
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // The cast holds because onCreateViewHolder only creates LibraryTagViewHolder.
        val pos = holder as LibraryTagViewHolder
        pos.setData(getItem(position), position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.library_tag_item, parent, false)
        return LibraryTagViewHolder(context, view, analytics)

    }


}
