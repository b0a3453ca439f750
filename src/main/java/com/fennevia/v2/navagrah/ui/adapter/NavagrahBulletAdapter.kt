/*
 * Lists plain strings as bullet rows, all drawn in one text colour, and every row calls the same
 * click callback. Each string serves as both its own identity and its content for DiffUtil, so two
 * equal strings look like the same item to it.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.NavagrahBulletItemBinding

class NavagrahBulletAdapter(
    private val textColor: String,
    private val callBack: () -> Unit = {}
) : ListAdapter<String, NavagrahBulletAdapter.BulletViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<String>() {
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    // Returns the colour string exactly as it was passed in.
    fun getTextColor(): String = textColor

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        holder.bind(getItem(position), textColor, callBack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        // Inflates R.layout.navagrah_bullet_item
        val binding = NavagrahBulletItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BulletViewHolder(binding)
    }

    class BulletViewHolder(var binding: NavagrahBulletItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(value: String, textColor: String, callBack: () -> Unit) {
            // The listener is set again on every bind, so a recycled view calls this adapter's
            // current callback.
            binding.root.setOnClickListener {
                callBack()
            }
            binding.bulletText.text = value
            binding.bulletText.setTextColor(Color.parseColor(textColor))
        }
    }
}
