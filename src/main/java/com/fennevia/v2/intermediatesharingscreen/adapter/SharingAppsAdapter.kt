/*
 * Shows share target apps in a RecyclerView, each row with a display name and an icon taken from
 * its media item. The ListAdapter compares submitted lists with DIFF_UTIL, which matches rows by
 * package name and redraws a row when any of its data class fields differ. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder fills it and sends taps to the ShareAppListener
 * passed to the constructor.
 */
package com.fennevia.v2.intermediatesharingscreen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ShareAppsListItemBinding
import com.fennevia.v2.common.loadIcon
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppsItem

class SharingAppsAdapter(private val shareAppListener: ShareAppListener) : ListAdapter<ShareAppsItem, SharingAppsAdapter.SharingAppsViewHolder>(DIFF_UTIL) {

    interface ShareAppListener{
        fun onShareAppsItemClickListener(item: ShareAppsItem, position: Int)
    }

    companion object {
        /**
         * Two items with the same packageName but other differing fields count as one row whose
         * content changed, so that row rebinds in place. Two items that both have a null package
         * name also match.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ShareAppsItem>() {
            override fun areItemsTheSame(
                oldItem: ShareAppsItem,
                newItem: ShareAppsItem
            ) = oldItem.packageName == newItem.packageName

            override fun areContentsTheSame(
                oldItem: ShareAppsItem,
                newItem: ShareAppsItem
            ) = oldItem == newItem
        }
    }

    inner class SharingAppsViewHolder(val binding: ShareAppsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingAppsViewHolder {
        return SharingAppsViewHolder(ShareAppsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SharingAppsViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.tvAppName.text = item.displayName

        // setting icons
        when(item.mediaItem?.type) {
            "LOTTIE" -> {
                // Exceptions from loading or playing the Lottie URL are caught and ignored, so
                // binding goes on to set the click listener.
                try {
                    holder.binding.lottieAppIcon.setAnimationFromUrl(item.mediaItem!!.url)
                    holder.binding.lottieAppIcon.playAnimation()
                } catch (e: Exception) {
                }
            }
            "IMAGE" -> {
                // IMAGE loads into the same view through loadIcon, and a null url skips loading.
                // Any other type, or a null media item, sets no icon.
                item.mediaItem!!.url?.let {
                    holder.binding.lottieAppIcon.loadIcon(it)
                }
            }
        }

        // The position is read at click time, so it stays current after a list update without
        // rebinding.
        holder.binding.root.setOnClickListener {
            // adapterPosition is NO_POSITION when the holder is no longer tied to a row, for
            // example while it is being removed, so such taps are dropped.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            shareAppListener.onShareAppsItemClickListener(currentList[currentPosition], currentPosition)
        }
    }
}
