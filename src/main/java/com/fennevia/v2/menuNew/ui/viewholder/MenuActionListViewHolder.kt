/*
 * Binds a titled row of action shortcuts. Each setData call gives the nested list a new
 * MenuActionListAdapter. The view binding is built from the item view once, and the new-user flag
 * and navigation callback are passed through to the inner adapter.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.ActionShortCutsItem
import com.fennevia.v2.menuNew.ui.adapter.MenuActionListAdapter
import databinding.MenuListActionShortcutsNewBinding

class MenuActionListViewHolder(
    itemView: View,
    val analytics: Analytics,
    private val navigationCallback: NavigationCallback,
) : RecyclerView.ViewHolder(itemView) {

    val binding: MenuListActionShortcutsNewBinding = MenuListActionShortcutsNewBinding.bind(itemView)

    fun setData(isNewUser: Boolean, viewType: Int, title: String, data: List<ActionShortCutsItem>?) {
        if (title.isEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = title
            binding.title.visibility = View.VISIBLE
        }

        // With null data the adapter stays null, so the nested list is left with no adapter rather
        // than showing a previous row's items.
        var adapter: MenuActionListAdapter? = null
        data?.let {
            adapter = MenuActionListAdapter(
                it,
                analytics,
                isNewUser,
                navigationCallback
            )
        }
        binding.recyclerView.adapter = adapter
    }
}
