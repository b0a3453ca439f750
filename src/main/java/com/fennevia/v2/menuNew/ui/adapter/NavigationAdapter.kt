/*
 * Shows the navigation menu as a RecyclerView list of MenuItem rows, where each row's type string
 * picks one of several card layouts. getItemViewType maps that string to an ordinal of
 * ConstantTypes.MenuNewCardTypes. onCreateViewHolder builds the holder class for that ordinal.
 * onBindViewHolder works the ordinal out again for each position, casts the holder to the same
 * class and passes it the matching item fields. Unknown types, and the Navagraha banner when it is
 * turned off, become an empty row. ListAdapter diffs each submitted list with DIFF_UTIL.
 */
package com.fennevia.v2.menuNew.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.language.utils.LocalizeManager
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.MenuItem
import com.fennevia.v2.menuNew.ui.viewholder.EmptyViewHolder
import com.fennevia.v2.menuNew.ui.viewholder.MenuActionListViewHolder
import com.fennevia.v2.menuNew.ui.viewholder.MenuHorizontalBannerViewHolder
import com.fennevia.v2.menuNew.ui.viewholder.MenuReferralViewHolder
import com.fennevia.v2.menuNew.ui.viewholder.MenuServiceViewHolder
import com.fennevia.v2.menuNew.ui.viewholder.MenuVerticalBannerViewHolder
import com.fennevia.v2.menuNew.ui.viewholder.ShareAndAppVersionViewHolder
import com.fennevia.v2.uicomponents.showNavagrahItem
import app.preferences.AppPreferences

/**
 * The callback and analytics go to every holder that takes arguments. prefs, appDatabaseProvider
 * and localizeManager are passed only to MenuServiceViewHolder. prefs is also read in
 * getItemViewType to decide whether the Navagraha banner is shown.
 */
