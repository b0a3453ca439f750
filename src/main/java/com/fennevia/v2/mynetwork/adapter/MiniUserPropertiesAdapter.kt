/*
 * Shows a fixed list of user properties, each row an icon, a coloured count and a name, with a
 * separator after every row except the last. The list comes in through the constructor, and there
 * is no diffing.
 */
package com.fennevia.v2.mynetwork.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.MyNetworkMiniUserPropertiesListItemBinding
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.mynetwork.model.configresponse.UserPropertiesItem

class MiniUserPropertiesAdapter(val currentList: List<UserPropertiesItem>) :
    RecyclerView.Adapter<MiniUserPropertiesAdapter.MiniUserPropertiesViewHolder>() {

    inner class MiniUserPropertiesViewHolder(val binding: MyNetworkMiniUserPropertiesListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniUserPropertiesViewHolder {
        val binding =
            MyNetworkMiniUserPropertiesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MiniUserPropertiesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MiniUserPropertiesViewHolder, position: Int) {
        val currentItem = currentList[position]
        holder.binding.apply {
            this.ivUserPropertyIcon.loadSVGImage(currentItem?.image)
            tvUserPropertyCount.text = currentItem?.count
            tvUserPropertyName.text = currentItem?.text

            // Color.parseColor accepts forms such as #RRGGBB or a colour name and throws
            // IllegalArgumentException on anything else, so each item's code must be in such a
            // form.
            tvUserPropertyCount.setTextColor(Color.parseColor(currentItem?.textColourCode))

            // For three items, positions 0 and 1 show the separator and position 2 hides it. The
            // else branch is needed because recycled holders keep their last visibility.
            val lastItemIndex = currentList.size - 1
            if (position == lastItemIndex) {
                tvSeparator.visibility = View.GONE
            } else {
                tvSeparator.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
