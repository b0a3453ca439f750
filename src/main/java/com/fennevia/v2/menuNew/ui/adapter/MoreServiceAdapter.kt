/*
 * Shows ActionListItem rows, each with a title and an icon, and turns a tap into deeplink
 * navigation through the NavigationCallback. The row layout is picked by isSetting when each
 * holder is created. Items come in through ListAdapter's submitList and are diffed with DIFF_UTIL,
 * so only rows that changed are rebound.
 */
package com.fennevia.v2.menuNew.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.language.utils.LocalizeManager
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.ActionListItem
import databinding.MoreServiceItemBinding
import databinding.MoreServiceItemSettingBinding
import app.preferences.AppPreferences

/**
 * The menu's and the settings page's service rows (written from its callers, MenuServiceViewHolder and
 * SettingsFragment): each row shows the item's icon and title; a tap opens the item's deeplink and closes the drawer, as
 * MenuActionListAdapter's cards do.
 */
class MoreServiceAdapter(
    private val context: Context,
    private val navigationCallback: NavigationCallback,
    private val isSetting: Boolean = false,
    private val analytics: Analytics,
    private val prefs: AppPreferences,
    private val appDatabaseProvider: AppDatabaseProvider,
    private val localizeManager: LocalizeManager
) : ListAdapter<ActionListItem, MoreServiceAdapter.ServiceViewHolder>(DIFF_UTIL) {

    /**
     * The holder keeps no view references. onBindViewHolder looks up the views by id, so both row
     * layouts must contain views with the ids title and icon.
     */
    class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * isSetting picks the settings-style layout for every row. Only the binding's root is
         * kept, which is why the id lookups above are needed.
         */
        val root = if (isSetting) MoreServiceItemSettingBinding.inflate(inflater, parent, false).root
        else MoreServiceItemBinding.inflate(inflater, parent, false).root
        return ServiceViewHolder(root)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.title).text = item.title
        // A null icon_url is turned into a non-null string before it is passed to
        // loadImageSvgOrNormal.
        holder.itemView.findViewById<ImageView>(R.id.icon).loadImageSvgOrNormal(item.icon_url ?: "")
        // The listener is set again on every bind, so a recycled row opens the deeplink of the
        // item it now shows rather than an earlier one.
        holder.itemView.setOnClickListener {
            // If cta, action_attr or deeplink is null, the tap does nothing and the drawer stays
            // open. Otherwise navigation happens first and the drawer closes after it.
            item.cta?.action_attr?.deeplink?.let { deeplink ->
                navigationCallback.safeNavigateToDeepLink(Uri.parse(deeplink))
                navigationCallback.closeDrawer()
            }
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ActionListItem>() {
            // Items are matched by title, so two items with the same title count as the same row.
            // Any other difference is then treated as a content change, checked with equals.
            override fun areItemsTheSame(oldItem: ActionListItem, newItem: ActionListItem) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: ActionListItem, newItem: ActionListItem) = oldItem == newItem
        }
    }
}
