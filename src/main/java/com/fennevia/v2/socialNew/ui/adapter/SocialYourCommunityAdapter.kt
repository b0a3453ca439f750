package com.fennevia.v2.socialNew.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SocialCommunityItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel

/**
 * The joined communities of a "your communities" section (SocialYourCommunityListViewHolder), written from
 * that caller: the tree holds no row of its own for them, so each shows in the community row
 * (social_community_item) with no join button. A tap on a community with unread messages sees its updates,
 * on any other sees more of it.
 */
class SocialYourCommunityAdapter(
    val context: Context,
    val analytics: Analytics,
    val type: Int,
    val list: List<SocialDetailItemModel>
) : RecyclerView.Adapter<SocialYourCommunityAdapter.ViewHolder>() {

    private var onSeeUpdateClickListener: ((SocialDetailItemModel, position: Int) -> Unit)? = null
    private var onSeeMoreClickListener: ((SocialDetailItemModel, position: Int) -> Unit)? = null

    inner class ViewHolder(val binding: SocialCommunityItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SocialCommunityItemBinding.inflate(LayoutInflater.from(parent.context)))

    fun seeUpdateClickListener(listener: (SocialDetailItemModel, position: Int) -> Unit) {
        this.onSeeUpdateClickListener = listener
    }

    fun seeMoreClickListener(listener: (SocialDetailItemModel, position: Int) -> Unit) {
        this.onSeeMoreClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.btAddCommunity.visibility = View.GONE
        holder.binding.tvProgressBar.visibility = View.GONE
        holder.binding.tvDescription.visibility = View.GONE
        holder.binding.ivCommunity.loadSmallSquareImage(item.profile_attachment_url)
        holder.binding.title.text = item.local_name
        holder.binding.subtitle.text = "${(item.members_count ?: 0)} ${context.resources.getString(R.string.member)}"
        holder.binding.cvMain.setOnClickListener {
            if (item.unread_count > 0) onSeeUpdateClickListener?.invoke(item, position)
            else onSeeMoreClickListener?.invoke(item, position)
        }
    }
}
