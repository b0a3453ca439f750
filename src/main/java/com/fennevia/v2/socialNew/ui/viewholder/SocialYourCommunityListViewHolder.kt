/*
 * Binds the "your communities" row. Before showing the header title and a nested list adapter, it
 * stores the joined-community count in preferences and sends that count to the Mixpanel tracker.
 * These side effects run on every bind, so each rebind stores and tracks list.size again. The
 * update clicks and see-more clicks are passed on to the caller.
 */
package com.fennevia.v2.socialNew.ui.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.SocialLandingListBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel
import com.fennevia.v2.socialNew.ui.adapter.SocialYourCommunityAdapter
import app.preferences.AppPreferences
import tracking.MixpanelTracker

class SocialYourCommunityListViewHolder(val context: Context, itemView: View, val analytics: Analytics) :
    RecyclerView.ViewHolder(itemView) {
    val binding: SocialLandingListBinding = SocialLandingListBinding.bind(itemView)

    var mPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        headerTitle: String?,
        type: Int,
        list: MutableList<SocialDetailItemModel>,
        prefsInstance: AppPreferences,
        onSeeUpdateClickListener: (model: SocialDetailItemModel, position: Int) -> Unit,
        onSeeMoreClickListener: (model: SocialDetailItemModel, position: Int) -> Unit
    ) {
        // Stores the count under the key social_joined_communities. An empty list stores 0.
        prefsInstance.putInt(list.size,"social_joined_communities")
        // Because of the safe calls, tracking is skipped without error when getInstance or counter
        // returns null.
        MixpanelTracker.getInstance(context)?.counter?.track(list.size,"community_count")
        val adapter = SocialYourCommunityAdapter(
            context, analytics, type, list
        )
        // A null header becomes empty text, so a recycled view does not keep the title from an
        // earlier bind.
        binding.title.text = headerTitle ?: ""
        // Unlike SocialCommunityListViewHolder, no layout manager is assigned in this method.
        binding.recyclerView.adapter = adapter
        adapter.seeUpdateClickListener { model, position ->
            onSeeUpdateClickListener.invoke(model, position)

        }
        adapter.seeMoreClickListener { model, position ->
            onSeeMoreClickListener.invoke(model, position)
        }
    }
}
