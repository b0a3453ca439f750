/*
 * Shows the questions of an NPS bottom sheet as a list, drawing a star-rating row or a comment row
 * for each Questions item according to its type string. getItemViewType maps the type to an enum
 * ordinal, onCreateViewHolder builds the matching holder for that ordinal, and onBindViewHolder
 * reads the type again to cast the holder and pass it the item and its position. Ratings and
 * comments entered by the user are reported through the two callbacks given to the constructor.
 * Any other type gets an empty calendar row that is never bound.
 */
package com.fennevia.v2.monetisation.offerings.adapter.nps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.notifa.model.Questions
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.monetisation.offerings.viewholder.nps.NpsBottomSheetCommentViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.nps.NpsBottomSheetRatingViewHolder

import app.preferences.AppPreferences

class NpsBottomSheetListAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val sourceTab: String,
    val rating: String,
    val onCommentChanged: NpsBottomSheetCommentViewHolder.OnCommentChanged,
    val onRatingChanged: NpsBottomSheetRatingViewHolder.OnRatingChanged,
) :
    ListAdapter<Questions, RecyclerView.ViewHolder>(DIFF_UTIL) {
    /**
     * Assigned from the parent in onCreateViewHolder, so reading it before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Questions>() {
            override fun areItemsTheSame(oldItem: Questions, newItem: Questions): Boolean {
                // Items are matched only by type, so DiffUtil treats two questions with the same
                // type string, for example two star ratings, as the same item.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: Questions, newItem: Questions): Boolean {
                // Contents are compared with the equals of Questions, and a row is rebound only
                // when this returns false.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than the two known strings returns -1, which sends onCreateViewHolder to
        // its fallback branch.
        return when (currentList[position].type) {
            "NQT_STAR_RATING" -> ConstantTypes.NpsBottomSheetListTypes.NQT_STAR_RATING.ordinal
            "NQT_TEXT_COMMENT" -> ConstantTypes.NpsBottomSheetListTypes.NQT_TEXT_COMMENT.ordinal
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold only because getItemViewType used the same type string to choose the
        // holder; rows of unknown type match no branch here and are left as inflated.
        when (currentList[position].type) {
            "NQT_STAR_RATING" -> {
                val data = currentList[position] as Questions
                (holder as NpsBottomSheetRatingViewHolder).setData(questions = data, rvPosition = position)
            }

            "NQT_TEXT_COMMENT" -> {
                val data = currentList[position] as Questions
                (holder as NpsBottomSheetCommentViewHolder).setData(questions = data, rvPosition = position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            ConstantTypes.NpsBottomSheetListTypes.NQT_STAR_RATING.ordinal -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.fragment_nps_star_item, parent, false)
                // Only the rating holder receives the initial rating string given to the adapter.
                NpsBottomSheetRatingViewHolder(
                    view = view,
                    analytics = analytics,
                    prefs = prefs,
                    onRatingChanged = onRatingChanged,
                    sourceTab = sourceTab,
                    rating = rating
                )
            }

            ConstantTypes.NpsBottomSheetListTypes.NQT_TEXT_COMMENT.ordinal -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_nps_comment_item, parent, false)
                NpsBottomSheetCommentViewHolder(
                    view = view,
                    analytics = analytics,
                    prefs = prefs,
                    onCommentChanged = onCommentChanged,
                    sourceTab = sourceTab,
                )
            }

            else -> {
                // Fallback for the -1 view type, so an unexpected question type shows an empty row
                // and the list does not crash.
                val view =
                    LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
                CalendarEmptyViewHolder(view)
            }
        }
    }
}
