/*
 * Shows a list of community sections, each drawn by one of two holders depending on whether the
 * section is subscribed. Sections live in the mutable list passed to the constructor. They are
 * appended through setCommentList or setFilteredList, and clearList empties the list, but only
 * setFilteredList refreshes the view. Click and join events from the nested holders are forwarded
 * to the listeners set on this adapter, and the join callback also receives the adhik samuday
 * flag.
 */
package com.fennevia.v2.socialNew.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel
import com.fennevia.v2.socialNew.data.model.SocialSectionModel
import com.fennevia.v2.socialNew.ui.viewholder.SocialCommunityListViewHolder
import com.fennevia.v2.socialNew.ui.viewholder.SocialYourCommunityListViewHolder
import com.fennevia.v2.socialNew.ui.viewmodel.SocialLandingViewModel
import app.preferences.AppPreferences

/**
 * The lint warning is suppressed because setFilteredList redraws every section with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
open class SocialHomeAdapter(
    private var list: ArrayList<SocialSectionModel>,
    val analytics: Analytics,
    val viewModel: SocialLandingViewModel,
    val prefsInstance: AppPreferences
) :
    ListAdapter<SocialDetailItemModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    private var onCommunityClickListener: ((SocialDetailItemModel, Int) -> Unit)? = null
    /**
     * Receives the flag as read when the join tap happens, which can differ from the value handed
     * to the holder at bind time if setIsAdhikSamuday ran in between.
     */
    private var onJoinCommunityListener: ((SocialDetailItemModel, Int, Boolean) -> Unit)? = null

    /**
     * Assigned in onCreateViewHolder from the parent, so reading it before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var isAdhikSamuday = false

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Subscribed sections map to SOCIAL_YOUR_COMMUNITY and all others to SOCIAL_COMMUNITY, and the
     * holder creation and the casts in onBindViewHolder depend on this same split.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].subscribed)
            ConstantTypes.SocialCardTypes.SOCIAL_YOUR_COMMUNITY.ordinal
        else
            ConstantTypes.SocialCardTypes.SOCIAL_COMMUNITY.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(list != null) {
            // The cast must agree with getItemViewType. Each holder gets its own copy of the
            // section's communities through toMutableList, and a null header becomes blank. Both
            // callbacks of the subscribed holder go to the community click listener.
            if (list[position].subscribed) {
                (holder as SocialYourCommunityListViewHolder).setData(list[position].header
                    ?: "", position, list[position].communities.toMutableList(), prefsInstance, { model, position ->
                    onCommunityClickListener?.invoke(model, position)

                },
                    { model, position ->
                        onCommunityClickListener?.invoke(model, position)
                    })
            } else {
                (holder as SocialCommunityListViewHolder).setData(list[position].header ?: "", list[position].communities.toMutableList(),
                    list[position].featured, isAdhikSamuday,
                    { model, position ->
                        onCommunityClickListener?.invoke(model, position)

                    }, { model, position ->
                        onJoinCommunityListener?.invoke(model, position, isAdhikSamuday)
                    })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        // Both view types inflate the same layout, and only the holder class differs.
        return if (viewType == ConstantTypes.SocialCardTypes.SOCIAL_YOUR_COMMUNITY.ordinal) {
            SocialYourCommunityListViewHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.social_landing_list, parent, false),
                analytics
            )
        } else {
            SocialCommunityListViewHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.social_landing_list, parent, false),
                analytics
            )
        }
    }

    /**
     * Affects only rows bound after this call, since no refresh is triggered here.
     */
    fun setIsAdhikSamuday(value: Boolean) {
        this.isAdhikSamuday = value
    }

    /**
     * Appends without notifying, so the new sections appear only after a later notify, such as the
     * one in setFilteredList.
     */
    fun setCommentList(listModel: List<SocialSectionModel>) {
        this.list.addAll(listModel)
    }

    fun setCommunityClickListener(listener: (SocialDetailItemModel, position: Int) -> Unit) {
        this.onCommunityClickListener = listener
    }

    /**
     * Appends rather than replaces, so call clearList first to show only the new sections; for
     * example, 3 existing sections plus 2 given ones yield 5 rows.
     */
    fun setFilteredList(list: ArrayList<SocialSectionModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Empties the list without notifying, so the view updates at the next notify, such as the one
     * in setFilteredList.
     */
    fun clearList() {
        list.clear()
    }

    fun setJoinCommunityListener(listener: (SocialDetailItemModel, position: Int, userJoined: Boolean) -> Unit) {
        this.onJoinCommunityListener = listener
    }

    companion object {
        /**
         * Compares detail items by code, while the section rows shown here are read from list
         * rather than from a list submitted to ListAdapter.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SocialDetailItemModel>() {
            override fun areItemsTheSame(
                oldItem: SocialDetailItemModel,
                newItem: SocialDetailItemModel
            ): Boolean {
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(
                oldItem: SocialDetailItemModel,
                newItem: SocialDetailItemModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
