/*
 * Draws a numbered row of step cards for a streak. Each card is labelled with its position plus
 * one and is styled by how that position compares with streakCount. Cards before the streak are
 * filled green and report taps to the listener, and the card at streakCount gets only a green
 * outline. listCount marks the last card, whose connector lines are hidden.
 */
package com.fennevia.v2.monetisation.offerings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import cn.ItemOfferingsMannatNumberListBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import app.preferences.AppPreferences
import androidx.core.content.res.ResourcesCompat

class OfferingsMannatNumberedListAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    var streakCount: Int,
    val listCount: Int,
    private val onOfferingsMannatNumberCardClickListener: OnOfferingsMannatNumberCardClickListener?
) :
    ListAdapter<Int, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Int>() {
            // Items are compared by value alone, so equal values are treated as the same row when
            // the list is diffed, even though each card's number comes from its position.
            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()


    /**
     * Each position gets its own view type, so a holder is never reused at a different position.
     * This keeps the colours that updateUI sets for one step from showing up on another, since no
     * branch resets them.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MannatNumberedItemViewHolder)?.let {
            val item = currentList[position]
            it.bind(position, item, analytics, prefs)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_offerings_mannat_number_list, parent, false)
        return MannatNumberedItemViewHolder(
            ItemOfferingsMannatNumberListBinding.bind(
                view
            )
        )
    }

    inner class MannatNumberedItemViewHolder(val binding: ItemOfferingsMannatNumberListBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Labels are 1-based, so position 0 shows "1".
         */
        private fun setTexts(position: Int) {
            binding?.let {
                it.tvNumber.text = "${position + 1}"
            }
        }

        // Steps before the streak are filled green, the current step gets a green outline.
        private fun updateUI(position: Int, item: Int) {
            binding.let { it1 ->
                if (position < streakCount) {
                    it1.tvNumber?.let { tv ->
                        tv.setTextColor(ContextCompat.getColorStateList(tv.context, R.color.white_100))
                    }
                    binding?.let {
                        it.cvNumberedList?.let { cv ->
                            cv.setCardBackgroundColor(
                                ResourcesCompat.getColor(
                                    cv.context.resources,
                                    R.color.green_100,
                                    null
                                )
                            )
                        }
                    }
                    it1.cvNumberedList.strokeColor = Utils.getColor(
                        it1.cvNumberedList.context,
                        R.color.green_100
                    )
                    it1.viewDottedLine.visibility = View.INVISIBLE
                    it1.viewGreenLine.visibility = View.VISIBLE
                } else if (position == streakCount) {
                    it1.cvNumberedList.strokeColor = Utils.getColor(
                        it1.cvNumberedList.context,
                        R.color.green_100
                    )
                    it1.tvNumber?.let { tv ->
                        tv.setTextColor(ContextCompat.getColorStateList(tv.context, R.color.green_100))
                    }
                    it1.cvNumberedList.isClickable = false
                    it1.cvNumberedList.isFocusable = false
                } else {
                    it1.cvNumberedList.isClickable = false
                    it1.cvNumberedList.isFocusable = false
                }
                // With listCount 5, position 4 is the last card, so both connector lines are
                // hidden, overriding the green line set above even when that card is inside the
                // streak.
                if (listCount == position+1){
                    binding?.viewDottedLine?.visibility = View.GONE
                    binding?.viewGreenLine?.visibility = View.GONE
                }
            }
        }

        /**
         * Each bind replaces the click listener. The check reads streakCount when the card is
         * tapped, not when it was bound.
         */
        private fun onClick(position: Int) {
            binding.cvNumberedList.setOnClickListener {
                if (position < streakCount) {
                    onOfferingsMannatNumberCardClickListener?.onOfferingsMannatNumber()
                }
            }
        }

        fun bind(position: Int, item: Int, analytics: Analytics, prefs: AppPreferences) {
            binding?.let { it1 ->
                setTexts(position)
                updateUI(position, item)
                onClick(position)
            }
        }

    }

    /**
     * This is called with no arguments, and only from cards before streakCount, so the receiver
     * can't tell which step was tapped.
     */
    interface OnOfferingsMannatNumberCardClickListener {
        fun onOfferingsMannatNumber()
    }
}
