/*
 * Binds one star-rating question into a recycled RecyclerView row. setData fills the title,
 * subtitle and up to five option labels and hides empty headings. It then registers the rating
 * listener and applies the initial rating passed to the constructor. When the rating bar changes,
 * only the label for the whole-star count stays visible. The count, the row's 1-based position and
 * the question code go to the OnRatingChanged callback.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.nps

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bindings.NpsRatingBinding

import com.fennevia.helper.Analytics
import com.fennevia.notifa.model.Questions

import app.preferences.AppPreferences

class NpsBottomSheetRatingViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val sourceTab: String,
    val onRatingChanged: OnRatingChanged,
    val rating: String
) : RecyclerView.ViewHolder(view) {
    val binding: NpsRatingBinding = NpsRatingBinding.bind(view)
    var categoryVerticalPosition = ""
    var rvPosition: Int = 0

    private fun setRating() {
        // A rating that is not a number is ignored
        try {
            // An empty string skips parsing and leaves the bar unchanged.
            if (rating.isNotEmpty()) {
                binding.apply {
                    ratingBar.rating = rating.toFloat()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null view shows all five labels. Otherwise every label is hidden with INVISIBLE, which
     * keeps its layout space, and only the given one is shown.
     */
    private fun updateRatingTextUi(view: TextView?) {
        if (view == null) {
            binding.apply {
                tvDescription1.visibility = View.VISIBLE
                tvDescription2.visibility = View.VISIBLE
                tvDescription3.visibility = View.VISIBLE
                tvDescription4.visibility = View.VISIBLE
                tvDescription5.visibility = View.VISIBLE
            }
            return
        }
        binding.apply {
            tvDescription1.visibility = View.INVISIBLE
            tvDescription2.visibility = View.INVISIBLE
            tvDescription3.visibility = View.INVISIBLE
            tvDescription4.visibility = View.INVISIBLE
            tvDescription5.visibility = View.INVISIBLE
        }
        view.visibility = View.VISIBLE
    }

    private fun updateRatingUi(rating: Float) {
        binding.apply {
            // toInt truncates, so 3.5 selects tvDescription3 and 0.5 shows every label. A value
            // below 0 or above 5 matches no branch and leaves the labels as they were.
            when (rating.toInt()) {
                0 -> {
                    updateRatingTextUi(null)
                }
                1 -> {
                    updateRatingTextUi(tvDescription1)
                }
                2 -> {
                    updateRatingTextUi(tvDescription2)
                }
                3 -> {
                    updateRatingTextUi(tvDescription3)
                }
                4 -> {
                    updateRatingTextUi(tvDescription4)
                }
                5 -> {
                    updateRatingTextUi(tvDescription5)
                }
            }
        }
    }

    fun setData(questions: Questions?, rvPosition: Int) {
        this.rvPosition = rvPosition
        setTexts(questions)
        setVisibility(questions)
        getRating(questions)
        setRating()
    }

    fun setTexts(questions: Questions?) {
        questions?.apply {
            binding.apply {
                tvTitle.text = title
                tvSubtitle.text = subTitle
                // Labels map to option entries 0 to 4. A missing list or index gives an empty
                // label, so three options leave labels 4 and 5 blank.
                tvDescription1.text = option?.getOrNull(0) ?: ""
                tvDescription2.text = option?.getOrNull(1) ?: ""
                tvDescription3.text = option?.getOrNull(2) ?: ""
                tvDescription4.text = option?.getOrNull(3) ?: ""
                tvDescription5.text = option?.getOrNull(4) ?: ""
            }
        }
    }

    fun setVisibility(questions: Questions?)  {
        // A null questions, or a title or subtitle that is only whitespace, hides that view.
        if (questions?.title?.trim().isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
        }
        if (questions?.subTitle?.trim().isNullOrEmpty()) {
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.tvSubtitle.visibility = View.VISIBLE
        }
    }

    private fun getRating(questions: Questions?) {
        binding.apply {
            // setData registers this before setRating. questions is captured at bind time, while
            // rvPosition is read when the rating changes, so row 2 rated 4.5 reports "4" and
            // position 3.
            ratingBar.setOnRatingChangeListener { _, rating, _ ->
                updateRatingUi(rating)
                onRatingChanged.setOnRatingChangedListerner(
                    rating.toInt().toString(),
                    rvPosition + 1,
                    questions?.code
                )
            }
        }
    }

    interface OnRatingChanged {
        fun setOnRatingChangedListerner(rating: String, position: Int?, code: String?)
    }
}
