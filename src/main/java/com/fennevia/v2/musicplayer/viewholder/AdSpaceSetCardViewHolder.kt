/*
 * Binds a suggestion card that shows a title, a header icon and a horizontal row of call-to-action
 * buttons. setData fills the header first and then rebuilds the inner list, whose adapter gets the
 * card's CTA list and the click listener handed to this holder.
 */
package com.fennevia.v2.musicplayer.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.AdSpaceSetCardBinding
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.musicplayer.adapter.SuggestionCardCtaAdapter
import com.fennevia.v2.musicplayer.model.CardCtas
import com.fennevia.v2.musicplayer.model.SuggestionCard

class AdSpaceSetCardViewHolder(
    val binding: AdSpaceSetCardBinding,
    private val onCtaClickListener: SuggestionCardCtaAdapter.OnCtaClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A new layout manager and adapter are created on every bind, so the inner list always shows
     * the current card's CTAs; a null list is passed to the adapter unchanged.
     */
    private fun setupCtaRecyclerView(list: ArrayList<CardCtas>?) {
        binding.rvCtas.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = SuggestionCardCtaAdapter(
                cardCards = list,
                onCtaClickListener = onCtaClickListener
            )
        }
    }

    fun setData(card: SuggestionCard?) {
        binding.let {
            it.tvTitle.text = card?.cardTitle
            // With no icon URL the header icon is cleared, so a recycled holder does not
            // show the previous card's icon.
            val url = card?.cardIconUrl
            if (url != null) {
                it.ivHeaderIcon.loadImageSvgOrNormal(url = url)
            } else {
                it.ivHeaderIcon.setImageDrawable(null)
            }
            setupCtaRecyclerView(card?.cardCtas)
        }
    }
}
