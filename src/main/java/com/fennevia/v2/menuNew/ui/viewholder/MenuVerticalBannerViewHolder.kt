/*
 * Binds a vertical banner list using the same MenuBannerAdapter as the horizontal carousel,
 * passing false as its last argument, with no snapping or timed scrolling.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.BannerItem
import com.fennevia.v2.menuNew.ui.adapter.MenuBannerAdapter
import databinding.MenuBannerBinding

class MenuVerticalBannerViewHolder(
    private val navigationCallback: NavigationCallback,
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {

    val binding: MenuBannerBinding = MenuBannerBinding.bind(itemView)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(viewType: Int, list: List<BannerItem>, analytics: Analytics) {
        val adapter = MenuBannerAdapter(navigationCallback, context, list, analytics, false)
        // Reverse layout places item 0 at the bottom, and the manager takes the RecyclerView's own
        // context; a new manager and adapter are set on every bind.
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context,
            LinearLayoutManager.VERTICAL,
            true
        )
        binding.recyclerView.adapter = adapter
    }
}
