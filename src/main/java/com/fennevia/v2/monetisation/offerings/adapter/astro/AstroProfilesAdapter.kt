/*
 * Shows a row of profile cards in which an entry whose name is null or empty is drawn as a
 * new-profile slot, and every other entry shows its initial and name inside a bordered card. Rows
 * are bound by position from the constructor list, and the adapter's selectedPosition decides
 * which row gets the selected styling. A tap moves selectedPosition, reports the tapped profile to
 * the optional ProfileSelected callback, and rebinds both the old and the new row so that only one
 * looks selected.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.AstroProfileItemBinding

import com.fennevia.R
import com.fennevia.v2.navagrah.data.model.Profile

import androidx.core.content.res.ResourcesCompat

class AstroProfilesAdapter(private val list: List<Profile>?,private val profileSelected: ProfileSelected? = null) :
    ListAdapter<Profile, AstroProfilesAdapter.AstroProfileViewHolder>(DIFF_UTIL){

    inner class AstroProfileViewHolder(val binding: AstroProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            profile : Profile,
            position: Int
        ) {
            // A profile without a name is drawn as the new-profile slot: selection only swaps its
            // background drawable, and the card is hidden so no initial or stroke shows.
            if(profile.name.isNullOrEmpty()){
                if(selectedPosition == position) {
                    binding.newProfile.setBackgroundResource(R.drawable.ic_new_profile_selected)
                }
                else {
                    binding.newProfile.setBackgroundResource(R.drawable.ic_new_profile_unselected)
                }
                binding.name.text = "\u0928\u092f\u0940 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u092f\u0932"
                // The slot always uses the medium font and grey text, whether or not it is
                // selected.
                binding.name.typeface = ResourcesCompat.getFont(binding.root.context, R.font.mukta_medium)
                binding.name.setTextColor(Color.parseColor("#707070"))
                binding.card.visibility = View.INVISIBLE
            } else {
                // The initial is set whenever the name has at least one character.
                if((profile.name?.length ?: 0) > 0){
                    binding.nameChar.text = profile.name?.subSequence(0,1)?.toString()
                }
                binding.name.text = profile.name
                binding.card.visibility = View.VISIBLE
                // Named profiles show selection through font, text colour and stroke colour
                // together; the else branch resets all three because a recycled holder may still
                // carry another row's selected look.
                if(position == selectedPosition) {
                    binding.name.typeface = ResourcesCompat.getFont(binding.root.context, R.font.mukta_bold)
                    binding.name.setTextColor(Color.parseColor("#0078E8"))
                    binding.card.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#0078E8")))
                }
                else {
                    binding.name.typeface = ResourcesCompat.getFont(binding.root.context, R.font.mukta_medium)
                    binding.name.setTextColor(Color.parseColor("#707070"))
                    binding.card.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#D7FCDD")))
                }
            }

        }
    }

    /**
     * Index of the highlighted row; it starts at 1, so the second entry looks selected before any
     * tap, and it is not checked against the list size.
     */
    var selectedPosition = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AstroProfileViewHolder {
        val binding =
            AstroProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AstroProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AstroProfileViewHolder, position: Int) {
        // Items are read from the constructor list, not from currentList; a null list or null
        // entry binds nothing and leaves the holder's previous views and click listener in place.
        list?.get(position)?.let {
            holder.bind(it, position)
            holder.itemView.setOnClickListener {
                // redraw both the previously and the newly selected item
                var temp = selectedPosition
                // The tap uses the position captured at bind time; e.g. with 1 selected, tapping
                // row 3 gives temp = 1 and selectedPosition = 3, the callback receives list[3],
                // and rows 1 and 3 are rebound.
                selectedPosition = position
                profileSelected?.selectedPosition(list[position])
                notifyItemChanged(temp)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Profile>() {
            override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
                return oldItem == newItem
            }

            // Rows are matched by id and redrawn when the profiles differ by equality.
            override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
    /**
     * The callback receives the tapped Profile itself, not an index.
     */
    interface ProfileSelected {
        fun selectedPosition(it: Profile)
    }
}
