/*
 * Lists Plan entries as tappable cards whose style alternates with position. Even positions get a
 * filled accent card with white text and no stroke, and odd positions get a white card with a 1 dp
 * accent stroke and accent text. A tap hands the bound Plan to the callback given to the
 * constructor. Submitted lists are diffed by DIFF_UTIL, which matches items by text and compares
 * contents by equality.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.NavagrahPlanItemBinding
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.navagrah.data.model.Plan

class NavagrahPlansAdapter(
    val callback: ((Plan) -> Unit),
) : ListAdapter<Plan, NavagrahPlansAdapter.PlanViewHolder>(DIFF_UTIL) {

    class PlanViewHolder(
        val binding: NavagrahPlanItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            plan: Plan,
            count: Int,
            callback: ((Plan) -> Unit),
        ) {
            binding.text.text = plan.text

            // Parity of the adapter position picks the style, so positions 0, 2 and 4 are filled
            // and 1, 3 and 5 are outlined, whichever plan sits there.
            if (count % 2 == 0) {
                binding.card.setCardBackgroundColor(Color.parseColor("#00BD68"))
                // The width is reset to 0 dp so that a holder last bound as an outlined card loses
                // its border.
                binding.card.strokeWidth = DeviceDetails.dpToPx(context = binding.root.context, dps = 0)
                binding.text.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.card.strokeColor = Color.parseColor("#00BD68")
                binding.card.strokeWidth = DeviceDetails.dpToPx(context = binding.root.context, dps = 1)
                binding.text.setTextColor(Color.parseColor("#00BD68"))
            }

            binding.card.setOnClickListener {
                callback.invoke(plan)
            }
        }
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val mItem = getItem(position)
        // The raw position is passed as count, so inserting or removing a row changes the stripe
        // of the later rows once they are rebound.
        holder.bind(plan = mItem, count = position, callback = callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = DataBindingUtil.inflate<NavagrahPlanItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.navagrah_plan_item,
            parent,
            false
        )
        return PlanViewHolder(binding = binding)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Plan>() {
            override fun areContentsTheSame(
                oldItem: Plan,
                newItem: Plan,
            ): Boolean {
                return oldItem == newItem
            }


            override fun areItemsTheSame(
                oldItem: Plan,
                newItem: Plan,
            ): Boolean {
                // Two plans with the same text count as one item, and full equality then decides
                // whether that row is rebound.
                return oldItem.text == newItem.text
            }
        }
    }
}
