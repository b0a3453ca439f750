/*
 * Shows avatars as cards, each with the avatar image, a background and a name. A tapped avatar is
 * passed back through onItemClicked. When an avatar has no background layer URL, the card shows a
 * bundled default drawable instead.
 */
package com.fennevia.v2.mandirHome.avatars.avatarCollection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.RvItemAvatarCollectionBinding
import com.fennevia.R
import com.fennevia.model.GodAvatars
import com.fennevia.v2.common.setOnClickListenerDebounced
import com.fennevia.v2.mandirHome.utils.loadImage

class RvAdapterAvatarCollection(
    private val avatarList: List<GodAvatars>,
    val onItemClicked: (avatarItem: GodAvatars) -> Unit
) :
    RecyclerView.Adapter<RvAdapterAvatarCollection.AvatarCollectionViewHolder>() {


    inner class AvatarCollectionViewHolder(val binding: RvItemAvatarCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Accepts null; a null avatar leaves the row's views and click listener as they were last
         * bound.
         */
        fun bind(avatars: GodAvatars?) {
            avatars?.let { godAvatar ->

                binding.ivImage.loadImage(godAvatar.avatarMedia?.url, false)
                val gradientBackground = godAvatar.layers?.background?.attachment?.url

                // Without a background attachment URL, the bundled default background is shown, so
                // a reused row never keeps an old image.
                if (gradientBackground != null) {
                    binding.ivImageBg.loadImage(gradientBackground, false)
                } else {
                    binding.ivImageBg.setImageResource(R.drawable.default_bg_offline)
                }
                binding.tvTitle.text = godAvatar.name

                // The debounced listener passes back the same avatar object that filled this row.
                binding.root.setOnClickListenerDebounced {
                    onItemClicked(avatars)
                }
            }
        }
    }

    override fun getItemCount(): Int = avatarList.size

    override fun onBindViewHolder(holder: AvatarCollectionViewHolder, position: Int) {
        // Each position binds one list element; the list is read-only here, so its size stays
        // fixed.
        holder.bind(avatarList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarCollectionViewHolder {
        // The view is inflated without attaching it, because RecyclerView adds item views itself.
        val binding = RvItemAvatarCollectionBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_rv_item_avatar_collection, parent, false))
        return AvatarCollectionViewHolder(binding)
    }

}
