/*
 * Renders subscription Plans as selectable cards and keeps a single selection in itemSelected,
 * which starts at -1 for none. onBindViewHolder styles each row by its highlight flag and by
 * whether it is selected, builds a styled price line from the discounted and original prices, and
 * shows the percent icon and the monthly price only when they are present. A tap restyles the
 * tapped card at once, asks the previously selected row to rebind so it drops its selected look,
 * and stores the new position, which getSelectedPlan reads back. Colors come from the plan's
 * strings, with a fixed fallback when highlight_color is null, and any parse failure is swallowed.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.NavagrahSubscriptionPlanBinding
import com.fennevia.R
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.navagrah.data.model.Plan

class NavagrahSubscriptionAdapter :
    ListAdapter<Plan, NavagrahSubscriptionAdapter.NavagrahaSubscriptionViewHolder>(
        DIFF_UTIL
    ) {

    /**
     * Holds the index of the selected row, or -1 before any choice; while it is -1, binding a
     * highlighted row claims the selection for that row.
     */
    var itemSelected = -1

    override fun onBindViewHolder(holder: NavagrahaSubscriptionViewHolder, position: Int) {
        val item = getItem(position)
        // The listener captures the position from this bind, so it stays tied to that index until
        // the row is bound again.
        holder.binding.cardView.setOnClickListener {
            holder.binding.icon.setImageResource(R.drawable.highlighed_item)
            try {
                holder.binding.cardView.strokeColor =
                    Color.parseColor(item.highlight_color ?: "#F18912")
                holder.binding.title.setTextColor(
                    Color.parseColor(
                        item.highlight_color ?: "#F18912"
                    )
                )
            } catch (_: Exception) {
            }
            try {
                holder.binding.highlightedView.setCardBackgroundColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            item.highlight_color ?: "#F18912"
                        )
                    )
                )
            } catch (_: Exception) {
            }

            // Only the old selection is notified, because the tapped row was restyled directly
            // above. For example, with row 2 selected and row 5 tapped, row 2 is rebound without
            // the selected styling and itemSelected becomes 5.
            if (itemSelected != position) {
                notifyItemChanged(itemSelected)
                itemSelected = position
            }
        }
        // Title color is reset to the default here; the highlight color is reapplied below only
        // for the selected row.
        holder.binding.title.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.black_90
            )
        )
        holder.binding.title.text = item.text
        // highlight is compared with the string "true", so any other value, null included, takes
        // the plain-row branch.
        if (item.highlight == "true") {
            holder.binding.view1.visibility = View.VISIBLE
            holder.binding.view2.visibility = View.VISIBLE
            holder.binding.highlightedView.visibility = View.VISIBLE
            holder.binding.icon.setImageResource(R.drawable.unhighlighed_item)
            holder.binding.highlightedText.text = item.highlight_text
            // The stroke and icon are first reset to the unselected look because holders are
            // reused, and the selected look is then applied on top of it.
            holder.binding.cardView.strokeColor = Color.parseColor("#E7E7F0")
            // With no tap yet, the first highlighted row to be bound passes the -1 test and
            // becomes the default choice.
            if (itemSelected == -1 || itemSelected == position) {
                holder.binding.icon.setImageResource(R.drawable.highlighed_item)
                try {
                    holder.binding.cardView.strokeColor =
                        Color.parseColor(item.highlight_color ?: "#F18912")
                    holder.binding.title.setTextColor(
                        Color.parseColor(
                            item.highlight_color ?: "#F18912"
                        )
                    )
                } catch (_: Exception) {
                }
                // Once this is set, every other highlighted row fails both tests and is styled as
                // unselected.
                itemSelected = position
            }

            // The badge takes the highlight color only on the selected row and a fixed color
            // otherwise.
            if (itemSelected == position) {
                try {
                    holder.binding.highlightedView.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                item.highlight_color ?: "#F18912"
                            )
                        )
                    )
                } catch (_: Exception) {
                }
            } else {
                holder.binding.highlightedView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#707070")))
            }
        } else {
            holder.binding.view1.visibility = View.GONE
            holder.binding.view2.visibility = View.GONE
            holder.binding.highlightedView.visibility = View.GONE
            holder.binding.icon.setImageResource(R.drawable.unhighlighed_item)
            holder.binding.cardView.strokeColor = Color.parseColor("#E7E7F0")
            // Plain rows look selected only after a tap or a highlighted default has put their
            // position in itemSelected; they never claim the selection themselves.
            if (itemSelected == position) {
                holder.binding.icon.setImageResource(R.drawable.highlighed_item)
                try {
                    holder.binding.cardView.strokeColor =
                        Color.parseColor(item.highlight_color ?: "#F18912")
                    holder.binding.title.setTextColor(
                        Color.parseColor(
                            item.highlight_color ?: "#F18912"
                        )
                    )
                } catch (_: Exception) {
                }
            }
        }

        // Text is the discounted price, a space, then the original price, e.g. "499 999":
        // characters 0 to 3 are struck through and coloured with the discounted color, characters
        // 3 to 7 (the space and "999") are bold with the original color. A null original price
        // shows as nothing.
        val discountedPriceWithOriginalPrice: String =
            (item.discounted_price?.text ?: "") + " " + (item.original_price?.text ?: "")
        holder.binding.price.setText(discountedPriceWithOriginalPrice, TextView.BufferType.SPANNABLE)
        val spannable: Spannable = holder.binding.price.getText() as Spannable
        val spanStrike: StrikethroughSpan = StrikethroughSpan()
        // When discounted_price is null, both span offsets fall back to 0, so the strike span is
        // empty and the bold span starts at the leading space.
        spannable.setSpan(
            spanStrike, 0, item.discounted_price?.text?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(
            boldSpan,
            item.discounted_price?.text?.length ?: 0,
            discountedPriceWithOriginalPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A missing or malformed color string makes parseColor throw, and that segment then keeps
        // the TextView's own text color.
        try {
            val colorSpan1 = ForegroundColorSpan(Color.parseColor(item.discounted_price?.color))
            spannable.setSpan(
                colorSpan1,
                0,
                item.discounted_price?.text?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
        }
        try {
            val colorSpan2 = ForegroundColorSpan(Color.parseColor(item.original_price?.color))
            spannable.setSpan(
                colorSpan2,
                item.discounted_price?.text?.length ?: 0,
                discountedPriceWithOriginalPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
        }
        holder.binding.price.text = spannable

        // The nested null checks in the argument repeat this test, so the icon is always loaded
        // with the non-null url.
        if (item.percent_icon?.url != null) {
            holder.binding.percentIcon.visibility = View.VISIBLE
            holder.binding.percentIcon.loadImageSvgOrNormal(
                if (item.percent_icon == null) "" else (
                    if (item.percent_icon?.url == null) "" else
                        (item.percent_icon?.url!!)
                    )
            )
        } else {
            holder.binding.percentIcon.visibility = View.GONE
        }

        if (item.monthly_price?.text != null) {
            holder.binding.dot.visibility = View.VISIBLE
            holder.binding.mPrice.visibility = View.VISIBLE
            holder.binding.mPrice.text = item.monthly_price?.text
        } else {
            holder.binding.dot.visibility = View.GONE
            holder.binding.mPrice.visibility = View.GONE
        }

        // The color is applied even when mPrice is hidden; a missing or malformed color throws,
        // and the catch keeps the previous color.
        try {
            holder.binding.mPrice.setTextColor(Color.parseColor(item.monthly_price?.color))
        } catch (_: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NavagrahaSubscriptionViewHolder(
            NavagrahSubscriptionPlanBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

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
                // Plans match by text, so a plan with the same text and changed fields is rebound,
                // while new text is treated as a different plan.
                return oldItem.text == newItem.text
            }
        }
    }

    /**
     * Expects a selection to exist, set either by a tap or by binding a highlighted row, and
     * returns the plan currently at that index.
     */
    fun getSelectedPlan(): Plan {
        return getItem(itemSelected)
    }

    class NavagrahaSubscriptionViewHolder(val binding: NavagrahSubscriptionPlanBinding) :
        RecyclerView.ViewHolder(binding.root)
}
