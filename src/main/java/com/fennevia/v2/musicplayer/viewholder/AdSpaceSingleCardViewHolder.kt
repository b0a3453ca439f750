/*
 * Binds a single suggestion card with a title, a subtitle and a background image, and reports a
 * tap on the whole card to the listener given at construction.
 */
package com.fennevia.v2.musicplayer.viewholder

import androidx.recyclerview.widget.RecyclerView
import databinding.AdSpaceSingleCardBinding
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.musicplayer.model.SuggestionCard

class AdSpaceSingleCardViewHolder(
    val binding: AdSpaceSingleCardBinding,
    val onShubhMantraClickListener: OnShubhMantraClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(card: SuggestionCard?) {
        binding.let {
            it.tvTitle.text = card?.cardTitle
            it.tvSubtitle.text = card?.cardSubtitle
            it.ivBackground.loadImageWOPlaceHolder(url = card?.backgroundImage)
            // The click listener is replaced on each bind, so a tap passes the card currently
            // shown, which may be null.
            it.root.setOnClickListener {
                onShubhMantraClickListener.setOnShubhMantraClickListener(card)
            }
        }
    }

    interface OnShubhMantraClickListener {
        fun setOnShubhMantraClickListener(card: SuggestionCard?)
    }

}
