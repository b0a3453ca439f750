/*
 * Holds the data binding of one mandir service row so an adapter can bind its views.
 */
package com.fennevia.v2.profile.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import databinding.MandirServiceItemBinding

class MandirServiceItemViewHolder(
    val binding: MandirServiceItemBinding
): RecyclerView.ViewHolder(binding.root) {
}
