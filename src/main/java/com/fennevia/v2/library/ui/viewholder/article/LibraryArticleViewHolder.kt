/*
 * Binds one library item into an article card with a hero image, title, subtitle, three format
 * badges and a tap that hands the whole item back to the caller. The badges are decided by
 * counting the item's format strings. Each badge is set to visible or gone on every bind, so a
 * recycled holder never keeps another item's badges.
 */
package com.fennevia.v2.library.ui.viewholder.article

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import databinding.LibraryArticleItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.library.data.model.LibraryDetailItemModel

class LibraryArticleViewHolder(val context: Context, itemView: View, val analytics: Analytics) :
    RecyclerView.ViewHolder(itemView) {
    val binding = LibraryArticleItemBinding.bind(itemView)
    fun setData(
        libDetailList: LibraryDetailItemModel,
        onItemClick: (LibraryDetailItemModel) -> Unit
    ) {
        val thumbnail = libDetailList.thumbnailId
        binding.imageArticle.loadHeroImage(thumbnail)
        binding.title.text = libDetailList.name
        binding.subtitle.text = libDetailList.description
        binding.articleLayout.setOnClickListener {
            onItemClick(libDetailList)
        }

        // Both "pdf" and "text" count toward the document badge, and unknown strings are ignored.
        // For example, ["pdf", "audio", "zip"] shows the document and audio badges and hides
        // video.
        var docCount = 0
        var audioCount = 0
        var videoCount = 0
        libDetailList.formats.forEach {
            when(it){
                "pdf" -> docCount++
                "text" -> docCount++
                "audio" -> audioCount++
                "video" -> videoCount++
            }
        }

        // Both branches assign visibility because the holder is reused, and a badge left untouched
        // would keep the previous item's state.
        if (docCount > 0) binding.signifierArticle.visibility = View.VISIBLE else binding.signifierArticle.visibility = View.GONE
        if (audioCount > 0) binding.signifierAudio.visibility = View.VISIBLE else binding.signifierAudio.visibility = View.GONE
        if (videoCount > 0) binding.signifierVideo.visibility = View.VISIBLE else binding.signifierVideo.visibility = View.GONE

    }
}
