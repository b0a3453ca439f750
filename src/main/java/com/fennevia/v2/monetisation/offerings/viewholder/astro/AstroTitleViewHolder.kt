/*
 * Binds a title row, writing the given title only when it is non-empty and otherwise keeping the
 * text already shown.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import androidx.recyclerview.widget.RecyclerView
import databinding.AstroTitleItemBinding

class AstroTitleViewHolder(
    val binding: AstroTitleItemBinding

) : RecyclerView.ViewHolder(binding.root) {
    fun bind(title: String?) {
        with(binding) {
            if (title.isNullOrEmpty().not()) {
                tvTitle.text = title
            }
        }
    }
}
