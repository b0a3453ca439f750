/*
 * Binds community rows from the constructor list into item views, each showing an image, a name, a
 * member count and, in featured mode, a nudge message. Callers register the row and join
 * callbacks, and each bind attaches fresh click handlers that capture that row's item and
 * position. The two constructor flags stay fixed for the adapter's life: one shows descriptions,
 * the other shows a tick after a join tap.
 */
package com.fennevia.v2.socialNew.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.SocialCommunityItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.socialNew.data.model.SocialDetailItemModel

class SocialCommunityAdapter(
    val context: Context,
    val analytics: Analytics,
    private val isFeatured : Boolean,
    private val isAdhikSamuday : Boolean,
    val list: List<SocialDetailItemModel>
) : ListAdapter<SocialDetailItemModel, SocialCommunityAdapter.ViewHolder>(DIFF_UTIL) {

    /**
     * Both listeners are invoked with ?., so a tap does nothing until a setter has run, and the
     * position passed is the one captured at bind time.
     */
    private var onItemClickListener: ((SocialDetailItemModel, position: Int) -> Unit)? = null
    private var onJoinCommunityClickListener: ((SocialDetailItemModel, position: Int) -> Unit)? = null

    inner class ViewHolder(val binding: SocialCommunityItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The count comes from the constructor list, not from any list given to submitList, and
     * onBindViewHolder indexes that same list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SocialCommunityItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    fun setItemClickListener(listener: ((SocialDetailItemModel, position: Int) -> Unit)) {
        this.onItemClickListener = listener
    }

    fun setJoinCommunityClickListener(listener: ((SocialDetailItemModel, position: Int) -> Unit)) {
        this.onJoinCommunityClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // The tick is shown only in adhik samuday mode and is hidden on each bind, so a
        // recycled holder does not keep it visible for another item.
        holder.binding.btAddCommunityTick.visibility = View.GONE
        // The tick is only turned on here, before the join callback runs, and it is hidden again
        // the next time this holder is bound.
        holder.binding.btAddCommunity.setOnClickListener {
            if (isAdhikSamuday) {
                holder.binding.btAddCommunityTick.visibility = View.VISIBLE
            }
            onJoinCommunityClickListener?.invoke(item, position)
        }

        if(item.showProgressbar) {
            holder.binding.tvProgressBar.visibility = View.VISIBLE
        } else {
            holder.binding.tvProgressBar.visibility = View.GONE
        }

        holder.binding.cvMain.setOnClickListener {
            onItemClickListener?.invoke(item, position)
        }

        holder.binding.ivCommunity.loadSmallSquareImage(item.profile_attachment_url)
        holder.binding.title.text = item.local_name
        // A null members_count shows as 0; for example, a count of 12 yields "12 " followed by the
        // member string resource.
        holder.binding.subtitle.text = "${(item.members_count ?: 0)} ${context.resources.getString(R.string.member)}"

        // The nudge text is set on every row but is visible only when the adapter was built with
        // isFeatured true.
        if (isFeatured) holder.binding.tvDescription.visibility = View.VISIBLE
        else holder.binding.tvDescription.visibility = View.GONE
        holder.binding.tvDescription.text = item.nudge_message
    }

    companion object {
        /**
         * Two items count as the same entity when their code matches, and as unchanged only when
         * equals holds for the whole model.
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
