/*
 * Binds a footer row: a non-empty text replaces the label, and each tap on it is passed to the
 * LoadMoreClickListener given by the owner.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import androidx.recyclerview.widget.RecyclerView
import databinding.AstroFooterBinding

class AstroFooterViewHolder(
    val binding: AstroFooterBinding,
    private val loadMoreClickListener: AstroFooterViewHolder.LoadMoreClickListener
) : RecyclerView.ViewHolder(binding.root) {

    interface LoadMoreClickListener {
        fun loadMoreClick()
    }

    fun bind(footerText: String?) {
        with(binding) {
            // A null or empty value leaves whatever text the label already shows.
            if (footerText.isNullOrEmpty().not()) {
                tvLoadMore.text = footerText
            }

            tvLoadMore.setOnClickListener {
                loadMoreClickListener.loadMoreClick()
            }
        }
    }
}
