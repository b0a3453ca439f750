/*
 * Binds one landing-list row by setting its header title and filling a nested vertical
 * RecyclerView with community items, then passes the adapter's item clicks and join clicks on to
 * lambdas supplied by the caller. Each setData call builds a new SocialCommunityAdapter and layout
 * manager, so a recycled row gets a fresh nested list every time it is bound.
 */
package com.fennevia.v2.socialNew.ui.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.SocialLandingListBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel
import com.fennevia.v2.socialNew.ui.adapter.SocialCommunityAdapter

class SocialCommunityListViewHolder(val context: Context, itemView: View, val analytics: Analytics) : RecyclerView.ViewHolder(
    itemView
) {
    val binding: SocialLandingListBinding = SocialLandingListBinding.bind(itemView)

    var mPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        headerTitle: String,
        list: MutableList<SocialDetailItemModel>,
        joinCommunityClicked: Boolean,
        isSegmented: Boolean,
        onItemClickListener: (model: SocialDetailItemModel, position: Int) -> Unit,
        onJoinCommunityClickListener: (model: SocialDetailItemModel, position: Int) -> Unit
    ) {
        // The two flags are given to the adapter unchanged. This holder reads neither of them
        // itself, so any difference between joined and segmented display comes from the adapter.
        val adapter = SocialCommunityAdapter(
            context, analytics, joinCommunityClicked,isSegmented, list
        )

        binding.title.text = headerTitle
        with(binding.recyclerView) {
            // A LinearLayoutManager made this way scrolls vertically by default.
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Listeners are attached after the adapter is placed on the view. Each one passes the
        // model and position on unchanged, with no filtering or mapping here.
        adapter.setItemClickListener { model, position ->
            onItemClickListener(model, position)
        }
        adapter.setJoinCommunityClickListener { model, position ->
            onJoinCommunityClickListener(model, position)
        }
    }
}
