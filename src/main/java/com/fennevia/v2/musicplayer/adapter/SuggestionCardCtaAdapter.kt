/*
 * Shows a list of CTA cards, which may be null, as image rows and forwards taps to a listener. The
 * list is fixed at construction, and a null list counts as zero items. Each row loads its card's
 * image path and reports that card object when tapped.
 */
package com.fennevia.v2.musicplayer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.musicplayer.model.CardCtas
import databinding.AdSpaceCardCtaItemBinding

class SuggestionCardCtaAdapter(
    private val cardCards: ArrayList<CardCtas>?,
    private val onCtaClickListener: OnCtaClickListener
) : RecyclerView.Adapter<SuggestionCardCtaAdapter.SuggestionCardCtaViewHolder>() {

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never reached without data.
        return cardCards?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionCardCtaAdapter.SuggestionCardCtaViewHolder {
        val binding = AdSpaceCardCtaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestionCardCtaViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SuggestionCardCtaViewHolder,
        position: Int
    ) {
        holder.binding?.run {
            ivImage.loadImageWOPlaceHolder(cardCards?.get(position)?.imagePath)
            ivImage.setOnClickListener {
                // Looks up the card by the position captured at bind time and passes null when the
                // list is absent.
                onCtaClickListener.setOnCtaClickListener(cardCards?.get(position))
            }
        }
    }

    inner class SuggestionCardCtaViewHolder(val binding: AdSpaceCardCtaItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnCtaClickListener {
        fun setOnCtaClickListener(cardCard: CardCtas?)
    }

}
