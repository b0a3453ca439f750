/*
 * Shows a list of user property items, one per row, each with an SVG icon, a count, a name and a
 * count colour parsed from a colour string. Items are compared by equals for both identity and
 * contents. An item whose fields change is therefore treated as a removal plus an insertion rather
 * than an in-place update.
 */
package com.fennevia.v2.mynetwork.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.MyNetworkUserPropertyListItemBinding
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.mynetwork.model.configresponse.UserPropertiesItem

class UserPropertiesAdapter :
    ListAdapter<UserPropertiesItem, UserPropertiesAdapter.UserPropertiesViewHolder>(DIFF_UTIL) {
    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<UserPropertiesItem>() {
            // Equality stands in for identity, so no field acts as a stable key across updates.
            override fun areItemsTheSame(oldItem: UserPropertiesItem, newItem: UserPropertiesItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: UserPropertiesItem,
                newItem: UserPropertiesItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserPropertiesViewHolder {
        return UserPropertiesViewHolder(
            MyNetworkUserPropertyListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    override fun onBindViewHolder(
        holder: UserPropertiesViewHolder,
        position: Int
    ) {
        // Binding writes every view on each call, so recycled holders carry nothing over from
        // their previous item.
        val userPropertyItemData = getItem(position)
        holder.binding.apply {
            ivIcon.loadSVGImage(userPropertyItemData?.image)
            tvCount.text=userPropertyItemData?.count
            tvName.text=userPropertyItemData?.text
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for an unrecognised string. textColourCode must therefore
            // hold a valid colour string.
            tvCount.setTextColor(Color.parseColor(userPropertyItemData?.textColourCode))
        }
    }
    inner class UserPropertiesViewHolder(val binding:MyNetworkUserPropertyListItemBinding): RecyclerView.ViewHolder(binding.root)
}
