/*
 * Binds the call-to-action variant of a content collection card. The layout binding is created
 * once, when the holder is built, and setData copies only the card's CTA text into the label.
 */
package com.fennevia.v2.home.contentcollectioncards.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import databinding.HomeFestivalCardItemCtaBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.home.contentcollectioncards.model.HomeContentCollectionItemModel

class HomeContentCollectionCtaItemViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {
    val binding = HomeFestivalCardItemCtaBinding.bind(itemView)

    fun setData(homeContentCollectionItemModel: HomeContentCollectionItemModel, position: Int, widgetIndex: Int) {
        // A null cta or null text leaves the label empty.
        binding.ctaText.text = homeContentCollectionItemModel.cta?.text
    }
}