class NavigationAdapter(
    private val navigationCallback: NavigationCallback,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val appDatabaseProvider: AppDatabaseProvider,
    val localizeManager: LocalizeManager
) : ListAdapter<MenuItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Holds the RecyclerView from onAttachedToRecyclerView and stays null until the adapter is
     * attached.
     */
    private var recyclerView: RecyclerView? = null
    override fun getItemViewType(position: Int): Int {
        // A null item or null type falls to the else branch and shows as an empty row. For
        // example, "ACTION_SHORTCUTS" gives ACTION_SHORTCUTS.ordinal. The Navagraha check runs on
        // every call and is not cached, so the result follows the current preference value.
        return when (getItem(position)?.type) {
            "MENU_SHARE_AND_APP_VERSION" -> ConstantTypes.MenuNewCardTypes.MENU_SHARE_AND_APP_VERSION.ordinal
            "MENU_BANNER_NAVAGRAHA" -> {
                // The Navagraha banner is only shown when enabled; otherwise an empty row is used
                if (showNavagrahItem(prefs)) {
                    ConstantTypes.MenuNewCardTypes.MENU_BANNER_NAVAGRAH.ordinal
                } else {
                    ConstantTypes.MenuNewCardTypes.ACTION_EMPTY.ordinal
                }
            }
            "ACTION_LIST" -> ConstantTypes.MenuNewCardTypes.ACTION_LIST.ordinal
            "ACTION_SPECIAL_SHORTCUTS" -> ConstantTypes.MenuNewCardTypes.ACTION_SPECIAL_SHORTCUTS.ordinal
            "MENU_REFERRAL" -> ConstantTypes.MenuNewCardTypes.MENU_REFERRAL.ordinal
            "MENU_BANNER" -> ConstantTypes.MenuNewCardTypes.MENU_BANNER.ordinal
            "ACTION_SHORTCUTS" -> ConstantTypes.MenuNewCardTypes.ACTION_SHORTCUTS.ordinal
            else -> ConstantTypes.MenuNewCardTypes.ACTION_EMPTY.ordinal
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Each branch calls getItemViewType again, so the cast is valid only while that call returns
     * the same ordinal that onCreateViewHolder received for this holder. ACTION_EMPTY and unknown
     * types match no branch and are not bound. Missing titles become "" and missing item lists
     * become empty lists. The share-and-version and referral items are passed on as they are,
     * possibly null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The two shortcut types share MenuActionListViewHolder. They differ by the first argument
        // (true for special shortcuts, false for plain shortcuts) and by which item list is
        // passed.
        if (getItemViewType(position) == ConstantTypes.MenuNewCardTypes.ACTION_LIST.ordinal) {
            (holder as MenuServiceViewHolder).setData(
                position,
                getItem(position)?.title ?: "",
                getItem(position)?.action_list_items ?: emptyList()
            )
        }else if (getItemViewType(position) == ConstantTypes.MenuNewCardTypes.MENU_SHARE_AND_APP_VERSION.ordinal) {
            (holder as ShareAndAppVersionViewHolder).setData(
                position,
                getItem(position)?.share_and_app_version_items
            )
        }  else if (getItemViewType(position) == ConstantTypes.MenuNewCardTypes.MENU_BANNER.ordinal) {
            (holder as MenuHorizontalBannerViewHolder).setData(position, getItem(position)?.action_banner_items ?: emptyList(), analytics)
        } else if (getItemViewType(position) == ConstantTypes.MenuNewCardTypes.ACTION_SPECIAL_SHORTCUTS.ordinal) {
            (holder as MenuActionListViewHolder).setData(true,
                position,
                getItem(position)?.title ?: "",
                getItem(position)?.action_special_shortcuts_items ?: emptyList()
            )
        } else if (getItemViewType(position) == ConstantTypes.MenuNewCardTypes.ACTION_SHORTCUTS.ordinal) {
            (holder as MenuActionListViewHolder).setData(false,
                position,
                getItem(position)?.title ?: "",
                getItem(position)?.action_shortcuts_items ?: emptyList()
            )
        }else if (getItemViewType(position) == ConstantTypes.MenuNewCardTypes.MENU_REFERRAL.ordinal) {
            (holder as MenuReferralViewHolder).setData(position, getItem(position)?.title ?: "",
                getItem(position)?.action_referral_items,
                analytics)
        } else if (getItemViewType(position) == ConstantTypes.MenuNewCardTypes.MENU_BANNER_NAVAGRAH.ordinal) {
            (holder as MenuVerticalBannerViewHolder).setData(position, getItem(position)?.action_banner_items ?: emptyList(), analytics)
        }
    }

    /**
     * Every layout is inflated with attachToRoot false because RecyclerView attaches the view
     * itself. Some holders take a data-binding object from DataBindingUtil, while others take a
     * plain inflated View. Each holder's constructor decides which one it needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ConstantTypes.MenuNewCardTypes.ACTION_LIST.ordinal ->
                MenuServiceViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.navigation_menu_service,
                        parent,
                        false
                    ),
                    parent.context,
                    navigationCallback,
                    analytics,
                    prefs,
                    appDatabaseProvider,
                    localizeManager
                )
            viewType == ConstantTypes.MenuNewCardTypes.MENU_SHARE_AND_APP_VERSION.ordinal ->
                ShareAndAppVersionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.share_and_app_version_item,
                        parent,
                        false
                    ),
                    navigationCallback
                )
            viewType == ConstantTypes.MenuNewCardTypes.MENU_BANNER.ordinal ->
                MenuHorizontalBannerViewHolder(navigationCallback, parent.context, LayoutInflater.from(parent.context).inflate(R.layout.menu_banner, parent, false), analytics)
            // Both shortcut ordinals create the same holder class and layout. onBindViewHolder
            // then tells them apart by the boolean flag.
            viewType == ConstantTypes.MenuNewCardTypes.ACTION_SPECIAL_SHORTCUTS.ordinal ||
                    viewType == ConstantTypes.MenuNewCardTypes.ACTION_SHORTCUTS.ordinal ->
                MenuActionListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.menu_list_action_shortcuts_new, parent, false), analytics, navigationCallback)
            viewType == ConstantTypes.MenuNewCardTypes.MENU_REFERRAL.ordinal ->
                MenuReferralViewHolder(parent.context, LayoutInflater.from(parent.context).inflate(R.layout.menu_referral_layout, parent, false), analytics, navigationCallback) //referral
            // The Navagraha banner reuses the menu_banner layout from MENU_BANNER but uses a
            // vertical holder. Every other ordinal, including ACTION_EMPTY, gets an
            // EmptyViewHolder, which onBindViewHolder never binds.
            viewType == ConstantTypes.MenuNewCardTypes.MENU_BANNER_NAVAGRAH.ordinal ->
                MenuVerticalBannerViewHolder(navigationCallback, parent.context, LayoutInflater.from(parent.context).inflate(R.layout.menu_banner, parent, false), analytics)
            else ->
                EmptyViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.empty_item,
                        parent,
                        false
                    )
                )
        }
    }

    companion object {
        /**
         * ListAdapter uses this callback on a background thread to compute the changes between the
         * old and new lists.
         */
        private val DIFF_UTIL: DiffUtil.ItemCallback<MenuItem> = object : DiffUtil.ItemCallback<MenuItem>() {
            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
                // Uses MenuItem's equals. Rows already matched by type that compare unequal here
                // are rebound in place instead of being removed and inserted again.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
                // A row is identified only by its type string. If the old and new lists each hold
                // an item of a given type, those items are paired even when their titles or item
                // lists differ.
                return oldItem.type == newItem.type
            }
        }
    }
}
