/*
 * Backs the sign chooser grid, showing each sign's image and name and reporting taps with position
 * and item. A row is highlighted on every bind when its name equals the sign stored in prefs and
 * the first-time flag is off, so the highlight follows prefs rather than checkedPosition.
 * submitList swaps the whole list and redraws every row.
 */
package com.fennevia.v2.ralmeto

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.RashifalSignsItemBinding
import com.fennevia.R
import app.preferences.AppPreferences

class RalmetoSignsAdapter(
    var ralmetoSigns:List<RalmetoSign>,
    val onItemClickListener: OnItemClickListener,val prefs: AppPreferences
): RecyclerView.Adapter<RalmetoSignsAdapter.RalmetoViewHolder>() {

    private var checkedPosition = -1


    /**
     * Returns null while checkedPosition is -1; otherwise it returns the sign at that index of the
     * current list.
     */
    fun getSelected(): RalmetoSign?{
        return if(checkedPosition != -1){
            ralmetoSigns[checkedPosition]
        }else null
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RalmetoViewHolder {
        val view =
            RashifalSignsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RalmetoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return ralmetoSigns.size
    }
    override fun onBindViewHolder(holder: RalmetoViewHolder, position: Int) {
        val item = ralmetoSigns[position]
        holder.bind(item, position)
    }

    fun submitList(ralmetoSigns: List<RalmetoSign>){
        this.ralmetoSigns = ralmetoSigns
        // Every row is rebound, which re-reads prefs and refreshes every highlight.
        notifyDataSetChanged()
    }

    inner class RalmetoViewHolder(val binding: RashifalSignsItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: RalmetoSign, position: Int){
            item.ralmetoImage?.let {
                binding.ivSign.setImageResource(it)
            }
            binding.tvSign.text = item.ralmetoSign ?: ""

            // While ralmeto_first_time is true every row shows as unchecked, even the stored sign.
            // With no stored sign, a fixed default string is compared instead.
            if(prefs.getString("ralmeto_sign", "मिथुन") == item.ralmetoSign && !prefs.getBoolean("ralmeto_first_time")) {
                // Both branches set every styled view, because recycled holders may still carry
                // the other state's styling.
                checkedState(binding)
            } else {
                uncheckedState(binding)
            }

            // position is captured at bind time, and the listener reports it along with the bound
            // item.
            binding.constraintRoot.setOnClickListener { onItemClickListener.onItemClicked(position,item) }
        }

        /**
         * Checked style: tick shown, primary-colour background, image tinted white and white text.
         * Android Q and later use BlendModeColorFilter; older versions use the PorterDuff overload
         * with the same SRC_ATOP mode.
         */
        private fun checkedState(binding: RashifalSignsItemBinding){
            run{
                binding.ivSelected.visibility = View.VISIBLE
                binding.constraintRoot.setBackgroundColor(binding.constraintRoot.context.resources.getColor(R.color.colorPrimary))
            }
            binding.ivSelected.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.ivSign.colorFilter = BlendModeColorFilter(
                    Color.parseColor("#FFFFFF"),
                    BlendMode.SRC_ATOP
                )
            } else {
                binding.ivSign.setColorFilter(
                    Color.parseColor("#FFFFFF"),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            binding.tvSign.setTextColor(
                binding.constraintRoot.context.resources.getColor(
                    R.color.white
                )
            )
        }

        /**
         * Unchecked style: tick hidden, white background, dark text and a fixed accent tint on the
         * image, with the same API split as the checked state.
         */
        private fun uncheckedState(binding: RashifalSignsItemBinding) {
            run {
                binding.ivSelected.visibility = View.GONE
                binding.constraintRoot.setBackgroundColor(binding.constraintRoot.context.resources.getColor(R.color.white))
            }
            binding.ivSelected.visibility = View.GONE
            binding.tvSign.setTextColor(
                binding.constraintRoot.context.resources.getColor(
                    R.color.black_90
                )
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.ivSign.colorFilter = BlendModeColorFilter(
                    Color.parseColor("#F18912"),
                    BlendMode.SRC_ATOP
                )
            } else {
                binding.ivSign.setColorFilter(
                    Color.parseColor("#F18912"),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    interface OnItemClickListener {
        /**
         * Receives the bound position and sign of the tapped row.
         */
        fun onItemClicked(position: Int, item: RalmetoSign)
    }
    companion object {
        /**
         * Rows are the same when their sign names match. Their contents are the same only when all
         * fields are equal, isSelected included.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<RalmetoSign>() {
            override fun areItemsTheSame(oldItem: RalmetoSign, newItem: RalmetoSign): Boolean {
                return oldItem.ralmetoSign == newItem.ralmetoSign
            }

            override fun areContentsTheSame(oldItem: RalmetoSign, newItem: RalmetoSign): Boolean {
                return oldItem == newItem
            }
        }

    }

}
