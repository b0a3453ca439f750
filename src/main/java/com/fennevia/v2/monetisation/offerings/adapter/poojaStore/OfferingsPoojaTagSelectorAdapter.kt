/*
 * Shows pooja tags as selectable cards, where position 0 is an icon-only entry and every later
 * position shows its tag name. A submitted list is diffed by tag name, and each row is bound by
 * position. The row is styled from the model's isSelected flag, and a click listener is installed
 * that reports to OnOfferingsPoojaTagSelectionListener. Because the view holder is an inner class,
 * it reads and writes the adapter's selectedItemIndex. Callers use currentSelectedItem to move
 * that index and redraw the affected rows.
 */
package com.fennevia.v2.monetisation.offerings.adapter.poojaStore

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.PoojaTagSelectorBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.main.MainActivity

import app.preferences.AppPreferences

/**
 * Each row's look depends only on the model's isSelected and its position, while selectedItemIndex
 * only changes which branch a click takes and what selectedPosition is reported.
 */
class OfferingsPoojaTagSelectorAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsPoojaTagSelectionListener: OnOfferingsPoojaTagSelectionListener
) : ListAdapter<OfferingsPoojaTagModel, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {
    /**
     * A value of -1 means no row has been recorded as selected yet. Clicks set it through
     * selectService, and callers set it through currentSelectedItem.
     */
    private var selectedItemIndex = -1

    private fun selectService(
        index: Int
    ) {
        selectedItemIndex = index
    }

    /**
     * Both the old and the new index are notified so that both rows rebind. For example, moving
     * from 2 to 5 refreshes rows 2 and 5, and also row 0.
     */
    fun currentSelectedItem(index: Int) {
        notifyItemChanged(selectedItemIndex)
        selectedItemIndex = index
        notifyItemChanged(selectedItemIndex)
        // Row 0 is always refreshed as well, so the icon entry rebinds whenever the selection
        // moves.
        notifyItemChanged(0)
    }

    companion object {
        /**
         * Rows are treated as the same item when their tagName matches. A row is only rebound when
         * == reports a change in its contents.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<OfferingsPoojaTagModel>() {
            override fun areItemsTheSame(
                oldItem: OfferingsPoojaTagModel,
                newItem: OfferingsPoojaTagModel
            ): Boolean {
                return oldItem.tagName == newItem.tagName
            }

            override fun areContentsTheSame(
                oldItem: OfferingsPoojaTagModel,
                newItem: OfferingsPoojaTagModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Every position gets its own view type, so a holder created for one position is never handed
     * to a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast skips binding for any holder that is not this adapter's own type.
        val categoryViewHolder = (holder as? OfferingsPoojaTagSelectorViewHolder)
        if (categoryViewHolder != null) {
            val data = currentList[position]
            categoryViewHolder.bind(
                position = position,
                tag = data,
                analytics = analytics,
                prefs = prefs
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pooja_tag_selector, parent, false)
        val binding: PoojaTagSelectorBinding = PoojaTagSelectorBinding.bind(view)
        return OfferingsPoojaTagSelectorViewHolder(binding)
    }

    inner class OfferingsPoojaTagSelectorViewHolder(
        val binding: PoojaTagSelectorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The colour arguments are resource ids. They are only applied when the card's context is
         * a MainActivity; in any other context, neither the card nor the text colour is changed.
         */
        private fun setSelectorColors(
            binding: PoojaTagSelectorBinding,
            textColor: Int,
            cardViewColor: Int,
        ) {
            // From API 23, Context.getColor resolves the colour. Older versions resolve it through
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activity: MainActivity? = when (binding.cardView.context) {
                    is MainActivity -> binding.cardView.context as MainActivity
                    else -> null
                }
                activity?.let { binding.cardView.setCardBackgroundColor(it.getColor(cardViewColor)) }
                val activity2: MainActivity? = when (binding.cardView.context) {
                    is MainActivity -> binding.cardView.context as MainActivity
                    else -> null
                }
                activity2?.apply { binding.titleText.setTextColor(this.getColor(textColor)) }
            } else {
                val activity: AppCompatActivity? = when (binding.cardView.context) {
                    is MainActivity -> binding.cardView.context as MainActivity
                    else -> null
                }
                activity?.let {
                    it.resources?.let { resources ->
                        binding.cardView.setCardBackgroundColor(resources.getColor(cardViewColor))
                    }
                }
                val activity2: MainActivity? = when (binding.cardView.context) {
                    is MainActivity -> binding.cardView.context as MainActivity
                    else -> null
                }
                activity2?.let {
                    it.resources?.let { resources ->
                        binding.titleText.setTextColor(resources.getColor(textColor))
                    }
                }
            }
        }

        /**
         * The stroke, padding, cancel icon and colours are set together, so a rebound row fully
         * replaces its previous selected or unselected look. Selected rows get right padding 12,
         * and unselected rows get 32.
         */
        private fun setSelectedService(
            isSelected: Boolean,
            isNil: Boolean
        ) = with(binding) {
            if (isSelected) {
                cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#F18912")))
                cardView.invalidate()
                setUiSelectedService(isSelected, 12, isNil)
                setSelectorColors(binding, R.color.orange_100, R.color.orange_10)
            } else {
                cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#E6E4EB")))
                cardView.invalidate()
                setUiSelectedService(isSelected, 32, isNil)
                setSelectorColors(binding, R.color.black, R.color.white_100)
            }
        }

        /**
         * The left padding of 32, top of 2 and bottom of 0 are fixed, and only the right padding
         * varies. The cancel icon is hidden when a row is unselected. It is shown when a row is
         * selected, except on the nil entry, where it is left unchanged.
         */
        private fun setUiSelectedService(isSelected: Boolean, padding: Int, isNil: Boolean) =
            with(binding) {
                when {
                    isSelected -> {
                        if (!isNil) cancelIcon.visibility = VISIBLE
                        titleText.setPadding(32, 2, padding, 0)
                    }
                    else -> {
                        cancelIcon.visibility = GONE
                        titleText.setPadding(32, 2, padding, 0)
                    }
                }
            }

        /**
         * isSelected is captured when the row is bound, so the click uses the model state from the
         * last bind, not the live list.
         */
        private fun setOnClicks(
            currentTag: String,
            position: Int,
            isSelected: Boolean
        ) {
            binding.root.setOnClickListener {
                // This branch only runs when the row was bound as selected but is not the recorded
                // index. It reapplies the selected look and reports the click without updating
                // selectedItemIndex.
                if (isSelected && selectedItemIndex != position) {
                    setUiSelectedService(isSelected, 12, false)
                    setSelectorColors(binding, R.color.orange_100, R.color.orange_10)
                    // selectedTag is the name of the first selected row other than the nil entry,
                    // or an empty string if there is none. For [NIL, A unselected, B selected], it
                    // is "B".
                    onOfferingsPoojaTagSelectionListener.onPoojaTagSelected(
                        selectedTag = currentList.filter { data ->
                            data.isSelected && data.tagName != "NIL_FIRST_POSITION"
                        }.takeIf { data -> data.isNotEmpty() }?.get(0)?.tagName ?: "",
                        currentTag = currentTag,
                        position = position,
                        selectedPosition = selectedItemIndex
                    )
                } else {
                    // Here the right padding is set to 16 and the colours are left as they are.
                    // The listener receives the previous selectedItemIndex before this position is
                    // recorded.
                    setUiSelectedService(isSelected, 16, false)
                    onOfferingsPoojaTagSelectionListener.onPoojaTagSelected(
                        selectedTag = currentList.filter { data ->
                            data.isSelected && data.tagName != "NIL_FIRST_POSITION"
                        }.takeIf { data -> data.isNotEmpty() }?.get(0)?.tagName ?: "",
                        currentTag = currentTag,
                        position = position,
                        selectedPosition = selectedItemIndex
                    )
                    selectService(position)
                }
            }
        }

        private fun setZeroPositionVisibility(): Unit = with(binding) {
            titleText.visibility = GONE
            titleIcon.visibility = VISIBLE
        }

        /**
         * Reports a click on the icon entry with currentTag NIL_FIRST_POSITION and position 0.
         * selectedTag is worked out the same way as for the other rows.
         */
        private fun onFirstPositionClicked(): Unit = onOfferingsPoojaTagSelectionListener
            .onPoojaTagSelected(
                selectedTag = currentList.filter { data ->
                    data.isSelected && data.tagName != "NIL_FIRST_POSITION"
                }.takeIf { data -> data.isNotEmpty() }?.get(0)?.tagName ?: "",
                currentTag = "NIL_FIRST_POSITION",
                position = 0,
                selectedPosition = selectedItemIndex
            )

        /**
         * The listener is attached to cardView instead of root, which is the view other rows use
         * for their clicks.
         */
        private fun setFirstPositionOnClick(): Unit {
            binding.cardView.setOnClickListener { onFirstPositionClicked() }
        }

        private fun setNPositionVisibility(): Unit = with(binding) {
            titleText.visibility = VISIBLE
            titleIcon.visibility = GONE
        }

        private fun setTexts(text: String) {
            binding.titleText.text = text
        }

        /**
         * analytics and prefs are accepted, but this method does not read them.
         */
        fun bind(
            position: Int,
            tag: OfferingsPoojaTagModel,
            analytics: Analytics,
            prefs: AppPreferences
        ) {
            // Position 0 is the leading icon-only entry; the rest show their tag name.
            when (position) {
                // isNil is passed as true, so the cancel icon is never made visible on this row by
                // binding.
                0 -> {
                    setZeroPositionVisibility()
                    setSelectedService(tag.isSelected, true)
                    setFirstPositionOnClick()
                }
                else -> {
                    setNPositionVisibility()
                    setSelectedService(tag.isSelected, false)
                    setTexts(tag.tagName)
                    setOnClicks(tag.tagName, position, tag.isSelected)
                }
            }
        }
    }

    /**
     * selectedPosition is declared nullable, but this adapter always passes selectedItemIndex,
     * which can be -1 when nothing has been recorded.
     */
    interface OnOfferingsPoojaTagSelectionListener {
        fun onPoojaTagSelected(
            selectedTag: String,
            currentTag: String,
            position: Int,
            selectedPosition: Int?
        )
    }
}
