/*
 * Shows a single card whose title and bottom text are fixed at construction, and a tap on the card
 * calls the listener's no-argument callback.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.MandirCardBinding
import com.fennevia.R

class MandirCardAdapter(
    val onMandirCardClickListener: OnMandirCardClickListener,
    val title: String,
    val bottomText: String
) :
    RecyclerView.Adapter<MandirCardAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         // Position is ignored, because the only item always binds the same title, bottom text and
         // listener.
         holder.bind(title,bottomText, onMandirCardClickListener)
    }

    override fun getItemCount(): Int {
        // Always exactly one item, whatever the title or text.
        return 1
    }

    class ViewHolder private constructor(
        val binding: MandirCardBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            title: String,
            bottomText: String,
            onMandirCardClickListener: OnMandirCardClickListener
        ) {
            // Setting the listener on every bind replaces the one from any earlier bind of this
            // holder.
            binding.cardLayout.setOnClickListener { onMandirCardClickListener.onMandirCardClick() }
            binding.setTitle(title)
            binding.setBottomText(bottomText)
            binding.executePendingBindings()
        }

        companion object {
            fun from(
                parent: ViewGroup
            ): ViewHolder {
                // Not attached to parent here, because RecyclerView adds the inflated view itself.
                val templeBinding = DataBindingUtil.inflate<MandirCardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.mandir_card_layout,
                    parent,
                    false
                )
                return ViewHolder(templeBinding)
            }
        }
    }

    /**
     * Takes no arguments, since the adapter only ever shows this one card.
     */
    interface OnMandirCardClickListener {
        fun onMandirCardClick()
    }
}
