/*
 * Shows a list of tag strings as radio-style rows in a RecyclerView and reports taps to a
 * listener. Each bind sets the row's title, styles the row as selected or unselected, and attaches
 * a click handler. The highlight comes from comparing each row's position with the
 * selectedTagPosition passed in at construction. Tapping a row does not move the highlight here:
 * the adapter only forwards the tag and positions to the listener. Because selectedTagPosition is
 * a val, showing a different selection needs a new adapter.
 */
package com.fennevia.v2.monetisation.offerings.adapter.poojaStore

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.u_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import databinding.ItemPoojaTagFilterBottomSheetBinding
import app.preferences.AppPreferences
import styling.TextViewStyling

class OfferingsPoojaTagFilterAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsPoojaTagSelectionListener: OnOfferingsPoojaTagFilterClickListener,
    val selectedTagPosition: Int?
) : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Both checks use string equality, so a list that holds the same tag twice gives DiffUtil
         * two rows it cannot tell apart.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class OfferingsPoojaTagFilterViewHolder(val binding: ItemPoojaTagFilterBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            tag: String,
            analytics: Analytics,
            prefs: AppPreferences
        ) {
            // These steps run in order on each bind and read only their arguments and
            // selectedTagPosition, so a recycled holder is fully restyled.
            setUi(position, tag)
            setSelectedItemUi(position, tag)
            onClicks(position, tag)
        }

        private fun setUi(position: Int, tag: String) = with(binding) {
            // The placeholder tag at the first position is shown as the "all" filter
            if (tag == "NIL_FIRST_POSITION") {
                tvCategoryTitle.text = tvCategoryTitle.context.getString(R.string.offerings_filter_all)
            } else {
                tvCategoryTitle.text = tag
            }
        }

        /**
         * With selectedTagPosition null, neither condition holds at any position, so no row is
         * highlighted; with 2, only the third row is.
         */
        private fun setSelectedItemUi(position: Int, selectedTag: String) = with(binding) {
            // With no tag chosen yet (-1), the first position counts as selected
            if (selectedTagPosition == position || (selectedTagPosition == -1 && position == 0)) {
                binding.ivCategoryTitle.setImageResource(R.drawable.ic_radio_category_selected)
                // The two-argument getColor with a theme exists from API 23 (M), so older versions
                // fall back to the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.tvCategoryTitle.setTextColor(
                        binding.tvCategoryTitle.context.resources.getColor(R.color.orange_100, null)
                    )
                } else {
                    binding.tvCategoryTitle.setTextColor(
                        binding.tvCategoryTitle.context.resources.getColor(R.color.orange_100)
                    )
                }
                u_2.f(binding.tvCategoryTitle)
            } else {
                binding.ivCategoryTitle.setImageResource(R.drawable.ic_radio_category_unselected)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.tvCategoryTitle.setTextColor(
                        binding.tvCategoryTitle.context.resources.getColor(R.color.black, null)
                    )
                } else {
                    binding.tvCategoryTitle.setTextColor(
                        binding.tvCategoryTitle.context.resources.getColor(R.color.black)
                    )
                }
                TextViewStyling.applyUnselectedStyle(binding.tvCategoryTitle)
            }
        }

        /**
         * The position sent is the one captured when the row was bound, not read again at tap
         * time.
         */
        private fun onClicks(position: Int, selectedTag: String) {
            binding.container.setOnClickListener {
                onOfferingsPoojaTagSelectionListener
                    .onOfferingsPoojaTagFilterClicked(
                        selectedTag = selectedTag,
                        position = position,
                        selectedTagPosition = selectedTagPosition
                    )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is not attached to the parent here because RecyclerView attaches it itself.
        val binding = ItemPoojaTagFilterBottomSheetBinding.inflate(inflater, parent, false)
        return OfferingsPoojaTagFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OfferingsPoojaTagFilterViewHolder)?.let {
            val selectedItem = currentList[position]
            it.bind(position, selectedItem, analytics, prefs)
        }
    }

    /**
     * The receiver gets the raw tag, including the placeholder string rather than the "all" label,
     * plus the adapter's current selection to compare with.
     */
    interface OnOfferingsPoojaTagFilterClickListener {
        fun onOfferingsPoojaTagFilterClicked(
            selectedTag: String,
            position: Int,
            selectedTagPosition: Int?,
        )
    }
}
