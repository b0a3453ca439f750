/*
 * Binds a titled vertical list of more-service actions. Each setData call builds a new
 * MoreServiceAdapter from the holder's injected context, callback, analytics, preferences,
 * database provider and localization manager, then hands it the list through submitList.
 */
package com.fennevia.v2.menuNew.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.language.utils.LocalizeManager
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.ActionListItem
import com.fennevia.v2.menuNew.ui.adapter.MoreServiceAdapter
import databinding.MenuServiceBinding
import app.preferences.AppPreferences

class MenuServiceViewHolder(
    val binding: MenuServiceBinding,
    val context: Context,
    val navigationCallback: NavigationCallback,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val appDatabaseProvider: AppDatabaseProvider,
    val localizeManager: LocalizeManager
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(
        viewType: Int,
        title: String,
        list: List<ActionListItem>
    ) {
        // An empty title collapses the header with GONE so it takes no space. A non-empty one sets
        // the text and restores visibility, because a recycled holder may have hidden it.
        if (title.isEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = title
            binding.title.visibility = View.VISIBLE
        }
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = MoreServiceAdapter(
            context,
            navigationCallback,
            analytics = analytics,
            prefs = prefs,
            appDatabaseProvider = appDatabaseProvider,
            localizeManager = localizeManager
        )
        binding.recyclerView.adapter = adapter
        // The list is submitted after the adapter is attached, so the items go to the adapter the
        // RecyclerView is already showing.
        adapter.submitList(list)
    }


}
