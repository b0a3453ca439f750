/*
 * Binds one comment question into a recycled RecyclerView row. setData fills the title, subtitle,
 * hint and length limit from a Questions object, hides empty headings, and then attaches a text
 * watcher. Each edit updates the character counter and sends the full comment, the row's 1-based
 * position and the question code to the OnCommentChanged callback given by the owner.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.nps

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import bindings.NpsCommentBinding

import com.fennevia.helper.Analytics
import com.fennevia.notifa.model.Attributes
import com.fennevia.notifa.model.Questions
import com.fennevia.v2.common.setMaxLength

import app.preferences.AppPreferences

class NpsBottomSheetCommentViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val sourceTab: String,
    val onCommentChanged: OnCommentChanged
) :
    RecyclerView.ViewHolder(view) {
    val binding: NpsCommentBinding = NpsCommentBinding.bind(view)
    var categoryVerticalPosition = ""
    var attributes: Attributes? = null
    var rvPosition: Int = 0
    var maxCharLimit = 0

    /**
     * Holds the watcher added by the last setData call so a rebind can remove it. Without this, a
     * recycled row would keep firing the watchers of every question it showed before.
     */
    private var textWatcher: TextWatcher? = null

    private fun setViewListeners(questions: Questions?) {
        binding.apply {
            textWatcher?.let { etReview.removeTextChangedListener(it) }
            val watcher = object: TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // questions is the object captured at bind time, but rvPosition is read when
                    // the text changes, so row 0 is reported as 1.
                    setCounter(s.toString().length, questions)
                    onCommentChanged.setOnCommentChangedListener(s.toString(), rvPosition + 1, questions?.code)
                }

            }
            textWatcher = watcher
            etReview.addTextChangedListener(watcher)
        }
    }

    /**
     * Only the watcher calls this in this class, so the counter shows typed length over the
     * question's limit, for example "12/200", only after the first edit.
     */
    fun setCounter(editTextLength: Int, questions: Questions?)  {
        val limit = questions?.limit
        binding.tvCounter.text = "$editTextLength/$limit"
    }

    fun setData(questions: Questions, rvPosition: Int) {
        this.rvPosition = rvPosition
        setTexts(questions)
        setVisibility(questions)
        setViewListeners(questions)
    }
    fun setTexts(questions: Questions?) {
        questions?.apply {
            binding.apply {
                tvTitle.text = title
                tvSubtitle.text = subTitle
                etReview.hint = placeHolder
                etReview.setMaxLength(limit)
            }
        }
    }
    fun setVisibility(questions: Questions?)  {
        // Trimming also hides headings that are only whitespace, and a null questions hides both
        // views.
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


    interface OnCommentChanged {
        fun setOnCommentChangedListener(comment: String, position: Int?, code: String?)
    }


}
