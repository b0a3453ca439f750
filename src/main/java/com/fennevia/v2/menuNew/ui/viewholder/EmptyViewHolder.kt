/*
 * Wraps an EmptyBinding layout so an adapter can show a blank row.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import databinding.EmptyBinding

class EmptyViewHolder(val binding: EmptyBinding) : RecyclerView.ViewHolder(binding.root)
