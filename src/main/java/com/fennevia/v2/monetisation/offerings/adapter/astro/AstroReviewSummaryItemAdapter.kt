/*
 * Lists rating keys with their counts, each with a progress bar showing the count as a percentage
 * of sumOfTotalRatingCount. Rows come from currentList, so they appear through submitList. The
 * total is a var read at bind time, so changing it affects only rows bound after the change.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemAstroReviewSummaryBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.astroDetails.TotalRatingCountItem

import app.preferences.AppPreferences

import util.MathUtils

class AstroReviewSummaryItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String?,
    var sumOfTotalRatingCount: Int?
) : ListAdapter<TotalRatingCountItem, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {


    inner class AstroReviewSummaryItemViewHolder(val binding: ItemAstroReviewSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(
            position: Int,
            astroReviewSummaryItem: TotalRatingCountItem?,
            analytics: Analytics,
            prefs: AppPreferences
        ) {

            binding.tvReviewKey.text = astroReviewSummaryItem?.key
            binding.tvReviewCount.text = astroReviewSummaryItem?.value?.toString()

            // Share of the total as a percentage: a value of 30 against a sum of 120 gives 30.0 /
            // 120 * 100 = 25.0, which MathUtils.round turns into the bar's progress; a null value
            // counts as 0.
            val progress =
                MathUtils.round((astroReviewSummaryItem?.value ?: 0).toDouble() / (sumOfTotalRatingCount ?: 0) * 100)
            binding.progressBar.setProgress(progress);
        }
    }

    /**
     * The safe cast binds only holders of this adapter's own type, which is the only type
     * onCreateViewHolder creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AstroReviewSummaryItemViewHolder)?.bind(
            position,
            currentList.get(position),
            analytics,
            prefs
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAstroReviewSummaryBinding.inflate(inflater, parent, false)
        return AstroReviewSummaryItemViewHolder(binding)
    }


    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<TotalRatingCountItem>() {
            // Entries are matched by their count value, so two keys with equal counts are treated
            // as the same item; contents are compared by equality.
            override fun areItemsTheSame(oldItem: TotalRatingCountItem, newItem: TotalRatingCountItem): Boolean {
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(oldItem: TotalRatingCountItem, newItem: TotalRatingCountItem): Boolean {
                return oldItem == newItem
            }
        }
    }


}
