/*
 * Shows a row of selectable service categories, highlights one of them, and tells a listener when
 * the user picks a different one. The adapter keeps the selected row in selectedItemIndex, and
 * onBindViewHolder tells each holder whether its row matches it. On a click on a row that is not
 * selected, the holder calls the listener first and then selectService, which moves the index and
 * rebinds the old and new rows. While binding, each holder also reads stored unwatched-video
 * counts from AppPreferences to show a badge for the "pooja" and "offerings" types.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.serviceSelector.ServiceSelectorModel
import com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount
import databinding.TransactionServiceCategoryBinding
import app.preferences.AppPreferences

class OfferingsServiceSelectorAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsServiceClickListener: OnOfferingsServiceClickListener
) : ListAdapter<ServiceSelectorModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Starts at 0, so the first row is drawn as selected before any click.
     */
    private var selectedItemIndex = 0 // Default selected index

    // Update the selection
    private fun selectService(position: Int) {
        // Rebinding both the old and the new position lets onBindViewHolder redraw each of them
        // against the new index.
        val oldPosition = selectedItemIndex
        selectedItemIndex = position
        if (oldPosition != position) {
            notifyItemChanged(oldPosition)  // Unselect previously selected item
            notifyItemChanged(selectedItemIndex)  // Select newly selected item
        } else {
            // Passing the position that is already selected does not keep it selected: the index
            // goes back to 0 and only the old row is rebound.
            selectedItemIndex = 0
            notifyItemChanged(oldPosition)  // Unselect previously selected item
        }
    }

    interface OnOfferingsServiceClickListener {
        fun onServiceClicked(serviceSelectorModel: ServiceSelectorModel, position: Int)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ServiceSelectorModel>() {
            override fun areItemsTheSame(
                oldItem: ServiceSelectorModel,
                newItem: ServiceSelectorModel
            ): Boolean {
                // Rows are matched by name alone, so two models with the same name count as the
                // same item to the diff.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: ServiceSelectorModel,
                newItem: ServiceSelectorModel
            ): Boolean {
                // Relies on the model's equals(), so any field change makes the row rebind.
                return oldItem == newItem
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // True only for the row at selectedItemIndex, so the name means "selected" here, not the
        // final row.
        val isLastItem = position == selectedItemIndex
        // A safe cast, so a holder of any other type is left unbound instead of throwing.
        val vh = holder as? OfferingsServiceSelectorViewHolder
        vh?.bind(position, currentList[position], analytics, prefs, isLastItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context
        return OfferingsServiceSelectorViewHolder(
            TransactionServiceCategoryBinding.inflate(
                LayoutInflater.from(layoutInflater), parent, false
            )
        )
    }

    inner class OfferingsServiceSelectorViewHolder(val binding: TransactionServiceCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        //Set the selected service icon background
        private fun setSelectedService(isClickedItem: Boolean) {
            // Selected rows get the orange stroke, white text and an orange card; other rows get
            // the light stroke, black text and a white card.
            if (isClickedItem) {
                val colorStateList =
                    ColorStateList.valueOf(Color.parseColor("#F18912")) // Convert to ColorStateList
                binding.constraintRoot.setStrokeColor(colorStateList)
                binding.constraintRoot.invalidate()
                setSelectorColors(binding, R.color.white_100, R.color.orange_100)

            } else {
                val colorStateList = ColorStateList.valueOf(
                    Color.parseColor("#E6E4EB"))
                binding.constraintRoot.setStrokeColor(colorStateList)
                binding.constraintRoot.invalidate()

                setSelectorColors(binding, R.color.black, R.color.white_100)
            }
        }

        //Set the card background and text colour of the service selector
        private fun setSelectorColors(
            binding: TransactionServiceCategoryBinding,
            blackWhite: Int,
            whiteGrey: Int
        ) {
            // From API 23 colours come from Context.getColor; older versions use
            // Resources.getColor. In both branches nothing changes when the view's context is not
            // a MainActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.constraintRoot.context.let {
                    it as? MainActivity
                }?.let {
                    // The third argument (whiteGrey) is the card background and the second
                    // (blackWhite) is the title text colour.
                    binding.constraintRoot.setCardBackgroundColor(it.getColor(whiteGrey))
                }

                binding.constraintRoot.context.let {
                    it as? MainActivity
                }?.let {
                    val color = it.getColor(blackWhite)
                    binding.tvCategoryTitle.setTextColor(color)
                }
            } else {
                binding.constraintRoot.context.let {
                    it as? MainActivity
                }?.let {
                    it.resources?.let { resources ->
                        binding.constraintRoot.setCardBackgroundColor(
                            resources.getColor(
                                whiteGrey
                            )
                        )
                    }
                }

                binding.constraintRoot.context.let {
                    it as? MainActivity
                }?.let {
                    it.resources?.let { resources ->
                        val color = resources.getColor(blackWhite)
                        binding.tvCategoryTitle.setTextColor(color)
                    }
                }
            }
        }

        fun bind(
            position: Int,
            serviceSelectorModel: ServiceSelectorModel,
            analytics: Analytics,
            prefs: AppPreferences,
            isLastItem: Boolean
        ) {
            val binding = binding
            setSelectedService(isLastItem)
            binding.tvCategoryTitle.text = serviceSelectorModel.name

            // The badge appears only when this flag and "is_user_logged_in" are both true;
            // otherwise it is hidden and cleared.
            val showUnwatchedVideoCount =
                prefs.getBoolean(
                    "show_unwatched_video_count"
                )

            val badgeTextView = binding.badgeTextView
            if (showUnwatchedVideoCount && prefs.getBoolean("is_user_logged_in")) {
                val gson = Gson()
                // If the key is missing, "{}" parses to an object whose counts are null, and null
                // is treated as 0 below, so the badge stays hidden.
                val unWatchedVideoJson = prefs.sharedPreferences.getString(
                    "unwatched_video_json",
                    "{}"
                )
                val unWatchedVideo = gson.fromJson(
                    unWatchedVideoJson,
                    VideoUnWatchedCount::class.java
                )
                when {
                    // For example, puja_count = 3 shows a visible badge reading "3", while 0 or
                    // null hides it.
                    serviceSelectorModel.type == "pooja" -> {
                        if ((unWatchedVideo.puja_count
                                ?: 0) > 0
                        ) {
                            badgeTextView.visibility = View.VISIBLE
                            badgeTextView.text =
                                (unWatchedVideo.puja_count ?: 0).toString()
                        } else {
                            badgeTextView.visibility = View.GONE
                        }
                    }
                    // Same rule as for pooja, but it reads offerings_count.
                    serviceSelectorModel.type == "offerings" -> {
                        if ((unWatchedVideo.offerings_count
                                ?: 0) > 0
                        ) {
                            badgeTextView.visibility = View.VISIBLE
                            badgeTextView.text =
                                (unWatchedVideo.offerings_count ?: 0).toString()
                        } else {
                            badgeTextView.visibility = View.GONE
                        }
                    }
                    else -> {
                        // Other types never show a badge, and the text is cleared so a recycled
                        // view does not show an old number.
                        badgeTextView.visibility = View.GONE
                        badgeTextView.text = ""
                    }
                }
            } else {
                badgeTextView.visibility = View.GONE
                badgeTextView.text = ""
            }

            // The listener keeps the position and selected flag from this bind, so it acts on the
            // state the row was drawn with.
            binding.root.setOnClickListener {
                setClickBehaviour(
                    serviceSelectorModel,
                    position,
                    isLastItem
                )
            }
        }

        private fun setClickBehaviour(
            serviceSelectorModel: ServiceSelectorModel,
            position: Int,
            isLastItem: Boolean
        ) {
            with(binding) {
                // Clicking the row that is already selected only applies the selected colours
                // again; the listener is not called and the selection does not move.
                if (isLastItem) {
                    setSelectorColors(
                        this,
                        R.color.white_100,
                        R.color.orange_100
                    )
                } else {
                    // The listener is told before selectService changes the index and triggers the
                    // rebinds.
                    onOfferingsServiceClickListener.onServiceClicked(
                        serviceSelectorModel,
                        position
                    )
                    selectService(position)
                }
            }
        }
    }
}
