/*
 * Renders a list of category items in which one, tracked by selectedCategoryPosition, is drawn as
 * selected (white text on golden purple, no stroke) and the rest as unselected (black_90 text on
 * white with a stroke). A tap stores the tapped position and re-binds every row so the old
 * selection loses its highlight. It then reports the category and its position to the caller's
 * callback.
 */
package com.fennevia.v2.socialNew.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.v2.socialNew.data.model.SocialCategoryItemModel
import databinding.SocialCategoryListItemBinding

class SocialCategoryListAdapter(
    val categories: ArrayList<SocialCategoryItemModel>,
    val context: Context,
    val onHeaderItemClickListener: (category: SocialCategoryItemModel, position: Int) -> Unit
) : RecyclerView.Adapter<SocialCategoryListAdapter.SocialCategoryViewHolder>() {

    /**
     * Starts at 0, so the first category shows as selected before any tap.
     */
    var selectedCategoryPosition = 0

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SocialCategoryViewHolder(
            SocialCategoryListItemBinding.inflate(LayoutInflater.from(parent.context))
        )

    inner class SocialCategoryViewHolder(val binding: SocialCategoryListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SocialCategoryViewHolder, position: Int) {

        val model = categories[position]
        holder.binding.songCategoryTv.text = model.name

        if (position == selectedCategoryPosition) {
            holder.binding.songCategoryTv.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.white
                )
            )
            holder.binding.songCategoryCv.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.golden_purple)
            holder.binding.songCategoryCv.strokeWidth = 0
        } else {
            holder.binding.songCategoryTv.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.black_90
                )
            )
            holder.binding.songCategoryCv.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.white)
            // Unselected items get an outline of width 2; the selected item sets it to 0, since
            // its purple fill already marks it.
            holder.binding.songCategoryCv.strokeWidth = 2
        }

        holder.binding.songCategoryCv.setOnClickListener {
            selectedCategoryPosition = position
            // The whole list is refreshed because both the previously selected row and the new one
            // must be re-bound to swap their styles.
            notifyDataSetChanged()
            // The callback runs after the new position is stored, so the caller can read
            // selectedCategoryPosition and get the tapped index.
            onHeaderItemClickListener(model, position)
        }

    }

}
