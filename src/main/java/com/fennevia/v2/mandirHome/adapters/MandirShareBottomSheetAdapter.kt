/*
 * Shows share options in a RecyclerView list, one row per MandirShareItem with an icon and a
 * title. Any "{GOD_NAME}" placeholder in the title is replaced with godName. A row click passes
 * the item and its bound position to the caller's listener.
 */
package com.fennevia.v2.mandirHome.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import databinding.ShareBottomSheetListItemBinding

import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.mandirHome.models.MandirShareItem

class MandirShareBottomSheetAdapter(
    val items: List<MandirShareItem>,
    val listener: OnClickListener,
    val godName: String?
) : RecyclerView.Adapter<MandirShareBottomSheetAdapter.MandirShareBottomSheetViewHolder>() {

    /**
     * Implemented by the caller to handle a row tap; the item may be null.
     */
    interface OnClickListener {
        fun setOnClickListener(item: MandirShareItem?, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MandirShareBottomSheetAdapter.MandirShareBottomSheetViewHolder {
        val binding = ShareBottomSheetListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MandirShareBottomSheetViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MandirShareBottomSheetAdapter.MandirShareBottomSheetViewHolder,
        position: Int
    ) {
        val item: MandirShareItem? = items[position]

        holder.binding.apply {
            // The icon loads only when both ctaIcon and its url are non-null; otherwise the
            // recycled view keeps its previous image.
            item?.ctaIcon?.let { ivIcon ->
                ivIcon.url?.let {
                    holder.binding.ivIcon.loadImageSvgOrNormal(it)
                }
            }
            // For example, "Share {GOD_NAME} darshan" with godName "Ganesha" shows "Share Ganesha
            // darshan"; with godName null, the raw text and placeholder are shown.
            val containsGod = item?.text?.contains("{GOD_NAME}") ?: false
            if (containsGod && godName != null)
                holder.binding.tvTitle.text = item?.text?.replace("{GOD_NAME}", godName)
            else
                holder.binding.tvTitle.text = item?.text

            // The position is captured at bind time, so it is the index as of the last bind.
            holder.binding.root.setOnClickListener { listener.setOnClickListener(item, position) }
        }
    }

    inner class MandirShareBottomSheetViewHolder(val binding: ShareBottomSheetListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
