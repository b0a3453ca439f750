/*
 * Lists the steps of an offering as numbered rows, with the numbers taken from list position
 * rather than from the data. The ListAdapter diffs Step items by their step text, and each holder
 * writes the number and title into its layout. The analytics and prefs objects are passed through
 * to bind.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.Step
import databinding.StepItemBinding
import app.preferences.AppPreferences

class OfferingsStepsAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences
) : ListAdapter<Step, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Step>() {
            override fun areItemsTheSame(
                oldItem: Step,
                newItem: Step
            ): Boolean {
                // Steps with the same text count as the same item, so duplicate step texts are not
                // told apart by the diff.
                return oldItem.step == newItem.step
            }

            override fun areContentsTheSame(
                oldItem: Step,
                newItem: Step
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is skipped by the safe cast.
        val vh = (holder as? StepItemViewHolder)
        vh?.bind(position, currentList[position], analytics, prefs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context
        return StepItemViewHolder(
            StepItemBinding.inflate(
                LayoutInflater.from(layoutInflater), parent, false
            )
        )
    }

    class StepItemViewHolder(val binding: StepItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun setTexts(position: Int, step: Step) {
            val binding = binding
            // Numbering starts at 1, so position 0 shows "1", and removing a row renumbers the
            // rows that follow once they are rebound.
            binding.tvStepNumber.text = (position + 1).toString()
            binding.tvStepTitle.text = step.step
        }

        fun bind(
            position: Int,
            step: Step,
            analytics: Analytics,
            prefs: AppPreferences
        ) {
            val binding = binding
            // setTexts runs only when this check on the binding passes.
            if (binding != null) {
                setTexts(position, step)
            }

        }
    }
}
