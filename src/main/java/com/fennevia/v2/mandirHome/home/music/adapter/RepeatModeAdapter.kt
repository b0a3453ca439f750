/*
 * Shows playback modes as radio-button rows inside a dialog and reports the tapped one. setData
 * supplies the list, and onBindViewHolder shows only rows whose type is in
 * ConstantTypes.VALID_MODES. A tap passes the mode type and the dialog to RepeatModeListener,
 * stores the tapped position in selectedPosition and rebinds every row so only that row stays
 * checked.
 */
package com.fennevia.v2.mandirHome.home.music.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.RepeatModeListItemBinding

import com.fennevia.R
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.musicplayer.model.Modes

class RepeatModeAdapter(
    val repeatModeListener: RepeatModeListener,
    val dialog: Dialog,
) : RecyclerView.Adapter<RepeatModeAdapter.RepeatModeViewHolder>() {
    /**
     * Position of the checked row; it starts at 0, so the first item is checked until a row is
     * tapped.
     */
    var selectedPosition = 0
    inner class RepeatModeViewHolder(val binding: RepeatModeListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface RepeatModeListener {
        fun onSelectingMode(type: String, dialog: Dialog)
    }

    var modes: List<Modes?> = emptyList()

    override fun getItemCount(): Int {
        return modes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatModeViewHolder {
        val view = RepeatModeListItemBinding.inflate(LayoutInflater.from(parent.context))
        return RepeatModeViewHolder(view)
    }

    fun setData(modes: List<Modes?>) {
        this.modes = modes
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RepeatModeViewHolder, position: Int) {
        with(holder.binding) {
            // Items whose type is not a supported mode are hidden
            if (ConstantTypes.VALID_MODES.contains(modes[position]?.type)) {
                root.visibility = View.VISIBLE

                // For example, after position 2 is tapped, the full rebind checks row 2 and
                // unchecks all the others.
                radioButton.isChecked = selectedPosition == position

                tvMode.text = modes[position]?.title
                loadIcons(modes[position]?.type, modes[position]?.iconUrl, ivIcon)

                root.setOnClickListener {
                    // The listener fires only for a non-null type, but the selection below still
                    // moves to this row.
                    modes[position]?.type?.let { repeatModeListener.onSelectingMode(it, dialog) }
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            } else {
                // Views are recycled, so the supported branch sets visibility back to VISIBLE
                // when a holder hidden for an unsupported mode is rebound to a supported
                // one.
                holder.binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Picks the drawable passed with the URL by mode type, and a null URL becomes an empty string.
     * Any other type leaves the image view untouched.
     */
    fun loadIcons(type: String?, iconUrl: String?, ivIcon: ImageView) {
        when (type) {
            "REPEAT" ->
                ivIcon.loadImageNormal(iconUrl ?: "", R.drawable.ic_loop_orange)

            "PLAY_NEXT" ->
                ivIcon.loadImageNormal(iconUrl ?: "", R.drawable.ic_play_one_orange)

            "PLAY_ONCE" ->
                ivIcon.loadImageNormal(iconUrl ?: "", R.drawable.ic_loop_one_orange)

        }
    }
}
