/*
 * Renders song categories as selectable cards and highlights one at a time. ListAdapter holds the
 * items and diffs new lists by category type. selectedCategoryPosition is the only selection
 * state, and binding reads it to choose the selected or unselected styling. A tap moves the
 * selection and rebinds both the new and the previous row. It then passes the tapped category and
 * its index to the listener given at construction.
 */
package com.fennevia.v2.musicplayer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.v2.musicplayer.model.SongCategory
import databinding.SongCategoryItemBinding

class SongCategoryAdapter(private val onSongCategoryClickListener: OnSongCategoryClickListener) :
    ListAdapter<SongCategory, SongCategoryAdapter.SongCategoryViewHolder>(DIFF_UTIL) {

    /**
     * Index that was selected before the latest tap, kept only so its row can be rebound back to
     * the unselected style.
     */
    private var preSelectedCategoryPosition = 0
    /**
     * Starts at 0, so the first category shows as selected before any tap. The field is public and
     * writable, but assigning it does not rebind any rows by itself.
     */
    var selectedCategoryPosition = 0

    override fun onBindViewHolder(holder: SongCategoryViewHolder, position: Int) {
        val songCategory = getItem(position)
        val context = holder.binding.root.context
        holder.binding.text.text = songCategory.text
        // Both branches set the text colour, the card tint and the stroke width, so a recycled
        // holder never keeps the previous row's highlight.
        if (position == selectedCategoryPosition) {
            holder.binding.text.setTextColor(ContextCompat.getColorStateList(context, R.color.white))
            holder.binding.card.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.card_selected)
            holder.binding.card.strokeWidth = 0
        } else {
            holder.binding.text.setTextColor(ContextCompat.getColorStateList(context, R.color.black_90))
            holder.binding.card.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.white)
            holder.binding.card.strokeWidth = 2
        }

        // The click handler reads the holder's current position, so it reports the index the row
        // has at tap time.
        holder.binding.card.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            // NO_POSITION occurs while the row is being removed or a layout is pending, and the
            // tap is then ignored.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            preSelectedCategoryPosition = selectedCategoryPosition
            selectedCategoryPosition = currentPosition
            // Example: with the selection at 0, a tap on row 3 sets preSelected to 0 and selected
            // to 3, then rebinds rows 3 and 0 so only row 3 shows the selected style.
            notifyItemChanged(currentPosition)
            notifyItemChanged(preSelectedCategoryPosition)
            onSongCategoryClickListener.onSongCategoryClick(getItem(currentPosition), currentPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongCategoryViewHolder {
        val binding = SongCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SongCategoryViewHolder(binding)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SongCategory>() {
            override fun areItemsTheSame(
                oldItem: SongCategory,
                newItem: SongCategory
            ): Boolean {
                // Two entries count as the same row when their type matches, so a category whose
                // type is unchanged is treated as an update, not a removal plus an insertion.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: SongCategory,
                newItem: SongCategory
            ): Boolean {
                // Uses SongCategory's equals, so a row is rebound only when equals reports
                // different content.
                return oldItem.equals(newItem)
            }
        }
    }

    inner class SongCategoryViewHolder(val binding: SongCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnSongCategoryClickListener {
        fun onSongCategoryClick(songCategory: SongCategory, position: Int)
    }
}
