/*
 * Lists song actions as tappable rows in a RecyclerView. A row is drawn only when its type appears
 * in ConstantTypes.VALID_SONG_ACTIONS: it gets the action's text and icon and reports the type to
 * onSelectionListener when tapped. Actions of any other type are kept in the list but collapsed to
 * a zero-size row. Each holder remembers its inflated layout params, so a recycled holder that was
 * collapsed can be shown at full size again.
 */
package com.fennevia.v2.musicplayer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.SongActionListItemBinding

import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.musicplayer.model.SongActionsItem

class SongActionsAdapter(
    private val onSelectionListener: OnSelectionListener,
    val actions: List<SongActionsItem>
) : RecyclerView.Adapter<SongActionsAdapter.SongActionsViewHolder>() {

    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongActionsViewHolder {
        return SongActionsViewHolder(
            SongActionListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SongActionsViewHolder, position: Int) {
        val item = actions[position]

        if (ConstantTypes.VALID_SONG_ACTIONS.contains(item?.type)) {
            holder.binding.apply {
                // This is needed because the holder may last have been bound to an invalid action
                // and collapsed to zero size.
                holder.defaultLayoutParams?.let { root.layoutParams = it }
                tvAction.text = item?.text
                // When kebabImageUrl is null, the ImageView is left as it was.
                item?.kebabImageUrl?.let { url ->
                    ivIcon.loadImageNormal(url)
                }
                container.apply {
                    setOnClickListener {
                        // The selection is reported as the action's type string, not its position.
                        item?.type?.let { it1 -> onSelectionListener.onSelectingAction(it1) }
                    }
                }
            }
        } else {
            // A recycled holder keeps the earlier text, icon and click listener here; the valid
            // branch restores the inflated layout params.
            holder.binding.root.layoutParams =
                RecyclerView.LayoutParams(0, 0)
        }

    }


    inner class SongActionsViewHolder(val binding: SongActionListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These params are captured once, right after inflation and before any bind can swap in
         * the zero-size params.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams
    }

    interface OnSelectionListener {
        fun onSelectingAction(selection: String)
    }
}
